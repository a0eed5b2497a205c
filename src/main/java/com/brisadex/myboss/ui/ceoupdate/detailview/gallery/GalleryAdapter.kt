/*
 * RecyclerView adapter that shows gallery posts, each an image or an mp4 video, with its message,
 * uploader and time, a delete icon on the logged-in user's own posts, and an emoji reaction bar.
 * Each row is filled in onBindViewHolder. A tap on the like button either opens the emoji popup or
 * withdraws the current reaction through likeGalleryItem. That call posts to sharedViewModel,
 * records the chosen Emoji ordinal in SharedPreferences under "is_gallery_<itemId>_liked_type",
 * and changes the item's counters in place. updateEmojis and setEmojis then redraw the top three
 * reactions and the total.
 */
package com.brisadex.myboss.ui.ceoupdate.detailview.gallery

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.MediaController
import android.widget.PopupWindow
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.brisadex.myboss.MainActivityViewModel
import com.brisadex.myboss.R
import com.brisadex.myboss.Utils
import com.brisadex.myboss.databinding.EmojiPopupBinding
import com.brisadex.myboss.databinding.ItemGalleryBinding
import com.brisadex.myboss.general.DataManager
import com.brisadex.myboss.models.GalleryItem
import com.brisadex.myboss.ui.ceoupdate.detailview.Emoji
import com.squareup.picasso.Picasso

// access the items of a list
class GalleryAdapter(
    val items: List<GalleryItem>,
    val listener: OnItemClickListener,
    private val f: Fragment,
    private val sharedViewModel: MainActivityViewModel
) : RecyclerView.Adapter<GalleryAdapter.ViewHolder>() {

    /**
     * Preferences private to the hosting activity, read once when the adapter is built. f must
     * already be attached here, because requireActivity throws otherwise.
     */
    private var sharedPref: SharedPreferences = f.requireActivity().getPreferences(Context.MODE_PRIVATE)

    // describes an item view and its place within the RecyclerView
    class ViewHolder(binding: ItemGalleryBinding) : RecyclerView.ViewHolder(binding.root) {
        // The views are looked up once per inflated row and reused each time the holder is rebound
        // to another item.
        val image = binding.imageViewGalleryItem
        val video = binding.videoViewGalleryItem
        val message = binding.textViewMessage
        val uploader = binding.textViewUploader

        val deleteIcon = binding.imageViewDelete
        val playIcon = binding.imageViewPlay

        // Used to build the MediaController when a video is prepared.
        val context: Context = binding.root.context

        // Hidden together with likeButton when Utils.isStart(sharedPref) is true.
        val emojiWrapper = binding.emojiWrapper
        val firstEmoji = binding.firstEmoji
        val firstEmojiIcon = binding.firstEmojiIcon
        val secondEmoji = binding.secondEmoji
        val secondEmojiIcon = binding.secondEmojiIcon
        val thirdEmoji = binding.thirdEmoji
        val thirdEmojiIcon = binding.thirdEmojiIcon
        val emojiCounter = binding.emojiCounter
        // An included layout: its root takes the clicks and likeIcon shows the filled or outline
        // heart.
        val likeButton = binding.likeButton
    }

    /**
     * Implemented by the owner of the adapter. The position passed is the one the row had when it
     * was last bound.
     */
    interface OnItemClickListener {
        fun onDeleteIconClick(itemId: String?, position: Int)
    }

    // inflate the xml layout
    // inflate layout resource into a corresponding View object. Inflation -> View (tree)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView adds the row to the parent itself.
        val binding = ItemGalleryBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    // position (int), which item on the rv item
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val currentItem = items[position]
        // The item's image path is appended to a fixed base address, so image must hold a path
        // relative to that host.
        val uri = Uri.parse("https://app.example" + "${currentItem.image}")

        // load the thumbnail without placeholder or fade
        Picasso.get().load(uri).noPlaceholder().noFade().into(viewHolder.image)

        // show the play button only for video items
        if (currentItem.mimeType == "video/mp4") {
            viewHolder.playIcon.visibility = View.VISIBLE

            // override imageView in order to play video when clicked
            viewHolder.image.setOnClickListener {
                // Plays fullPath, the full video, while image stays the thumbnail shown before and
                // after playback.
                viewHolder.video.setVideoPath("https://app.example" + "${currentItem.fullPath}")
                viewHolder.video.start()

                // The video and the thumbnail swap visibility. INVISIBLE rather than GONE keeps
                // their space in the layout, so the row does not jump.
                viewHolder.video.visibility = View.VISIBLE
                viewHolder.image.visibility = View.INVISIBLE
                viewHolder.playIcon.visibility = View.INVISIBLE

                // The controller is attached only once the video is prepared and is anchored to
                // the video view.
                viewHolder.video.setOnPreparedListener {
                    val vidControl = MediaController(viewHolder.context)
                    viewHolder.video.setMediaController(vidControl)
                    vidControl.setAnchorView(viewHolder.video)
                }

                // When playback ends the thumbnail and play icon come back, so another tap plays
                // the video again.
                viewHolder.video.setOnCompletionListener {
                    viewHolder.video.visibility = View.INVISIBLE
                    viewHolder.image.visibility = View.VISIBLE
                    viewHolder.playIcon.visibility = View.VISIBLE
                }
            }
        } else {
            // A recycled holder may still carry a video's click listener or playback, so these
            // steps undo both for image items.
            viewHolder.playIcon.visibility = View.GONE
            viewHolder.image.setOnClickListener(null)
            viewHolder.video.stopPlayback()
            viewHolder.video.visibility = View.INVISIBLE
            viewHolder.image.visibility = View.VISIBLE
        }

        viewHolder.message.text = currentItem.message

        // if the item has been uploaded from the current (= logged in) user, a delete icon is displayed
        (if (currentItem.userId == DataManager.azureAccount!!.id) View.VISIBLE else View.GONE).apply {
            viewHolder.deleteIcon.visibility = this
        }
        viewHolder.deleteIcon.setOnClickListener {
            listener.onDeleteIconClick(currentItem.itemId, position)
        }

        // Formats the same timeStamp in seconds twice, giving "<user> - <date as MMM d, yyyy> at
        // <time as h:mm a>".
        viewHolder.uploader.text = "${currentItem.user} - ${
            Utils.convertSecondsToTime(currentItem.timeStamp?.toInt(), "MMM d, yyyy")
        } at ${Utils.convertSecondsToTime(currentItem.timeStamp?.toInt(), "h:mm a")}"

        if (Utils.isStart(sharedPref)) {
            viewHolder.likeButton.root.visibility = View.GONE
            viewHolder.emojiWrapper.visibility = View.GONE
        }
        // set right Icon when viewholder is recycled
        if (sharedPref.getInt(
                "is_gallery_${currentItem.itemId}_liked_type", -1
            ) != -1
        ) {
            // Any stored ordinal counts as reacted, including 0. The default -1 means the user has
            // not reacted to this item.
            viewHolder.likeButton.likeIcon.setImageResource(R.drawable.ic_like_filled)
        } else {
            viewHolder.likeButton.likeIcon.setImageResource(R.drawable.ic_like)
        }

        // Toggle: if a reaction is already stored, the click withdraws it directly; otherwise the
        // popup lets the user pick one.
        viewHolder.likeButton.root.setOnClickListener {
            if (sharedPref.getInt(
                    "is_gallery_${currentItem.itemId}_liked_type", -1
                ) != -1
            ) {
                likeGalleryItem(currentItem, viewHolder)
            } else {
                showEmojiPopup(viewHolder.likeButton.root, currentItem, viewHolder)
            }
        }
        // Redraws the counters from the item on every bind, so recycled rows never keep another
        // item's emojis.
        setEmojis(currentItem, viewHolder)
    }

    private fun showEmojiPopup(v: View, currentItem: GalleryItem, viewHolder: ViewHolder) {
        val inflater = f.requireActivity().layoutInflater
        val binding = EmojiPopupBinding.inflate(inflater)
        // The final true makes the popup focusable, so it takes focus away from the list while it
        // is open.
        val popupWindow = PopupWindow(binding.root, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true)

        val locationOfButton = IntArray(2)
        v.getLocationOnScreen(locationOfButton)
        // NO_GRAVITY makes the x and y from getLocationOnScreen the popup's top-left corner, so it
        // opens over the like button.
        popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, locationOfButton[0], locationOfButton[1])
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        // The plain like passes no type, so likeGalleryItem stores ordinal 0 and updateEmojis
        // counts it under likes.
        binding.likeEmoji.setOnClickListener { likeGalleryItem(currentItem, viewHolder); popupWindow.dismiss() }
        binding.hotEmoji.setOnClickListener { likeGalleryItem(currentItem, viewHolder, Emoji.HOT); popupWindow.dismiss() }
        binding.angryEmoji.setOnClickListener { likeGalleryItem(currentItem, viewHolder, Emoji.ANGRY); popupWindow.dismiss() }
        binding.laughEmoji.setOnClickListener { likeGalleryItem(currentItem, viewHolder, Emoji.LAUGH); popupWindow.dismiss() }
        binding.loveEmoji.setOnClickListener { likeGalleryItem(currentItem, viewHolder, Emoji.LOVE); popupWindow.dismiss() }
        binding.partyEmoji.setOnClickListener { likeGalleryItem(currentItem, viewHolder, Emoji.PARTY); popupWindow.dismiss() }
        binding.rocketEmoji.setOnClickListener { likeGalleryItem(currentItem, viewHolder, Emoji.ROCKET); popupWindow.dismiss() }
        // Touches that no emoji consumes reach the root and close the popup without reacting.
        binding.root.setOnTouchListener { _, _ -> popupWindow.dismiss(); true }
    }

    /**
     * Adds a reaction when none is stored and withdraws the stored one otherwise. The server call
     * comes first, and a false result stops before the preferences, the icon or the counters
     * change.
     */
    private fun likeGalleryItem(galleryItem: GalleryItem, viewHolder: ViewHolder, type: Emoji? = null) {

        var lastLikedType =
            sharedPref.getInt(
                "is_gallery_${galleryItem.itemId}_liked_type",
                -1
            )
        if (lastLikedType == -1) {
            if (galleryItem.itemId?.let { sharedViewModel.postLike(it, 1) } == false) {
                Toast.makeText(f.requireActivity().applicationContext, "ERROR! Like failed", Toast.LENGTH_LONG).show()
                return
            }
            sharedPref.edit()?.apply {

                // A null type is stored as ordinal 0.
                putInt("is_gallery_${galleryItem.itemId}_liked_type", type?.ordinal ?: 0)
                // apply() updates the in-memory preferences at once, so the next bind or click
                // already sees the new key.
                apply()
            }
            viewHolder.likeButton.likeIcon.setImageResource(R.drawable.ic_like_filled)
            updateEmojis(type, 1, viewHolder, galleryItem)
        } else {

            if (galleryItem.itemId?.let { sharedViewModel.postLike(it, 0) } == false) {
                Toast.makeText(f.requireActivity().applicationContext, "ERROR! Like failed", Toast.LENGTH_LONG).show()
                return
            }
            sharedPref.edit()?.apply {
                remove("is_gallery_${galleryItem.itemId}_liked_type")
                apply()
            }
            viewHolder.likeButton.likeIcon.setImageResource(R.drawable.ic_like)
            // The decrement uses the stored ordinal, not the type argument, so the counter that
            // was raised is the one lowered.
            updateEmojis(Emoji.values()[lastLikedType], -1, viewHolder, galleryItem)
        }
    }

    /**
     * Changes the GalleryItem itself, so the new counts survive later rebinds that use the same
     * items list. LIKE and null both fall through to likes.
     */
    private fun updateEmojis(type: Emoji?, diff: Int, holder: ViewHolder, item: GalleryItem) {

        when (type) {
            Emoji.LAUGH -> item.emojis_laugh += diff
            Emoji.ANGRY -> item.emojis_angry += diff
            Emoji.HOT -> item.emojis_hot += diff
            Emoji.PARTY -> item.emojis_party += diff
            Emoji.ROCKET -> item.emojis_rocket += diff
            Emoji.LOVE -> item.emojis_love += diff
            else -> item.likes += diff
        }

        setEmojis(item, holder)
    }

    private fun setEmojis(item: GalleryItem, holder: ViewHolder) {

        // Sorts the seven (Emoji, count) pairs by count, highest first. Equal counts keep the
        // HashMap's iteration order, reversed. With seven entries, indices 0 to 2 always exist.
        val sorted = hashMapOf(
            Emoji.LAUGH to item.emojis_laugh,
            Emoji.ANGRY to item.emojis_angry,
            Emoji.HOT to item.emojis_hot,
            Emoji.PARTY to item.emojis_party,
            Emoji.ROCKET to item.emojis_rocket,
            Emoji.LOVE to item.emojis_love,
            Emoji.LIKE to item.likes
        ).toList().sortedBy { (_, value) -> value }.reversed()

        // Example: laugh 3, love 5, likes 1 and the rest 0 give love, laugh, like, so all three
        // show and the counter reads 9. If every count is 0, the first slot and the counter are
        // hidden.
        if (sorted[0].second > 0) {
            holder.firstEmoji.visibility = View.VISIBLE
            holder.emojiCounter.visibility = View.VISIBLE
        } else {
            holder.firstEmoji.visibility = View.GONE
            holder.emojiCounter.visibility = View.GONE
        }
        if (sorted[1].second > 0) {
            holder.secondEmoji.visibility = View.VISIBLE
        } else {
            holder.secondEmoji.visibility = View.GONE
        }

        if (sorted[2].second > 0) {
            holder.thirdEmoji.visibility = View.VISIBLE
        } else {
            holder.thirdEmoji.visibility = View.GONE
        }

        // Icon texts are set even for hidden slots. Those views stay GONE until their count rises
        // above 0.
        holder.firstEmojiIcon.text = getEmojiFromType(sorted[0].first)
        holder.secondEmojiIcon.text = getEmojiFromType(sorted[1].first)
        holder.thirdEmojiIcon.text = getEmojiFromType(sorted[2].first)
        holder.emojiCounter.text = (item.likes +
                item.emojis_laugh +
                item.emojis_hot +
                item.emojis_angry +
                item.emojis_party +
                item.emojis_rocket +
                item.emojis_love).toString()
    }

    /**
     * Maps each Emoji to its string resource through f. A null type yields null.
     */
    private fun getEmojiFromType(type: Emoji?): String? {
        return when (type) {
            Emoji.LAUGH -> f.getString(R.string.emoji_laugh)
            Emoji.ANGRY -> f.getString(R.string.emoji_angry)
            Emoji.HOT -> f.getString(R.string.emoji_hot)
            Emoji.PARTY -> f.getString(R.string.emoji_party)
            Emoji.ROCKET -> f.getString(R.string.emoji_rocket)
            Emoji.LOVE -> f.getString(R.string.emoji_love)
            Emoji.LIKE -> f.getString(R.string.emoji_like)
            else -> null
        }
    }

    /**
     * Reads items.size on each call, so the count follows whatever list the adapter was given.
     */
    override fun getItemCount() = items.size

}
