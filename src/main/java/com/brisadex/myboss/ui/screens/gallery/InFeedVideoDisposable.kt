/*
 * Ends a DisposableEffect by detaching the listener and then releasing the ExoPlayer, so no
 * further callbacks update state.
 */
package com.brisadex.myboss.ui.screens.gallery

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

class InFeedVideoDisposable(
    private val exoPlayer: ExoPlayer,
    private val listener: Player.Listener
) : DisposableEffectResult {
    override fun dispose() {
        exoPlayer.removeListener(listener)
        exoPlayer.release()
    }
}
