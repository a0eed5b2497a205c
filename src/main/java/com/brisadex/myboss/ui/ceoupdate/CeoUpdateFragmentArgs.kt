/*
 * Passes an optional string article id to a fragment through a Bundle under the key "articleId",
 * with fromBundle reading back what toBundle writes.
 */
package com.brisadex.myboss.ui.ceoupdate

import android.os.Bundle
import androidx.navigation.NavArgs

data class CeoUpdateFragmentArgs(
    val articleId: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("articleId", this.articleId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CeoUpdateFragmentArgs {
            // Makes the Bundle use this class's loader when it unpacks its values.
            bundle.classLoader = CeoUpdateFragmentArgs::class.java.classLoader
            val __articleId : String?
            if (bundle.containsKey("articleId")) {
                __articleId = bundle.getString("articleId")
            } else {
                __articleId = null
            }
            return CeoUpdateFragmentArgs(__articleId)
        }
    }
}
