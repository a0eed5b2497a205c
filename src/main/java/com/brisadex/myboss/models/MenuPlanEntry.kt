/*
 * Carries one menu plan's date, URL and orientation, and can be passed between Android components
 * as a Parcelable.
 */
package com.brisadex.myboss.models

import android.os.Parcel
import android.os.Parcelable

data class MenuPlanEntry(
    val date: String?,
    val url: String?,
    val horizontal: Boolean?
) : Parcelable {

    /**
     * Reads the fields in the same order that writeToParcel writes them; a horizontal value that
     * is not a Boolean becomes null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeString(url)
        // writeValue keeps a null, so horizontal stays nullable across the round trip.
        parcel.writeValue(horizontal)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MenuPlanEntry> {
        override fun createFromParcel(parcel: Parcel): MenuPlanEntry {
            return MenuPlanEntry(parcel)
        }

        override fun newArray(size: Int): Array<MenuPlanEntry?> {
            return arrayOfNulls(size)
        }
    }
}
