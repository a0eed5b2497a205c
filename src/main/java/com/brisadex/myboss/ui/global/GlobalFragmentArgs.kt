/*
 * Carries an optional articleId string for the global screen, writing it into a Bundle and
 * rebuilding it from one. A missing key yields null rather than an error.
 */
package com.brisadex.myboss.ui.global

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class GlobalFragmentArgs(
    val articleId: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("articleId", this.articleId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GlobalFragmentArgs {
            // The bundle uses this class's loader before any value is read.
            bundle.classLoader = GlobalFragmentArgs::class.java.classLoader
            val __articleId : String?
            if (bundle.containsKey("articleId")) {
                __articleId = bundle.getString("articleId")
            } else {
                __articleId = null
            }
            return GlobalFragmentArgs(__articleId)
        }
    }
}
