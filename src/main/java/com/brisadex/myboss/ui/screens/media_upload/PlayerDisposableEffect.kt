/*
 * Supplies a DisposableEffect body that mirrors player state into Compose state and tears the
 * player down on leave. Invoking it registers a listener that copies duration, position, playing
 * flag and playback state on each batch of events. The returned result removes that listener and
 * releases the player.
 */
package com.brisadex.myboss.ui.screens.media_upload

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

internal class PlayerDisposableEffect(
    private val exoPlayer: ExoPlayer,
    private val totalDuration: MutableLongState,
    private val currentTime: MutableLongState,
    private val isPlaying: MutableState<Boolean>,
    private val playbackState: MutableIntState
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val listener = object : Player.Listener {
            override fun onEvents(player: Player, events: Player.Events) {
                super.onEvents(player, events)
                // Duration is C.TIME_UNSET, a negative value, until it is known, so the clamp
                // stores 0 before a media item is prepared.
                totalDuration.longValue = player.duration.coerceAtLeast(0L)
                currentTime.longValue = player.currentPosition.coerceAtLeast(0L)
                isPlaying.value = player.isPlaying
                playbackState.intValue = player.playbackState
            }
        }
        exoPlayer.addListener(listener)

        return object : DisposableEffectResult {
            override fun dispose() {
                exoPlayer.removeListener(listener)
                // Release happens on dispose, so this player cannot be reused once the effect
                // leaves composition.
                exoPlayer.release()
            }
        }
    }
}
