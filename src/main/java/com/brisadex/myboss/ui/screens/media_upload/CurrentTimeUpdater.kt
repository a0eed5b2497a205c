/*
 * Each call waits 500 ms and then copies the player's current position into the shared time state,
 * so repeated calls give a polling refresh.
 */
package com.brisadex.myboss.ui.screens.media_upload

import androidx.compose.runtime.MutableLongState
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.delay

internal class CurrentTimeUpdater(
    private val exoPlayer: ExoPlayer,
    private val currentTime: MutableLongState
) {
    suspend fun update() {
        // This is a cancellable suspension, so cancelling during the wait skips the write.
        delay(500)
        currentTime.longValue = exoPlayer.currentPosition
    }
}
