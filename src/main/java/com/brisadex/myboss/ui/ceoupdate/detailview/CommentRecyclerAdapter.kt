/*
 * Binds a flat list of comments and replies into two row layouts, and handles reactions, deletion
 * and replying for each comment. The reaction for each comment of this article is kept in the
 * activity's private SharedPreferences as an Emoji ordinal. That value decides whether a tap on
 * the like button opens the emoji popup or removes the existing reaction. likeComment posts the
 * change through the view model and adjusts the local counts that setEmojis renders. Deleting and
 * replying also go through MainActivityViewModel and end with fetchArticles to reload data.
 */
package com.brisadex.myboss.ui.ceoupdate.detailview

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.brisadex.myboss.MainActivityViewModel
import com.brisadex.myboss.R
import com.brisadex.myboss.Utils
import com.brisadex.myboss.databinding.EmojiPopupBinding
import com.brisadex.myboss.general.DataManager
import com.brisadex.myboss.models.Comment

/**
 * comments is a flat list in which replies carry reply_to set to a parent's commentId. articleId
 * is part of every preference key and every server call made here.
 */
class CommentRecyclerAdapter(private var comments: MutableList<Comment>, private val viewModel: MainActivityViewModel, private val activity: FragmentActivity, private val articleId: Int) :
    RecyclerView.Adapter<CommentRecyclerAdapter.ViewHolder>() {

    /**
     * Keys take the form is_comment_<commentId>_of_article_<articleId>_liked_type. A missing key
     * (read as -1) means no reaction; any other value is an Emoji ordinal.
     */
    private val sharedPref: SharedPreferences = activity.getPreferences(Context.MODE_PRIVATE)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view : View
        // ITEM_VIEW_TYPE_COMMENT comes from getItemViewType for comments without reply_to; every
        // other type gets the reply layout.
        if (viewType == ITEM_VIEW_TYPE_COMMENT) {
            view = LayoutInflater.from(viewGroup.context)
                .inflate(
                    R.layout.comment_item,
                    viewGroup, false
                )
        }
        else {
            view = LayoutInflater.from(viewGroup.context)
                .inflate(
                    R.layout.comment_reply_item,
                    viewGroup, false
                )
        }
        return ViewHolder(view)
    }

    /**
     * Rows are recycled, so every property set conditionally below is either reset first or set in
     * both branches. The opening lines clear icons and counters a previous binding may have shown.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val commentObj = comments[position]
        val commentId = commentObj.commentId
        holder.commentImg.visibility = View.GONE
        holder.commentCount.visibility = View.GONE
        holder.likeCount.text = "0"
        holder.galleryImg.visibility = View.GONE
        holder.galleryCount.visibility = View.GONE


        // CEO comments to appear more prominently
        val resources = holder.root.resources
        // CEO rows are recognised by comparing the author with a string resource, and get white
        // text on gold.
        if (commentObj.author == resources.getString(R.string.ceo_account_name)) {
           holder.container.setBackgroundColor(resources.getColor(R.color.gold))
           holder.commentTextView.setTextColor(resources.getColor(R.color.white))
           holder.commenterTextView.setTextColor(resources.getColor(R.color.white))
        }
        else {
           // newDrawable gives this row its own copy of the background captured when the holder
           // was created. This undoes a gold background left by an earlier CEO binding.
           holder.container.background = holder.defaultBackgroundState?.newDrawable()
           holder.commentTextView.setTextColor(holder.defaultCommentTextColors)
           holder.commenterTextView.setTextColor(holder.defaultCommenterTextColors)
        }
        val authorName = commentObj.author.toString()
        holder.commentTextView.text = commentObj.text

        // Like button picture
        if (sharedPref.getInt("is_comment_${commentId}_of_article_${articleId}_liked_type", -1) != -1)
            holder.likeImg.setImageResource(R.drawable.ic_like_filled)
        else
            holder.likeImg.setImageResource(R.drawable.ic_like)
        // The liked state is read again at click time rather than captured at bind, because
        // likeComment can change it after binding. If a reaction exists the tap removes it;
        // otherwise the popup lets the user pick one.
        holder.likeContainer.setOnClickListener {
            if (sharedPref.getInt("is_comment_${commentId}_of_article_${articleId}_liked_type", -1) != -1)
                likeComment(commentId, holder, commentObj)
            else
                showEmojiPopup(holder.likeContainer, commentId, holder, commentObj)
        }

        // Only an enabled value of true shows the text; false and null both hide it.
        if(commentObj.enabled != true)
            holder.commentTextView.visibility = View.GONE
        else
            holder.commentTextView.visibility = View.VISIBLE

        // The timestamp in seconds is formatted twice, once as a date and once as a clock time,
        // and the two are joined with " at ".
        holder.commenterTextView.text = authorName + " - " + Utils.convertSecondsToTime(commentObj.timeStamp?.toInt(), "MMM d, yyyy") + " at " + Utils.convertSecondsToTime(commentObj.timeStamp?.toInt(), "h:mm a")
        setEmojis(holder, commentObj)
        // The user's own comments get the delete icon and a light grey background. That background
        // replaces the CEO or default one set above.
        if (commentObj.userId == DataManager.azureAccount?.id) {
            holder.deleteImg.visibility = View.VISIBLE
            holder.container.setBackgroundColor(
                holder.root.context.resources.getColor(
                    R.color.lightgrey,
                    holder.root.context.theme
                )
            )

            holder.deleteImg.setOnClickListener {
                // Deleting the comment, removing it locally and reloading all run only from the
                // positive button of this confirmation dialog.
                val dialog: AlertDialog = AlertDialog.Builder(holder.root.context, R.style.Theme_MaterialComponents_Light_Dialog)
                    .setMessage(holder.root.context.resources.getString(R.string.delete_confirm))
                    .setPositiveButton(holder.root.context.resources.getString(R.string.delete)) { dialog, which ->
                        viewModel.deleteComment(commentObj.userId, articleId, commentId!!)

                        // A top-level comment is removed together with every comment whose
                        // reply_to points to it. The range notification covers position plus
                        // replies.size rows; for example, 2 replies gives 3 rows. This matches the
                        // list only when those replies sit directly after the parent.
                        if (getItemViewType(position) == ITEM_VIEW_TYPE_COMMENT) {
                            val replies = getReplies(commentId)
                            comments.remove(commentObj)
                            comments.removeAll(replies)
                            notifyItemRangeRemoved(position, replies.size + 1)
                        }
                        else {
                            comments.remove(commentObj)
                            notifyItemRemoved(position)
                        }

                        // Refresh the whole list when the first item was removed
                        if (position == 0)
                            notifyDataSetChanged()
                        else
                            notifyItemRangeChanged(position, comments.size)
                        // Reloads data from the server after the local removal, with the language
                        // and start flags read from the same preferences.
                        viewModel.fetchArticles(Utils.getLanguage(sharedPref), Utils.isStart(sharedPref), false)
                    }
                    .setNegativeButton(holder.root.context.resources.getString(R.string.cancel)) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .create()

                dialog.show()

                // getButton is called after show(), which is why the button colors are set only
                // after the dialog is displayed.
                val positiveButton = dialog.getButton(Dialog.BUTTON_POSITIVE)
                val negativeButton = dialog.getButton(Dialog.BUTTON_NEGATIVE)
                positiveButton.setTextColor(holder.root.context.resources.getColor(R.color.black, holder.root.context.theme))
                negativeButton.setTextColor(holder.root.context.resources.getColor(R.color.black, holder.root.context.theme))
            }
        }
        else {
            holder.deleteImg.visibility = View.GONE
            holder.deleteImg.visibility = View.GONE
        }
        // replyContainer, replyTextField and replyButton are null when the inflated layout has no
        // such view, so these listeners are set only on rows that have them.
        holder.replyContainer?.setOnClickListener {
            onReplyClicked(holder)

        }
        // On losing focus the keyboard is hidden and showReplyField is called. Since that method
        // toggles, it closes the field if it was open.
        holder.replyTextField?.setOnFocusChangeListener { v, hasFocus ->
            val inputMethodManager = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (!hasFocus) {
                holder.showReplyField()
                inputMethodManager.hideSoftInputFromWindow(v.windowToken, 0)

            }
            else {
                inputMethodManager.toggleSoftInput(2, 0)
            }

        }
        holder.replyButton?.setOnClickListener {
            // Requires DataManager.azureAccount to be set; otherwise the !! throws.
            val azureAccount = DataManager.azureAccount!!
            val userId = azureAccount.id

            // The reply is posted with the parent's commentId, and only a successful post triggers
            // a reload.
            val success = viewModel.postComment(userId, holder.replyTextField?.text.toString(), articleId, commentId)
            if (success)
                viewModel.fetchArticles(Utils.getLanguage(sharedPref), Utils.isStart(sharedPref), false)
        }
    }

    /**
     * Toggles the user's reaction on one comment. With no stored reaction, it posts value 1 with
     * the chosen emoji, stores the type's ordinal and increments the count. Otherwise it posts 0
     * with the stored emoji, removes the key and decrements. If postLike reports failure, a toast
     * is shown and neither preferences nor counts change.
     */
    private fun likeComment(id: String?, holder: ViewHolder, comment: Comment, type: Emoji? = null) {
        val likeValue = sharedPref.getInt("is_comment_${id}_of_article_${articleId}_liked_type", -1)
        if (likeValue == -1) {
            val success = viewModel.postLike(articleId.toString(), 1, id, getEmojiFromType(type))
            if (!success) {
                Toast.makeText(activity.applicationContext, "ERROR! Like failed", Toast.LENGTH_LONG).show()
                return
            }
            with (sharedPref.edit()) {
                // Example: choosing LOVE stores 2. The like choice in the popup passes no type, so
                // 0 is stored, which reads back as LIKE.
                this?.putInt("is_comment_${id}_of_article_${articleId}_liked_type", type?.ordinal ?: 0)
                this?.apply()
            }
            holder.likeImg.setImageResource(R.drawable.ic_like_filled)
            updateEmojis(type, 1, holder, comment)
        }
        else {
            // The stored ordinal is mapped back to the enum, so reordering Emoji would change the
            // meaning of values already saved in preferences.
            val prevType = Emoji.values()[likeValue]
            val success = viewModel.postLike(articleId.toString(), 0, id, getEmojiFromType(prevType))
            if (!success) {
                Toast.makeText(activity.applicationContext, "ERROR! Like failed", Toast.LENGTH_LONG).show()
                return
            }
            with (sharedPref.edit()) {
                this?.remove("is_comment_${id}_of_article_${articleId}_liked_type")
                this?.apply()
            }
            holder.likeImg.setImageResource(R.drawable.ic_like)
            updateEmojis(Emoji.values()[likeValue], -1, holder, comment)
        }
    }

    /**
     * plusOrMinus is +1 or -1 from likeComment, and a null type counts against likes. Counts
     * change only on this local Comment before setEmojis redraws the row.
     */
    private fun updateEmojis(type: Emoji?, plusOrMinus: Int, holder: ViewHolder, comment: Comment) {
        when(type) {
            Emoji.HOT -> comment.emojis_hot += plusOrMinus
            Emoji.LIKE -> comment.likes += plusOrMinus
            Emoji.LAUGH -> comment.emojis_laugh += plusOrMinus
            Emoji.ANGRY -> comment.emojis_angry += plusOrMinus
            Emoji.LOVE -> comment.emojis_love += plusOrMinus
            Emoji.PARTY -> comment.emojis_party += plusOrMinus
            Emoji.ROCKET -> comment.emojis_rocket += plusOrMinus
            else -> comment.likes += plusOrMinus
        }
        setEmojis(holder, comment)
    }

    override fun getItemCount(): Int {
        return comments.size
    }

    private fun onReplyClicked(viewHolder: ViewHolder) {
        viewHolder.showReplyField()

    }

    /**
     * Scans the whole list and collects only direct replies whose reply_to equals commentId.
     */
    private fun getReplies(commentId: String) : List<Comment> {
        val replies: MutableList<Comment> = ArrayList()
        for (comment in comments) {
            if (comment.reply_to == commentId)
                replies.add(comment)
        }
        return replies
    }

    /**
     * Views are looked up once per holder. The default background and text colors are captured
     * here, before any bind changes them, so onBindViewHolder can restore them.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Tracks whether this holder's reply controls are shown; showReplyField flips it.
         */
        private var isReplyFieldVisible = false
        val root: View = view.rootView
        val container: View = view.findViewById(R.id.comment_container)
        val commentTextView: TextView = view.findViewById(R.id.comment)
        val commenterTextView: TextView = view.findViewById(R.id.commenter)
        val defaultBackgroundState: Drawable.ConstantState? = container.background?.constantState
        val defaultCommentTextColors: ColorStateList = commentTextView.textColors
        val defaultCommenterTextColors: ColorStateList = commenterTextView.textColors
        val likeImg: ImageView = view.findViewById(R.id.likeIcon)
        val likeCount: TextView = view.findViewById(R.id.emoji_counter)
        val likeContainer: ConstraintLayout = view.findViewById(R.id.likeButton)
        val commentImg: ImageView = view.findViewById(R.id.comment_img)
        val commentCount: TextView = view.findViewById(R.id.comment_count)
        val galleryImg: ImageView = view.findViewById(R.id.gallery_img)
        val galleryCount: TextView = view.findViewById(R.id.gallery_count)
        val deleteImg: ImageView = view.findViewById(R.id.image_view_delete)
        val replyContainer: ImageView? = view.findViewById(R.id.image_view_reply)
        val firstEmoji: ConstraintLayout? = view.findViewById(R.id.firstEmoji)
        val firstEmojiIcon: TextView? = view.findViewById(R.id.firstEmojiIcon)
        val secondEmoji: ConstraintLayout? = view.findViewById(R.id.secondEmoji)
        val secondEmojiIcon: TextView? = view.findViewById(R.id.secondEmojiIcon)
        val thirdEmoji: ConstraintLayout? = view.findViewById(R.id.thirdEmoji)
        val thirdEmojiIcon: TextView? = view.findViewById(R.id.thirdEmojiIcon)
        val replyDivider: View? = view.findViewById(R.id.divider_text_view_reply)
        val replyTitle: TextView? = view.findViewById(R.id.text_view_reply_field_title)
        val replyTextFieldLayout: TextInputLayout? = view.findViewById(R.id.text_input_reply)
        val replyTextField: EditText? = view.findViewById(R.id.reply_edit_field)
        val replyButton: Button? = view.findViewById(R.id.button_reply)

        /**
         * Toggles the divider, title, input layout and button together. When opening, it also
         * requests focus on the text field, which fires the focus listener set in
         * onBindViewHolder.
         */
        fun showReplyField() {
            if (!isReplyFieldVisible) {
                replyDivider?.visibility = View.VISIBLE
                replyTitle?.visibility = View.VISIBLE
                replyTextFieldLayout?.visibility = View.VISIBLE
                replyButton?.visibility = View.VISIBLE
                replyTextField?.requestFocus()
                isReplyFieldVisible = true
            }
            else {
                replyDivider?.visibility = View.GONE
                replyTitle?.visibility = View.GONE
                replyTextFieldLayout?.visibility = View.GONE
                replyButton?.visibility = View.GONE
                isReplyFieldVisible = false
            }
        }
    }
    /**
     * A null reply_to marks a top-level comment and anything else a reply. onCreateViewHolder
     * chooses the layout from this value.
     */
    override fun getItemViewType(position: Int): Int {
        return if (comments[position].reply_to == null)
            ITEM_VIEW_TYPE_COMMENT
        else
            ITEM_VIEW_TYPE_REPLY
    }

    /**
     * Shows badges for up to three of the highest counts, plus the total next to the like button.
     * Example: likes 5, laugh 3 and the rest 0 give LIKE first and LAUGH second, hide the third
     * badge, and show a total of 8.
     */
    private fun setEmojis(holder: CommentRecyclerAdapter.ViewHolder, comment: Comment) {
        val emojis = hashMapOf<Emoji, Int?>(
            Emoji.LAUGH to comment.emojis_laugh,
            Emoji.ANGRY to comment.emojis_angry,
            Emoji.HOT to comment.emojis_hot,
            Emoji.PARTY to comment.emojis_party,
            Emoji.ROCKET to comment.emojis_rocket,
            Emoji.LOVE to comment.emojis_love,
            Emoji.LIKE to comment.likes
        )

        // Create a new sorted list which is reversed (highest to lowest)
        val sortedEmojis = emojis.toList().sortedBy { (_, value) -> value }.reversed()

        // Shows each of the top three emojis only if its count is set and not 0
        val firstEmojiValue = sortedEmojis[0]
        // sortedBy places null counts before any number, so after reversed they come last. Equal
        // counts keep the map's iteration order, reversed. The likeCount visibility set here is
        // decided again by the total check below.
        if (firstEmojiValue.second != null && firstEmojiValue.second != 0) {
            holder.firstEmoji?.visibility = View.VISIBLE
            holder.likeCount.visibility = View.VISIBLE
        } else {
            holder.firstEmoji?.visibility = View.GONE
            holder.likeCount.visibility = View.GONE
        }
        val secondEmojiValue = sortedEmojis[1]
        if (secondEmojiValue.second != null && secondEmojiValue.second != 0)
            holder.secondEmoji?.visibility = View.VISIBLE
        else
            holder.secondEmoji?.visibility = View.GONE

        val thirdEmojiValue = sortedEmojis[2]
        if (thirdEmojiValue.second != null && thirdEmojiValue.second != 0)
            holder.thirdEmoji?.visibility = View.VISIBLE
        else
            holder.thirdEmoji?.visibility = View.GONE
        // The icon texts are set even when their badge is hidden.
        holder.firstEmojiIcon?.text = getEmojiFromType(firstEmojiValue.first)
        holder.secondEmojiIcon?.text = getEmojiFromType(secondEmojiValue.first)
        holder.thirdEmojiIcon?.text = getEmojiFromType(thirdEmojiValue.first)

        // Adds up all values of all emoji keys
        val summedEmojiValue = emojis.values.filterNotNull().sum()

        // If the summed emoji value is more than 0 then it changes the text of the TextView to the value
        // stored in summedEmojiValue and displays the value
        if (summedEmojiValue > 0) {
            holder.likeCount.text = summedEmojiValue.toString()
            holder.likeCount.visibility = View.VISIBLE
        }
        else
            holder.likeCount.visibility = View.GONE
    }

    /**
     * Opens a focusable popup of seven emoji choices at the like button's screen position. Each
     * choice calls likeComment with its type (the like choice passes none) and closes the popup.
     */
    private fun showEmojiPopup(v: View, commentId: String?, holder: ViewHolder, comment: Comment) {
        val binding = EmojiPopupBinding.inflate(activity.layoutInflater)
        val window = PopupWindow(binding.root, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true)
        val location = IntArray(2)
        v.getLocationOnScreen(location)
        window.showAtLocation(v, Gravity.NO_GRAVITY, location[0], location[1])
        window.setBackgroundDrawable(ColorDrawable(Color.WHITE))

        binding.likeEmoji.setOnClickListener {
            likeComment(commentId, holder, comment)
            window.dismiss()
        }

        binding.hotEmoji.setOnClickListener {
            likeComment(commentId, holder, comment, Emoji.HOT)
            window.dismiss()
        }

        binding.angryEmoji.setOnClickListener {
            likeComment(commentId, holder, comment, Emoji.ANGRY)
            window.dismiss()
        }

        binding.laughEmoji.setOnClickListener {
            likeComment(commentId, holder, comment, Emoji.LAUGH)
            window.dismiss()
        }

        binding.loveEmoji.setOnClickListener {
            likeComment(commentId, holder, comment, Emoji.LOVE)
            window.dismiss()
        }

        binding.partyEmoji.setOnClickListener {
            likeComment(commentId, holder, comment, Emoji.PARTY)
            window.dismiss()
        }

        binding.rocketEmoji.setOnClickListener {
            likeComment(commentId, holder, comment, Emoji.ROCKET)
            window.dismiss()
        }

        // Any touch on the popup's root closes it, and returning true consumes the touch.
        binding.root.setOnTouchListener { _, _ ->
            window.dismiss()
            true
        }
    }

    /**
     * Maps a type to its emoji string resource; null yields null. likeComment posts this null when
     * a reaction is added from the like choice without a type.
     */
    private fun getEmojiFromType(type: Emoji?): String? {
        return when (type) {
            Emoji.HOT -> activity.getString(R.string.emoji_hot)
            Emoji.LIKE -> activity.getString(R.string.emoji_like)
            Emoji.LAUGH -> activity.getString(R.string.emoji_laugh)
            Emoji.ANGRY -> activity.getString(R.string.emoji_angry)
            Emoji.LOVE -> activity.getString(R.string.emoji_love)
            Emoji.PARTY -> activity.getString(R.string.emoji_party)
            Emoji.ROCKET -> activity.getString(R.string.emoji_rocket)
            else -> null
        }
    }
}
