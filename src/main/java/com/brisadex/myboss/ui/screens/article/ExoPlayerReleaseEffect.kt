/*
 * Releases the given ExoPlayer when the disposable effect returning this result is disposed.
 */
package com.brisadex.myboss.ui.screens.article

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.exoplayer.ExoPlayer

internal class ExoPlayerReleaseEffect(
    private val exoPlayer: ExoPlayer
) : DisposableEffectResult {
    override fun dispose() = exoPlayer.release()
}
