/*
 * Shows article gallery images with their subtitles, one row layout per image. Each image path is
 * appended to a fixed host and handed to the drawee view, which loads it.
 */
package com.brisadex.myboss.ui.ceoupdate.detailview

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.brisadex.myboss.R
import com.brisadex.myboss.models.ArticleImage

class PicturesAdapter(
    private val images: List<ArticleImage>
) : RecyclerView.Adapter<PicturesAdapter.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): PicturesAdapter.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.picture_item, viewGroup, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val item = images[position]
        // Built on every bind from the item's gallery path; the drawee view fetches the image from
        // this URI.
        val url: Uri = Uri.parse("https://staff-portal.example" + item.fullPathGallery)
        viewHolder.image.setImageURI(url)

        viewHolder.subtitle.text = item.subtitle
    }


    override fun getItemCount(): Int {
        return images.size
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: SimpleDraweeView = view.findViewById(R.id.picture_item_image)
        val subtitle: TextView = view.findViewById(R.id.picture_subtitle)
    }
}
