/*
 * Carries the required article id into the upload screen: toBundle stores it under "articleId" and
 * fromBundle reads the same key, which GalleryFragmentDirections writes when navigating here.
 */
package com.brisadex.myboss.ui.ceoupdate.detailview.gallery

import android.os.Bundle
import androidx.navigation.NavArgs

data class UploadFragmentArgs(
    val articleId: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("articleId", this.articleId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UploadFragmentArgs {
            // The class loader is set before reading so the bundle's contents unparcel with this
            // app's loader.
            bundle.classLoader = UploadFragmentArgs::class.java.classLoader
            val __articleId : Int
            if (bundle.containsKey("articleId")) {
                __articleId = bundle.getInt("articleId")
            } else {
                // A missing key throws instead of falling back to 0, as the argument has no
                // default.
                throw java.lang.IllegalArgumentException("Required argument \"articleId\" is missing and does not have an android:defaultValue")
            }
            return UploadFragmentArgs(__articleId)
        }
    }
}
