/*
 * Keeps the player in step with the selected file. A null selection pauses playback and removes
 * the item at index 0, while a file is loaded by its file Uri and played.
 */
package com.brisadex.myboss.ui.screens.media_upload

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import java.io.File

internal class MediaItemUpdater(
    private val exoPlayer: ExoPlayer,
    private val selectedVideoFile: MutableState<File?>
) {
    suspend fun update() {
        val file = selectedVideoFile.value
        if (file == null) {
            exoPlayer.pause()
            exoPlayer.removeMediaItem(0)
        } else {
            // setMediaItem replaces the whole playlist, so afterwards this is the only item.
            exoPlayer.setMediaItem(MediaItem.fromUri(Uri.fromFile(file)))
            exoPlayer.play()
        }
    }
}
