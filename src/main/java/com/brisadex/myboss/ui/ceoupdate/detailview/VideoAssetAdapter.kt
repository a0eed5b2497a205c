/*
 * Shows each article video as a row with a poster thumbnail and a play card over a VideoView.
 * Binding points the VideoView at the video's path appended to a fixed media host and makes the
 * thumbnail and play card visible again. Tapping the card hides both, attaches a
 * FullScreenMediaController anchored to the video and starts playback. The controller is created
 * only on that tap, so a row that is never played gets none.
 */
package com.brisadex.myboss.ui.ceoupdate.detailview

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.VideoView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.view.SimpleDraweeView
import com.brisadex.myboss.databinding.DetailViewVideoBinding
import com.brisadex.myboss.models.ArticleVideo

class VideoAssetAdapter(val videos: List<ArticleVideo>) :
    RecyclerView.Adapter<VideoAssetAdapter.ViewHolder>() {

    /**
     * Keeps the three views taken from the generated binding, so a bind does no lookups.
     */
    class ViewHolder(binding: DetailViewVideoBinding) : RecyclerView.ViewHolder(binding.root) {

        val videoView: VideoView = binding.videoView
        val videoThumbnailDetail: SimpleDraweeView = binding.videoThumbnailDetail
        val playVideo: CardView = binding.playVideo

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(DetailViewVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false))


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val video = videos[position]
        val uri = Uri.parse("https://media.portal.example" + video.videoFullPath)

        holder.videoView.setVideoURI(uri)
        // Reset on every bind because a recycled holder may come from a row whose card and
        // thumbnail were hidden by an earlier tap.
        holder.playVideo.visibility = View.VISIBLE
        holder.videoThumbnailDetail.visibility = View.VISIBLE

        // When there is no poster path, setImageURI is not called for this row.
        video.posterFullPath?.let {

            val thumbnailUri = Uri.parse("https://media.portal.example" + it)
            holder.videoThumbnailDetail.setImageURI(thumbnailUri)
        }

        // The listener captures this bind's uri, and a later bind replaces the listener with one
        // for the new row.
        holder.playVideo.setOnClickListener {

            holder.playVideo.visibility = View.INVISIBLE
            holder.videoThumbnailDetail.visibility = View.INVISIBLE
            holder.videoView.visibility = View.VISIBLE

            // The controller is given the same uri that the VideoView plays.
            val mediaController =
                FullScreenMediaController(holder.videoView.context, holder.videoView, uri)
            mediaController.setAnchorView(holder.videoView)
            holder.videoView.setMediaController(mediaController)

            holder.videoView.start()
        }
    }

    override fun getItemCount(): Int = videos.size
}
