/*
 * A media controller that adds a fullscreen toggle icon when anchored. The current mode is read
 * from the hosting activity's intent extra fullScreenInd, where "y" means fullscreen. Tapping the
 * icon starts a view intent for the same video with the flag flipped.
 */
package com.brisadex.myboss.ui.ceoupdate.detailview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.MediaController
import android.widget.VideoView
import com.brisadex.myboss.R

class FullScreenMediaController(
    c: Context?,
    private val videoView: VideoView,
    private val uri: Uri
) :
    MediaController(c) {
    private lateinit var fullScreen: ImageView
    private var isFullScreen: String? = null
    /**
     * Runs each time an anchor is set, and the context must be an Activity for the casts below to
     * succeed. The icon is pinned to the end edge with a fixed pixel size and margins.
     */
    override fun setAnchorView(view: View) {
        super.setAnchorView(view)
        fullScreen = ImageView(context)
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.END
        layoutParams.height = 90
        layoutParams.width = 90
        layoutParams.rightMargin = 40
        layoutParams.topMargin = 40
        addView(fullScreen, layoutParams)
        // A missing extra gives null, which is treated the same as any value other than "y".
        isFullScreen = (context as Activity).intent.getStringExtra("fullScreenInd")

        if ("y" == isFullScreen) {
            fullScreen.setImageResource(R.drawable.ic_round_fullscreen_exit)
        } else {
            fullScreen.setImageResource(R.drawable.ic_round_fullscreen)
        }
        // Opens the video in a viewer with the fullscreen flag toggled
        fullScreen.setOnClickListener {
            val pos: Int = videoView.currentPosition
            val intent = Intent(Intent.ACTION_VIEW)
            // The intent carries the video uri with a video MIME type, so it goes to whichever
            // activity the system resolves for viewing video.
            intent.setDataAndType(uri, "video/*")
            // Flips the flag: "y" becomes an empty string, and anything else, including a missing
            // extra, becomes "y".
            if ("y" == isFullScreen) {

                intent.putExtra("fullScreenInd", "")
            } else {
                intent.putExtra("fullScreenInd", "y")
            }
            (context as Activity).startActivity(intent)
        }
    }

}
