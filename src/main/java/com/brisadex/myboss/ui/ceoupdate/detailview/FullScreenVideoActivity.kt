/*
 * Plays a video on its own screen. It sets fullscreen window flags when the fullScreenInd extra
 * equals "y", builds the video URI from the shared companion path, and attaches
 * FullScreenMediaController before starting playback.
 */
package com.brisadex.myboss.ui.ceoupdate.detailview

import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import android.widget.MediaController
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import com.brisadex.myboss.R

class FullScreenVideoActivity : AppCompatActivity() {
    private lateinit var videoView: VideoView
    private lateinit var mediaController: MediaController

    companion object {
        /**
         * A single path shared by all instances. It is appended to a fixed host, so it must be set
         * before the activity starts.
         */
        var uri: String = ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fullscreen_videoview)

        videoView = findViewById(R.id.videoViewFullscreen)!!

        if ("y" == intent.getStringExtra("fullScreenInd")) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }

        val videoUri =
            Uri.parse("https://staff-portal.example" + uri)
        videoView.setVideoURI(videoUri)
        mediaController = FullScreenMediaController(this, videoView, videoUri)
        // Setting the anchor here is what adds the fullscreen icon to the controller.
        mediaController.setAnchorView(videoView)
        videoView.setMediaController(mediaController)
        videoView.start()
    }
}
