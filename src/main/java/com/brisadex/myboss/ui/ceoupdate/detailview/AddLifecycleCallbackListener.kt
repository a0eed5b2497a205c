/*
 * Single-method contract that hands a YouTubePlayerView to whatever class implements it.
 */
package com.brisadex.myboss.ui.ceoupdate.detailview

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

interface AddLifecycleCallbackListener {
    fun addLifeCycleCallBack(youTubePlayerView: YouTubePlayerView)
}
