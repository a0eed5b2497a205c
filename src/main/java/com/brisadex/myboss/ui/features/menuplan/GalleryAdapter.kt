/*
 * Supplies a RecyclerView, here the horizontal pager of the gallery sheet, with one item per menu
 * plan entry, and each item shows the entry's url as an image.
 */
package com.brisadex.myboss.ui.features.menuplan

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brisadex.myboss.databinding.HorizontalGalleryItemBinding
import com.brisadex.myboss.models.MenuPlanEntry

class GalleryAdapter(val items: List<MenuPlanEntry>) : RecyclerView.Adapter<GalleryAdapter.ViewHolder>() {
    class ViewHolder(val binding: HorizontalGalleryItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(HorizontalGalleryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = with(holder) {
        with(items[position]) {
            // The root view of the item binding is the image itself, so a recycled holder just
            // gets the new entry's URI.
            binding.root.setImageURI(url)
        }
    }

    override fun getItemCount(): Int = items.size
}
