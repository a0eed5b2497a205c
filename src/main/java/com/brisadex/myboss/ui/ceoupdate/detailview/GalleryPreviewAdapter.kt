/*
 * Binds a list of gallery posts into rows that show a thumbnail loaded with Picasso, the uploader
 * and time, and a small reaction summary. Tapping a video row swaps the thumbnail for an inline
 * VideoView until playback completes. Tapping the like button either removes the user's reaction
 * or opens an emoji popup whose choice goes through likeGalleryItem. likeGalleryItem reports the
 * change through the shared view model, records the chosen reaction in the activity's preferences,
 * changes the post's counts in place and redraws the summary with setEmojis.
 */
package com.brisadex.myboss.ui.ceoupdate.detailview

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.MediaController
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import android.widget.VideoView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.brisadex.myboss.MainActivityViewModel
import com.brisadex.myboss.R
import com.brisadex.myboss.Utils
import com.brisadex.myboss.databinding.EmojiPopupBinding
import com.brisadex.myboss.databinding.ItemGalleryPreviewBinding
import com.brisadex.myboss.databinding.LikeButtonBinding
import com.brisadex.myboss.models.GalleryItem
import com.squareup.picasso.Picasso

/**
 * Holds the posts list, the fragment used for the activity, layout inflater and strings, and the
 * view model that sends likes to the server.
 */
class GalleryPreviewAdapter(
    val items: List<GalleryItem>,
    private val f : Fragment,
    private val sharedViewModel: MainActivityViewModel,
) : RecyclerView.Adapter<GalleryPreviewAdapter.ViewHolder>() {

    /**
     * One preferences file per activity, so a reaction saved here is seen by every row and by
     * later binds; each key holds the reaction's enum ordinal, and a missing key reads back as -1
     * for "not liked".
     */
    private var sharedPref: SharedPreferences = f.requireActivity().getPreferences(Context.MODE_PRIVATE)

    /**
     * Looks up each view of the row layout once, so binds only assign values.
     */
    class ViewHolder(binding: ItemGalleryPreviewBinding) : RecyclerView.ViewHolder(binding.root) {
        val image: ImageView = binding.imageViewGalleryItem
        val video: VideoView = binding.videoViewGalleryItem
        val message: TextView = binding.textViewMessage
        val uploader: TextView = binding.textViewUploader
        val playIcon: ImageView = binding.imageViewPlay
        val context: Context = binding.root.context
        val firstEmoji: ConstraintLayout = binding.firstEmoji
        val firstEmojiIcon: TextView = binding.firstEmojiIcon
        val secondEmoji: ConstraintLayout = binding.secondEmoji
        val secondEmojiIcon: TextView = binding.secondEmojiIcon
        val thirdEmoji: ConstraintLayout = binding.thirdEmoji
        val thirdEmojiIcon: TextView = binding.thirdEmojiIcon
        val emojiCounter: TextView = binding.emojiCounter
        val likeButton: LikeButtonBinding = binding.likeButton
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        val view = ItemGalleryPreviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]

        // Add message and uploader to item holder
        holder.message.text = item.message
        // Both halves format the same seconds value, one as the date and one as the clock time,
        // joined to the user name.
        holder.uploader.text = item.user + " - " + Utils.convertSecondsToTime(item.timeStamp?.toInt(), "MMM d, yyyy") + " at " +
                Utils.convertSecondsToTime(item.timeStamp?.toInt(), "h:mm a")

        // Load the image from the server into the item holder
        val imageUri = Uri.parse("https://portal.example" + item.image)

        Picasso.get().load(imageUri).noPlaceholder().noFade().into(holder.image)

        // Reset state a recycled holder may carry from an earlier item
        holder.video.stopPlayback()
        holder.video.visibility = View.INVISIBLE
        holder.image.visibility = View.VISIBLE
        holder.playIcon.visibility = View.INVISIBLE
        // A non-video row must not keep the play handler a recycled video row set earlier.
        holder.image.setOnClickListener(null)

        //Check if item is video
        if (item.mimeType == "video/mp4") {
            holder.playIcon.visibility = View.VISIBLE
            holder.image.setOnClickListener {
                holder.video.setVideoPath("https://portal.example" + item.fullPath)
                holder.video.start()
                holder.video.visibility = View.VISIBLE
                holder.image.visibility = View.INVISIBLE
                holder.playIcon.visibility = View.INVISIBLE
                // The media controls are attached only once the video is prepared and are anchored
                // to the video view.
                holder.video.setOnPreparedListener {
                    val mediaController = MediaController(holder.context)
                    holder.video.setMediaController(mediaController)
                    mediaController.setAnchorView(holder.video)
                }
                // Restores the thumbnail and play icon so the same row can be tapped to play
                // again.
                holder.video.setOnCompletionListener {
                    holder.video.visibility = View.INVISIBLE
                    holder.image.visibility = View.VISIBLE
                    holder.playIcon.visibility = View.VISIBLE
                }
            }
        }

        // Check if current post was already liked and update the like icon
        if (sharedPref.getInt("is_gallery_" + item.itemId + "_liked_type", -1) != -1) {
            holder.likeButton.likeIcon.setImageResource(R.drawable.ic_like_filled)
        } else {
            holder.likeButton.likeIcon.setImageResource(R.drawable.ic_like)
        }

        // Unlike on click if already liked, otherwise let the user pick an emoji
        holder.likeButton.root.setOnClickListener {
            // The preference is read at click time rather than at bind time, so it reflects a like
            // made after this row was bound.
            if (sharedPref.getInt("is_gallery_" + item.itemId + "_liked_type", -1) != -1) {
                likeGalleryItem(item, holder)
            } else {
                showEmojiPopup(holder.likeButton.root, item, holder)
            }
        }

        // Update emojis
        setEmojis(item, holder)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Shows the emoji choices as a focusable popup at the like button's screen position; each
     * choice registers that reaction and closes the popup.
     */
    private fun showEmojiPopup(v: View, galleryItem: GalleryItem, holder: ViewHolder) {
        val binding = EmojiPopupBinding.inflate(f.requireActivity().layoutInflater)
        val popupWindow = PopupWindow(binding.root, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true)
        val location = IntArray(2)
        v.getLocationOnScreen(location)
        popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, location[0], location[1])
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.WHITE))

        binding.likeEmoji.setOnClickListener {
            // No type is passed, so the reaction is saved as ordinal 0 and counted in the plain
            // likes total.
            likeGalleryItem(galleryItem, holder)
            popupWindow.dismiss()
        }
        binding.hotEmoji.setOnClickListener {
            likeGalleryItem(galleryItem, holder, Emoji.HOT)
            popupWindow.dismiss()
        }
        binding.angryEmoji.setOnClickListener {
            likeGalleryItem(galleryItem, holder, Emoji.ANGRY)
            popupWindow.dismiss()
        }
        binding.laughEmoji.setOnClickListener {
            likeGalleryItem(galleryItem, holder, Emoji.LAUGH)
            popupWindow.dismiss()
        }
        binding.loveEmoji.setOnClickListener {
            likeGalleryItem(galleryItem, holder, Emoji.LOVE)
            popupWindow.dismiss()
        }
        binding.partyEmoji.setOnClickListener {
            likeGalleryItem(galleryItem, holder, Emoji.PARTY)
            popupWindow.dismiss()
        }
        binding.rocketEmoji.setOnClickListener {
            likeGalleryItem(galleryItem, holder, Emoji.ROCKET)
            popupWindow.dismiss()
        }

        // Any touch on the popup's own background dismisses it without choosing a reaction.
        binding.root.setOnTouchListener { _, _ ->
            popupWindow.dismiss()
            true
        }
    }

    /**
     * Toggles the user's reaction: with no saved reaction it posts a like and saves the type,
     * otherwise it posts an unlike and takes back whichever type was saved. The type argument is
     * only used when adding.
     */
    private fun likeGalleryItem(galleryItem: GalleryItem, holder: ViewHolder, type: Emoji? = null) {
        val likedType = sharedPref.getInt("is_gallery_" + galleryItem.itemId + "_liked_type", -1)

        if (likedType == -1) {
            // Stops only when postLike returns false; a null itemId skips the call and still goes
            // on to save and count the like locally.
            if (galleryItem.itemId?.let { sharedViewModel.postLike(it, 1) } == false) {
                Toast.makeText(f.requireActivity().applicationContext, "ERROR! Like failed", Toast.LENGTH_LONG).show()
                return
            }

            with (sharedPref.edit()) {
                // A null type is stored as 0, the same value as the enum's first constant.
                putInt("is_gallery_" + galleryItem.itemId + "_liked_type", type?.ordinal ?: 0)
                apply()
            }

            holder.likeButton.likeIcon.setImageResource(R.drawable.ic_like_filled)
            updateEmojis(type, 1, holder, galleryItem)
        } else {
            if (galleryItem.itemId?.let { sharedViewModel.postLike(it, 0) } == false) {
                Toast.makeText(f.requireActivity().applicationContext, "ERROR! Like failed", Toast.LENGTH_LONG).show()
                return
            }

            with (sharedPref.edit()) {
                remove("is_gallery_" + galleryItem.itemId + "_liked_type")
                apply()
            }
            holder.likeButton.likeIcon.setImageResource(R.drawable.ic_like)
            // The saved ordinal is turned back into an Emoji so that the count that went up when
            // it was added is the one that goes down now.
            updateEmojis(Emoji.values()[likedType], -1, holder, galleryItem)
        }
    }

    /**
     * Adds diff to the count matching the type; a null type or LIKE falls to likes. A count that
     * is null stays null. The item is changed in place, so later binds of this row show the new
     * value.
     */
    private fun updateEmojis(type: Emoji?, diff: Int, holder: ViewHolder, item: GalleryItem) {
        when (type) {
            Emoji.HOT -> item.emojis_hot = item.emojis_hot?.plus(diff)
            Emoji.LOVE -> item.emojis_love = item.emojis_love?.plus(diff)
            Emoji.ANGRY -> item.emojis_angry = item.emojis_angry?.plus(diff)
            Emoji.LAUGH -> item.emojis_laugh = item.emojis_laugh?.plus(diff)
            Emoji.PARTY -> item.emojis_party = item.emojis_party?.plus(diff)
            Emoji.ROCKET -> item.emojis_rocket = item.emojis_rocket?.plus(diff)
            else -> item.likes = item.likes?.plus(diff)
        }
        setEmojis(item, holder)
    }

    /**
     * Picks the three reactions with the highest counts for the row's icons and shows the total of
     * all counts.
     */
    private fun setEmojis(item: GalleryItem, holder: ViewHolder) {
        val emojiDict = HashMap<Emoji, Int?>()

        emojiDict[Emoji.LAUGH] = item.emojis_laugh
        emojiDict[Emoji.ANGRY] = item.emojis_angry
        emojiDict[Emoji.HOT] = item.emojis_hot
        emojiDict[Emoji.PARTY] = item.emojis_party
        emojiDict[Emoji.ROCKET] = item.emojis_rocket
        emojiDict[Emoji.LOVE] = item.emojis_love
        emojiDict[Emoji.LIKE] = item.likes

        // sortedBy puts nulls first and reversed puts them last, so the largest count leads.
        // Example: likes 5, laugh 3, all others 0 gives LIKE first, LAUGH second, and a zero-count
        // third slot that the check below hides. Ties keep no fixed order, since they follow
        // HashMap iteration.
        val orderedEmojis = emojiDict.toList().sortedBy { (_, value) -> value }.reversed()

        // The map always has seven entries, so indexes 0 to 2 exist. When even the top count is
        // not positive, the counter is hidden along with the first icon.
        if (orderedEmojis[0].second != null && orderedEmojis[0].second!! > 0) {
            holder.firstEmoji.visibility = View.VISIBLE
            holder.emojiCounter.visibility = View.VISIBLE
        } else {
            holder.firstEmoji.visibility = View.GONE
            holder.emojiCounter.visibility = View.GONE
        }

        if (orderedEmojis[1].second != null && orderedEmojis[1].second!! > 0) { holder.secondEmoji.visibility = View.VISIBLE } else { holder.secondEmoji.visibility = View.GONE }

        if (orderedEmojis[2].second != null && orderedEmojis[2].second!! > 0) { holder.thirdEmoji.visibility = View.VISIBLE } else { holder.thirdEmoji.visibility = View.GONE }

        // Icons are set even in hidden slots; only visibility decides what the user sees.
        holder.firstEmojiIcon.text = getEmojiFromType(orderedEmojis[0].first)
        holder.secondEmojiIcon.text = getEmojiFromType(orderedEmojis[1].first)
        holder.thirdEmojiIcon.text = getEmojiFromType(orderedEmojis[2].first)

        // Sums every non-null count, not only the three shown. Example: 5, 3, 1 and 1 shows 10.
        holder.emojiCounter.text = emojiDict.values.filterNotNull().sum().toString()
    }

    /**
     * Maps a reaction to its string resource; null gives null text.
     */
    private fun getEmojiFromType(type: Emoji?): String? {
        return when (type) {
            Emoji.HOT -> f.getString(R.string.emoji_hot)
            Emoji.LOVE -> f.getString(R.string.emoji_love)
            Emoji.ANGRY -> f.getString(R.string.emoji_angry)
            Emoji.LAUGH -> f.getString(R.string.emoji_laugh)
            Emoji.PARTY -> f.getString(R.string.emoji_party)
            Emoji.ROCKET -> f.getString(R.string.emoji_rocket)
            Emoji.LIKE -> f.getString(R.string.emoji_like)
            else -> null
        }
    }
}
