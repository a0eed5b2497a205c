/*
 * Returns the stored Player playback-state constant on each call as a plain Int.
 */
package com.brisadex.myboss.ui.screens.media_upload

import androidx.compose.runtime.MutableIntState

internal class PlaybackStateProvider(private val playbackState: MutableIntState) : () -> Int {
    override fun invoke(): Int {
        return playbackState.intValue
    }
}
