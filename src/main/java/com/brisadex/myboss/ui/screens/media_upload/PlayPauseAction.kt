/*
 * Toggles playback from one control. It pauses when playing, rewinds to zero when the stored state
 * shows playback has ended, and otherwise plays, then flips the shared is-playing flag.
 */
package com.brisadex.myboss.ui.screens.media_upload

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

internal class PlayPauseAction(
    private val exoPlayer: ExoPlayer,
    private val playbackState: MutableIntState,
    private val isPlaying: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        if (exoPlayer.isPlaying) {
            exoPlayer.pause()
        } else if (
            !exoPlayer.isPlaying &&
            playbackState.intValue == Player.STATE_ENDED
        ) {
            // Playback finished: rewind to the start
            exoPlayer.seekTo(0)
        } else {
            exoPlayer.play()
        }
        // The flag flips on every branch, including the rewind one, and a listener writing the
        // same state may later overwrite it.
        isPlaying.value = !isPlaying.value
    }
}
