/*
 * Cues the article's YouTube video as soon as the player reports ready, after the superclass's own
 * ready handling.
 */
package com.brisadex.myboss.ui.screens.article

import com.brisadex.myboss.models.ArticleContentItem
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

internal class YoutubeVideoCueListener(
    private val contentItem: ArticleContentItem.YoutubeVideo
) : AbstractYouTubePlayerListener() {
    override fun onReady(youTubePlayer: YouTubePlayer) {
        super.onReady(youTubePlayer)
        // The video id comes from the content item; start second 0f begins at its start, and
        // cueing loads without playing.
        youTubePlayer.cueVideo(contentItem.id, 0f)
    }
}
