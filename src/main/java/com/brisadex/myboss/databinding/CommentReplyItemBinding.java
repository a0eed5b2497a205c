/*
 * Holds typed references to the views of the comment_reply_item layout. Both inflate methods
 * inflate that layout and pass it to bind, which can also be called on a view inflated elsewhere.
 * bind checks each required id in a fixed order starting with border_left, wraps comment_likes and
 * likeButton in their own binding objects, uses the root itself as commentContainer, and calls the
 * private constructor. The first missing id is reported by resource name in a
 * NullPointerException. Its fields match the comment item binding without the reply controls, with
 * borderLeft added.
 */
package com.brisadex.myboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brisadex.myboss.R;

/**
 * Built only by bind, since the constructor is private.
 */
public final class CommentReplyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View borderLeft;

  @NonNull
  public final TextView comment;

  /**
   * The root view itself, assigned in bind without a lookup, so it is identical to what getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout commentContainer;

  /**
   * Nested binding around the view found under comment_likes; its inner views are reached through
   * it.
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
  public final TextView emojiCounter;

  @NonNull
  public final ConstraintLayout emojiWrapper;

  @NonNull
  public final ConstraintLayout firstEmoji;

  @NonNull
  public final TextView firstEmojiIcon;

  @NonNull
  public final ImageView imageViewDelete;

  /**
   * Nested binding wrapped around the view with the likeButton id; the plain view is not kept.
   */
  @NonNull
  public final LikeButtonBinding likeButton;

  @NonNull
  public final ConstraintLayout secondEmoji;

  @NonNull
  public final TextView secondEmojiIcon;

  @NonNull
  public final ConstraintLayout thirdEmoji;

  @NonNull
  public final TextView thirdEmojiIcon;

  private CommentReplyItemBinding(@NonNull ConstraintLayout rootView, @NonNull View borderLeft,
      @NonNull TextView comment, @NonNull ConstraintLayout commentContainer,
      @NonNull LikeCommentNumbersBinding commentLikes, @NonNull TextView commenter,
      @NonNull ConstraintLayout containerComment, @NonNull View divider3,
      @NonNull TextView emojiCounter, @NonNull ConstraintLayout emojiWrapper,
      @NonNull ConstraintLayout firstEmoji, @NonNull TextView firstEmojiIcon,
      @NonNull ImageView imageViewDelete, @NonNull LikeButtonBinding likeButton,
      @NonNull ConstraintLayout secondEmoji, @NonNull TextView secondEmojiIcon,
      @NonNull ConstraintLayout thirdEmoji, @NonNull TextView thirdEmojiIcon) {
    this.rootView = rootView;
    this.borderLeft = borderLeft;
    this.comment = comment;
    this.commentContainer = commentContainer;
    this.commentLikes = commentLikes;
    this.commenter = commenter;
    this.containerComment = containerComment;
    this.divider3 = divider3;
    this.emojiCounter = emojiCounter;
    this.emojiWrapper = emojiWrapper;
    this.firstEmoji = firstEmoji;
    this.firstEmojiIcon = firstEmojiIcon;
    this.imageViewDelete = imageViewDelete;
    this.likeButton = likeButton;
    this.secondEmoji = secondEmoji;
    this.secondEmojiIcon = secondEmojiIcon;
    this.thirdEmoji = thirdEmoji;
    this.thirdEmojiIcon = thirdEmojiIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentReplyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentReplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here; attaching is done separately
    // below, and only when requested.
    View root = inflater.inflate(R.layout.comment_reply_item, parent, false);
    // A true flag with a null parent fails at addView, so a parent must be passed whenever
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentReplyItemBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Lookups run in declaration order and the block stops at the first null, so only one missing
    // id is reported even if several are absent.
    missingId: {
      id = R.id.border_left;
      View borderLeft = rootView.findViewById(id);
      if (borderLeft == null) {
        break missingId;
      }

      id = R.id.comment;
      TextView comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      // No id is set for this step; if the root is not a ConstraintLayout the cast throws
      // ClassCastException instead of the missing-view error.
      ConstraintLayout commentContainer = (ConstraintLayout) rootView;

      id = R.id.comment_likes;
      View commentLikes = rootView.findViewById(id);
      if (commentLikes == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates from here, before the later ids are looked
      // up.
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

      id = R.id.likeButton;
      View likeButton = rootView.findViewById(id);
      if (likeButton == null) {
        break missingId;
      }
      LikeButtonBinding binding_likeButton = LikeButtonBinding.bind(likeButton);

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

      // Every local is non-null by this point, which keeps the @NonNull contract of the
      // constructor's parameters.
      return new CommentReplyItemBinding((ConstraintLayout) rootView, borderLeft, comment,
          commentContainer, binding_commentLikes, commenter, containerComment, divider3,
          emojiCounter, emojiWrapper, firstEmoji, firstEmojiIcon, imageViewDelete, binding_likeButton,
          secondEmoji, secondEmojiIcon, thirdEmoji, thirdEmojiIcon);
    }
    // For example, if only thirdEmojiIcon is absent, every earlier check passes and id still holds
    // R.id.thirdEmojiIcon here, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
