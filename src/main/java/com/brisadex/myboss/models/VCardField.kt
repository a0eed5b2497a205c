package com.brisadex.myboss.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.coroutines.flow.MutableStateFlow

data class VCardField (val order: Int?,
                       val value: String?,
                       val displayName: String?,
                       val fieldValue: Any?,
                       val editable: Boolean?,
                       val mandatory: Boolean?,
                       var selected: Boolean?,
) : Parcelable {
    var fieldValueString: String? = null
    var fieldValueObject: List<VCardSubField>? = null

    /**
     * A boolean field value, such as the profile picture permission; null when the value is
     * neither a boolean nor the text "true" or "false".
     */
    val fieldValueBoolean: Boolean?
        get() = fieldValue as? Boolean ?: fieldValueString?.toBooleanStrictOrNull()

    /**
     * The edit screen's state of this field: the text, the switch and the chosen sub field. Each
     * starts from the values init() derived, at its first read.
     */
    val textValue: MutableStateFlow<String?> by lazy { MutableStateFlow(fieldValueString) }
    val checkedValue: MutableStateFlow<Boolean> by lazy { MutableStateFlow(selected == true) }
    val selectedValue: MutableStateFlow<VCardSubField?> by lazy {
        MutableStateFlow(fieldValueObject?.firstOrNull { it.selected == true })
    }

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
        // Sub fields are rebuilt with VCardSubField's CREATOR.
        fieldValueObject = parcel.createTypedArrayList(VCardSubField.CREATOR);
    }

    /**
     * Splits fieldValue, as the JSON parser left it, into fieldValueString for a plain value or
     * fieldValueObject for a nested list of sub fields. A whole number is written without ".0".
     */
    fun init() {
        when (val raw = fieldValue) {
            null -> Unit
            is List<*> -> fieldValueObject = raw.mapNotNull { item ->
                (item as? Map<*, *>)?.let {
                    VCardSubField(
                        order = (it["order"] as? Number)?.toInt(),
                        value = it["value"]?.toString(),
                        displayName = it["displayName"]?.toString(),
                        fieldValue = it["fieldValue"]?.toString(),
                        selected = it["selected"] as? Boolean,
                    )
                }
            }
            is Double -> fieldValueString = if (raw % 1.0 == 0.0) raw.toLong().toString() else raw.toString()
            else -> fieldValueString = raw.toString()
        }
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
        parcel.writeTypedList(fieldValueObject)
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
