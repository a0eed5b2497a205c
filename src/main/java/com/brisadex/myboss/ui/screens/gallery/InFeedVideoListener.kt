/*
 * Mirrors an ExoPlayer's state into Compose state holders after every batch of player events, so
 * composables that read them recompose as playback changes.
 */
package com.brisadex.myboss.ui.screens.gallery

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.media3.common.Player
import kotlin.ranges.coerceAtLeast

class InFeedVideoListener(
    private val totalDuration: MutableLongState,
    private val currentTime: MutableLongState,
    private val isPlaying: MutableState<Boolean>,
    private val playbackState: MutableIntState
) : Player.Listener {
    override fun onEvents(
        player: Player,
        events: Player.Events
    ) {
        super.onEvents(player, events)
        // While the duration is unknown, Media3 reports a negative value, and clamping turns it
        // into 0.
        totalDuration.longValue = player.duration.coerceAtLeast(0L)
        currentTime.longValue = player.currentPosition.coerceAtLeast(0L)
        isPlaying.value = player.isPlaying
        playbackState.intValue = player.playbackState
    }
}
