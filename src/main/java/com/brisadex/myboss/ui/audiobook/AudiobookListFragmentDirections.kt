/*
 * Builds the navigation action from the audiobook list to the audiobook screen. The id is packed
 * under "audiobookId", the key AudiobookFragmentArgs reads back, and an omitted id defaults to -1.
 */
package com.brisadex.myboss.ui.audiobook

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brisadex.myboss.R

class AudiobookListFragmentDirections private constructor() {
    private data class ActionAudiobookListFragmentToAudiobookFragment(
        val audiobookId : Int = -1
    ) : NavDirections {
        override val actionId : Int get() = R.id.action_audiobookListFragment_to_audiobookFragment

        /**
         * A new Bundle is built on each read of arguments.
         */
        override val arguments : Bundle get() {
            val result = Bundle()
            result.putInt("audiobookId", this.audiobookId)
            return result
        }
    }

    companion object {
        fun actionAudiobookListFragmentToAudiobookFragment(audiobookId: Int = -1): NavDirections =
            ActionAudiobookListFragmentToAudiobookFragment(audiobookId)
    }
}
