/*
 * A parcelable record of one vCard sub field: its order, value, display name, field value and a
 * mutable selected flag. The Parcel constructor and writeToParcel must handle the fields in the
 * same order. CREATOR is how Android rebuilds instances and arrays from a Parcel.
 */
package com.brisadex.myboss.models

import android.os.Parcel
import android.os.Parcelable

data class VCardSubField(val order: Int?,
                         val value: String?,
                         val displayName : String?,
                         val fieldValue : String?,
                         var selected : Boolean?) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them, so a VCardField can parcel its
     * sub fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    )

    /**
     * Order and selected are written with writeValue so that a null survives the round trip, and
     * the constructor's safe casts read it back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(order)
        parcel.writeString(value)
        parcel.writeString(displayName)
        parcel.writeString(fieldValue)
        parcel.writeValue(selected)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VCardSubField> {
        override fun createFromParcel(parcel: Parcel): VCardSubField {
            return VCardSubField(parcel)
        }

        override fun newArray(size: Int): Array<VCardSubField?> {
            return arrayOfNulls(size)
        }
    }
}
