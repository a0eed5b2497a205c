/*
 * Carries the array of vCard fields handed to the edit screen through a navigation Bundle.
 * toBundle stores the array under the "vCardFields" key as parcelables, and fromBundle reads that
 * same key back, so the two methods must keep the key string identical.
 */
package com.brisadex.myboss.ui.features.businesscard.edit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.brisadex.myboss.models.VCardField

/**
 * Arguments that are required for Edit Business Card Fragment
 */
data class EditBusinessCardFragmentArgs(
    val vCardFields: Array<VCardField>,
) : NavArgs {

    /**
     * @return a Bundle object that contains each of your defined arguments
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelableArray("vCardFields", this.vCardFields as Array<Parcelable>)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditBusinessCardFragmentArgs {
            // Setting the class loader lets the Bundle unmarshal the VCardField parcelables when
            // it is read.
            bundle.classLoader = EditBusinessCardFragmentArgs::class.java.classLoader
            val __vCardFields : Array<VCardField>?
            if (bundle.containsKey("vCardFields")) {
                // getParcelableArray yields Parcelable elements, so each one is cast to VCardField
                // and toTypedArray turns the mapped List back into an array.
                __vCardFields = bundle.getParcelableArray("vCardFields")?.map { it as VCardField }?.toTypedArray()
                if (__vCardFields == null) {
                    throw IllegalArgumentException("Argument \"vCardFields\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing key and a present-but-null value end in different exceptions, so
                // callers can tell which case happened.
                throw IllegalArgumentException("Required argument \"vCardFields\" is missing and does not have an android:defaultValue")
            }
            return EditBusinessCardFragmentArgs(__vCardFields)
        }
    }
}
