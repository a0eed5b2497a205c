package com.brisadex.myboss.models

import android.os.Parcel
import android.os.Parcelable

data class VCardField (val order: Int?,
                       val value: String?,
                       val displayName: String?,
                       val fieldValue: Any?,
                       val editable: Boolean?,
                       val mandatory: Boolean?,
                       var selected: Boolean?,
) : Parcelable {
    var fieldValueString: String? = null
    var fieldValueObject: Array<VCardField>? = null
                       /**
                        * fieldValue is not parceled, so a restored instance always holds an empty
                        * string there. Every read below must follow the write order in
                        * writeToParcel.
                        */
                       constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        "",
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    ) {
        fieldValueString = parcel.readString();
        // Nested fields are rebuilt with this same CREATOR, so the structure can be nested to any
        // depth.
        fieldValueObject = parcel.createTypedArray(CREATOR);
    }

    /**
     * writeValue keeps nulls for the nullable Int and Booleans. Changing the order here also
     * requires changing the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(order)
        parcel.writeString(value)
        parcel.writeString(displayName)
        parcel.writeValue(editable)
        parcel.writeValue(mandatory)
        parcel.writeValue(selected)
        parcel.writeString(fieldValueString)
        parcel.writeTypedArray(fieldValueObject, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VCardField> {
        override fun createFromParcel(parcel: Parcel): VCardField {
            return VCardField(parcel)
        }

        override fun newArray(size: Int): Array<VCardField?> {
            return arrayOfNulls(size)
        }
    }
}
