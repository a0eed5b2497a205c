/*
 * Converts the audiobook id navigation argument between a Bundle and a typed object, stored under
 * the key "audiobookId".
 */
package com.brisadex.myboss.ui.audiobook

import android.os.Bundle
import androidx.navigation.NavArgs

data class AudiobookFragmentArgs(
    val audiobookId : Int = -1
) : NavArgs {
    fun toBundle() : Bundle {
        val result = Bundle()
        result.putInt("audiobookId", this.audiobookId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle : Bundle) : AudiobookFragmentArgs {
            bundle.classLoader = AudiobookFragmentArgs::class.java.classLoader
            val __audiobookId : Int
            // A missing key yields -1, the same as the constructor default, so callers can treat
            // -1 as no id.
            if (bundle.containsKey("audiobookId")) {
                __audiobookId = bundle.getInt("audiobookId")
            } else {
                __audiobookId = -1
            }
            return AudiobookFragmentArgs(__audiobookId)
        }
    }
}
