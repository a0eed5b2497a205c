/*
 * Returns the shared is-playing flag on each call, as a no-argument Boolean function.
 */
package com.brisadex.myboss.ui.screens.media_upload

import androidx.compose.runtime.MutableState

internal class IsPlayingProvider(private val isPlaying: MutableState<Boolean>) : () -> Boolean {
    override fun invoke(): Boolean {
        return isPlaying.value
    }
}
