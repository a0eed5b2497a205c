/*
 * Carries the required Int article id into the detail view fragment through a Bundle under
 * "articleId"; fromBundle reads what toBundle writes and rejects a Bundle lacking that key.
 */
package com.brisadex.myboss.ui.ceoupdate.detailview

import android.os.Bundle
import androidx.navigation.NavArgs

data class CeoUpdateDetailViewFragmentArgs(
    val articleId: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("articleId", this.articleId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CeoUpdateDetailViewFragmentArgs {
            bundle.classLoader = CeoUpdateDetailViewFragmentArgs::class.java.classLoader
            val __articleId : Int
            if (bundle.containsKey("articleId")) {
                __articleId = bundle.getInt("articleId")
            } else {
                // No default exists, so a missing key fails here rather than quietly reading 0
                // from getInt.
                throw IllegalArgumentException("Required argument \"articleId\" is missing and does not have an android:defaultValue")
            }
            return CeoUpdateDetailViewFragmentArgs(__articleId)
        }
    }
}
