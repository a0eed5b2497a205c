/*
 * Ends an ExoPlayer's life when the Compose effect that created it leaves composition.
 */
package com.brisadex.myboss.ui.screens.player

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.exoplayer.ExoPlayer

/** Detaches [listener] and releases [exoPlayer] when disposed. */
class PlayerDisposable(
    private val exoPlayer: ExoPlayer,
    private val listener: PlayerListener,
) : DisposableEffectResult {
    override fun dispose() {
        exoPlayer.removeListener(listener)
        // Release comes last; the player must not be used after it.
        exoPlayer.release()
    }
}
