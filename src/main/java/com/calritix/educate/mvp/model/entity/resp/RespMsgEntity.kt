/*
 * Notices carried between screens as Parcelables; writeToParcel and the private parcel constructor
 * must keep the same field order.
 */
package com.calritix.educate.mvp.model.entity.resp

import android.os.Parcel
import android.os.Parcelable

/**
 * A notice or announcement; time is in seconds.
 */
data class RespMsgEntity(
    val title: String? = null,
    val intro: String? = null,
    val url: String? = null,
    val cover: String? = null,
    val time: Long = 0,
) : Parcelable {

    /**
     * Reads back in exactly the order writeToParcel writes: four nullable strings, then the time.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(intro)
        parcel.writeString(url)
        parcel.writeString(cover)
        // time is a non-null Long, so it is written raw and read back with readLong.
        parcel.writeLong(time)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RespMsgEntity> {
            override fun createFromParcel(parcel: Parcel) = RespMsgEntity(parcel)
            override fun newArray(size: Int) = arrayOfNulls<RespMsgEntity>(size)
        }
    }
}
