/*
 * Holds RespVideo items in an ArrayList that can also be passed as a Parcelable, and its list
 * overrides only call through to ArrayList. Parceling writes a single int, and recreation reads
 * that int back and returns a new empty list, so elements never travel through the Parcel.
 */
package com.calritix.educate.mvp.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.calritix.educate.mvp.model.entity.resp.RespVideo

class ListP : java.util.ArrayList<RespVideo>(), Parcelable {


    override fun contains(element: RespVideo): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: RespVideo): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: RespVideo): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: RespVideo): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): RespVideo {
        return super.removeAt(index)
    }

    override val size: Int
        get() = super.size

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ListP> {
            override fun createFromParcel(parcel: Parcel): ListP {
                // Reads the int that writeToParcel wrote, which keeps the parcel position in step
                // with what was written.
                parcel.readInt()
                return ListP()
            }
            override fun newArray(size: Int): Array<ListP?> {
                return arrayOfNulls(size)
            }

        }
    }
}
