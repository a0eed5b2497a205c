/*
 * Builds the Android view that hosts the given player. The view is created from the constructor's
 * context, has the player attached with built-in controls disabled, and fills its parent.
 */
package com.brisadex.myboss.ui.screens.media_upload

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

internal class PlayerViewFactory(private val context: Context, private val exoPlayer: ExoPlayer) : (Context) -> PlayerView {
    @OptIn(UnstableApi::class)
    override fun invoke(context: Context): PlayerView {
        // The view is built with the captured context, not the one passed in
        return PlayerView(this.context).apply {
            player = exoPlayer
            // With the controller off, the view draws no playback controls of its own.
            useController = false
            // MATCH_PARENT in both axes makes the view fill its host container.
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }
}
