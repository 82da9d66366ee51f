package com.calritix.educate.mvp.model.entity.resp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * id -1 is the "all categories" entry. The selection flag is local to the picker and not
 * parcelled.
 */
data class RespCategoryEntity(
    val id: Int? = null,
    val name: String? = null,
    @SerializedName("image")
    val imageUrl: String? = null,
    val children: MutableList<RespCategoryEntity>? = null,
    var selected: Boolean = false,
) : Parcelable {

    /** The selection flag under the name the adapters read. */
    val isSelected: Boolean get() = selected

    /**
     * Reads the fields in the order writeToParcel writes them; selected is not in the parcel and
     * comes back false.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readValue(null) as Int?, parcel.readString(), parcel.readString(), parcel.createTypedArrayList(CREATOR)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue keeps a null id apart from 0.
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeString(imageUrl)
        // Sub-categories are written with this same class, so nesting of any depth round-trips.
        parcel.writeTypedList(children)
    }

    override fun describeContents() = 0

    companion object {
        /**
         * JvmField exposes CREATOR as the static field Android looks up.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<RespCategoryEntity> {
            override fun createFromParcel(parcel: Parcel) = RespCategoryEntity(parcel)
            override fun newArray(size: Int) = arrayOfNulls<RespCategoryEntity>(size)
        }
    }
}
