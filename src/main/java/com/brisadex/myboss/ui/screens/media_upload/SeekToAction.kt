/*
 * Seeks to a Float position truncated to milliseconds, so 1500.9f gives 1500.
 */
package com.brisadex.myboss.ui.screens.media_upload

import androidx.media3.exoplayer.ExoPlayer

internal class SeekToAction(private val exoPlayer: ExoPlayer) : (Float) -> Unit {
    override fun invoke(newValue: Float) {
        exoPlayer.seekTo(newValue.toLong())
    }
}
