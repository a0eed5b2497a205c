/*
 * Copies the player's status into Compose state holders on every batch of player events, so any UI
 * reading those holders recomposes with the new values.
 */
package com.brisadex.myboss.ui.screens.player

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.media3.common.Player

/** Mirrors the player's duration, position, playing flag and playback state into Compose state. */
class PlayerListener(
    private val totalDuration: MutableLongState,
    private val currentTime: MutableLongState,
    private val isPlaying: MutableState<Boolean>,
    private val playbackState: MutableIntState,
) : Player.Listener {
    override fun onEvents(player: Player, events: Player.Events) {
        super.onEvents(player, events)
        // Duration is negative while unknown, for example before the media is prepared, so it is
        // clamped to 0.
        totalDuration.longValue = player.duration.coerceAtLeast(0L)
        currentTime.longValue = player.currentPosition.coerceAtLeast(0L)
        isPlaying.value = player.isPlaying
        // Holds one of the Player.STATE_* constants.
        playbackState.intValue = player.playbackState
    }
}
