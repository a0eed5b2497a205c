/*
 * Holds typed references to the views of the comment_item layout, so callers can reach them
 * without their own lookups. Both inflate methods inflate that layout and end in bind, and bind
 * can also be called on a view inflated elsewhere. bind looks up each required id in a fixed
 * order, wraps the comment_likes and likeButton views in their own binding objects, uses the root
 * itself as commentContainer, and passes everything to the private constructor. The first id it
 * cannot find is turned into a resource name and thrown in a NullPointerException, so a binding
 * only exists when every view was found.
 */
package com.brisadex.myboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.brisadex.myboss.R;

/**
 * Built only through bind, because the constructor is private, so every field was confirmed by a
 * lookup or, for commentContainer, is the root itself.
 */
public final class CommentItemBinding implements ViewBinding {
  /**
   * Exposed through getRoot and the same object as commentContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonReply;

  @NonNull
  public final TextView comment;

  /**
   * Not looked up by id: bind assigns the root view here, so it is identical to what getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout commentContainer;

  /**
   * A nested binding built from the view with id comment_likes rather than that view itself; its
   * inner views are reached through this object.
   */
  @NonNull
  public final LikeCommentNumbersBinding commentLikes;

  @NonNull
  public final TextView commenter;

  @NonNull
  public final ConstraintLayout containerComment;

  @NonNull
  public final View divider3;

  @NonNull
  public final View dividerTextViewReply;

  @NonNull
  public final TextView emojiCounter;

  @NonNull
  public final ConstraintLayout emojiWrapper;

  @NonNull
  public final ConstraintLayout firstEmoji;

  @NonNull
  public final TextView firstEmojiIcon;

  @NonNull
  public final ImageView imageViewDelete;

  @NonNull
  public final ImageView imageViewReply;

  /**
   * Like commentLikes, a nested binding wrapped around the view found under the likeButton id; the
   * plain view is not kept.
   */
  @NonNull
  public final LikeButtonBinding likeButton;

  @NonNull
  public final EditText replyEditField;

  @NonNull
  public final ConstraintLayout secondEmoji;

  @NonNull
  public final TextView secondEmojiIcon;

  @NonNull
  public final TextInputLayout textInputReply;

  @NonNull
  public final TextView textViewReplyFieldTitle;

  @NonNull
  public final ConstraintLayout thirdEmoji;

  @NonNull
  public final TextView thirdEmojiIcon;

  private CommentItemBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonReply,
      @NonNull TextView comment, @NonNull ConstraintLayout commentContainer,
      @NonNull LikeCommentNumbersBinding commentLikes, @NonNull TextView commenter,
      @NonNull ConstraintLayout containerComment, @NonNull View divider3,
      @NonNull View dividerTextViewReply, @NonNull TextView emojiCounter,
      @NonNull ConstraintLayout emojiWrapper, @NonNull ConstraintLayout firstEmoji,
      @NonNull TextView firstEmojiIcon, @NonNull ImageView imageViewDelete,
      @NonNull ImageView imageViewReply, @NonNull LikeButtonBinding likeButton,
      @NonNull EditText replyEditField, @NonNull ConstraintLayout secondEmoji,
      @NonNull TextView secondEmojiIcon, @NonNull TextInputLayout textInputReply,
      @NonNull TextView textViewReplyFieldTitle, @NonNull ConstraintLayout thirdEmoji,
      @NonNull TextView thirdEmojiIcon) {
    this.rootView = rootView;
    this.buttonReply = buttonReply;
    this.comment = comment;
    this.commentContainer = commentContainer;
    this.commentLikes = commentLikes;
    this.commenter = commenter;
    this.containerComment = containerComment;
    this.divider3 = divider3;
    this.dividerTextViewReply = dividerTextViewReply;
    this.emojiCounter = emojiCounter;
    this.emojiWrapper = emojiWrapper;
    this.firstEmoji = firstEmoji;
    this.firstEmojiIcon = firstEmojiIcon;
    this.imageViewDelete = imageViewDelete;
    this.imageViewReply = imageViewReply;
    this.likeButton = likeButton;
    this.replyEditField = replyEditField;
    this.secondEmoji = secondEmoji;
    this.secondEmojiIcon = secondEmojiIcon;
    this.textInputReply = textInputReply;
    this.textViewReplyFieldTitle = textViewReplyFieldTitle;
    this.thirdEmoji = thirdEmoji;
    this.thirdEmojiIcon = thirdEmojiIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, the same as the three-argument form with null and
   * false; the caller must add the root to a container itself.
   */
  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; a given parent only lets the inflater build layout parameters
    // for the root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.comment_item, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing view still throws even though the root may
    // already sit in the parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required ids; the root itself must be a
   * ConstraintLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static CommentItemBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Each step sets id before its lookup, so a null result leaves id naming that view; for
      // example, if button_reply is found but comment is not, id is R.id.comment when the block
      // exits.
      id = R.id.button_reply;
      Button buttonReply = rootView.findViewById(id);
      if (buttonReply == null) {
        break missingId;
      }

      id = R.id.comment;
      TextView comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      // No id is set and no break is possible at this step; a root that is not a ConstraintLayout
      // throws ClassCastException here instead of the missing-view error.
      ConstraintLayout commentContainer = (ConstraintLayout) rootView;

      id = R.id.comment_likes;
      View commentLikes = rootView.findViewById(id);
      if (commentLikes == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates from here, before the remaining ids of this
      // layout are checked.
      LikeCommentNumbersBinding binding_commentLikes = LikeCommentNumbersBinding.bind(commentLikes);

      id = R.id.commenter;
      TextView commenter = rootView.findViewById(id);
      if (commenter == null) {
        break missingId;
      }

      id = R.id.container_comment;
      ConstraintLayout containerComment = rootView.findViewById(id);
      if (containerComment == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider_text_view_reply;
      View dividerTextViewReply = rootView.findViewById(id);
      if (dividerTextViewReply == null) {
        break missingId;
      }

      id = R.id.emoji_counter;
      TextView emojiCounter = rootView.findViewById(id);
      if (emojiCounter == null) {
        break missingId;
      }

      id = R.id.emojiWrapper;
      ConstraintLayout emojiWrapper = rootView.findViewById(id);
      if (emojiWrapper == null) {
        break missingId;
      }

      id = R.id.firstEmoji;
      ConstraintLayout firstEmoji = rootView.findViewById(id);
      if (firstEmoji == null) {
        break missingId;
      }

      id = R.id.firstEmojiIcon;
      TextView firstEmojiIcon = rootView.findViewById(id);
      if (firstEmojiIcon == null) {
        break missingId;
      }

      id = R.id.image_view_delete;
      ImageView imageViewDelete = rootView.findViewById(id);
      if (imageViewDelete == null) {
        break missingId;
      }

      id = R.id.image_view_reply;
      ImageView imageViewReply = rootView.findViewById(id);
      if (imageViewReply == null) {
        break missingId;
      }

      id = R.id.likeButton;
      View likeButton = rootView.findViewById(id);
      if (likeButton == null) {
        break missingId;
      }
      LikeButtonBinding binding_likeButton = LikeButtonBinding.bind(likeButton);

      id = R.id.reply_edit_field;
      EditText replyEditField = rootView.findViewById(id);
      if (replyEditField == null) {
        break missingId;
      }

      id = R.id.secondEmoji;
      ConstraintLayout secondEmoji = rootView.findViewById(id);
      if (secondEmoji == null) {
        break missingId;
      }

      id = R.id.secondEmojiIcon;
      TextView secondEmojiIcon = rootView.findViewById(id);
      if (secondEmojiIcon == null) {
        break missingId;
      }

      id = R.id.text_input_reply;
      TextInputLayout textInputReply = rootView.findViewById(id);
      if (textInputReply == null) {
        break missingId;
      }

      id = R.id.text_view_reply_field_title;
      TextView textViewReplyFieldTitle = rootView.findViewById(id);
      if (textViewReplyFieldTitle == null) {
        break missingId;
      }

      id = R.id.thirdEmoji;
      ConstraintLayout thirdEmoji = rootView.findViewById(id);
      if (thirdEmoji == null) {
        break missingId;
      }

      id = R.id.thirdEmojiIcon;
      TextView thirdEmojiIcon = rootView.findViewById(id);
      if (thirdEmojiIcon == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; arguments must follow the constructor's
      // parameter order, which is checked only by type, so two swapped TextViews would still
      // compile.
      return new CommentItemBinding((ConstraintLayout) rootView, buttonReply, comment,
          commentContainer, binding_commentLikes, commenter, containerComment, divider3,
          dividerTextViewReply, emojiCounter, emojiWrapper, firstEmoji, firstEmojiIcon,
          imageViewDelete, imageViewReply, binding_likeButton, replyEditField, secondEmoji,
          secondEmojiIcon, textInputReply, textViewReplyFieldTitle, thirdEmoji, thirdEmojiIcon);
    }
    // Runs only after a break, so id holds the id whose lookup failed; it is turned into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
