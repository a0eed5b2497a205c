/*
 * Binds the item_gallery layout for one gallery entry. It has image and video views, play and
 * delete icons, uploader and message text, three emoji slots with their icons and a counter, and
 * an embedded like-button layout. inflate creates the tree and passes it to bind, which looks up
 * fifteen children by ID in a fixed order and throws NullPointerException naming the first one
 * absent. The like button is held as a nested LikeButtonBinding built from the view found under
 * R.id.likeButton, and its own children are reached through that object.
 */
package com.brisadex.myboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brisadex.myboss.R;

public final class ItemGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
  public final ImageView imageViewGalleryItem;

  @NonNull
  public final ImageView imageViewPlay;

  /**
   * Holds a nested binding rather than a widget. It is built by LikeButtonBinding.bind from the
   * view found under R.id.likeButton, so code reaches the like button's inner views through this
   * object.
   */
  @NonNull
  public final LikeButtonBinding likeButton;

  @NonNull
  public final ConstraintLayout secondEmoji;

  @NonNull
  public final TextView secondEmojiIcon;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final TextView textViewUploader;

  @NonNull
  public final ConstraintLayout thirdEmoji;

  @NonNull
  public final TextView thirdEmojiIcon;

  @NonNull
  public final VideoView videoViewGalleryItem;

  private ItemGalleryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emojiCounter,
      @NonNull ConstraintLayout emojiWrapper, @NonNull ConstraintLayout firstEmoji,
      @NonNull TextView firstEmojiIcon, @NonNull ImageView imageViewDelete,
      @NonNull ImageView imageViewGalleryItem, @NonNull ImageView imageViewPlay,
      @NonNull LikeButtonBinding likeButton, @NonNull ConstraintLayout secondEmoji,
      @NonNull TextView secondEmojiIcon, @NonNull TextView textViewMessage,
      @NonNull TextView textViewUploader, @NonNull ConstraintLayout thirdEmoji,
      @NonNull TextView thirdEmojiIcon, @NonNull VideoView videoViewGalleryItem) {
    this.rootView = rootView;
    this.emojiCounter = emojiCounter;
    this.emojiWrapper = emojiWrapper;
    this.firstEmoji = firstEmoji;
    this.firstEmojiIcon = firstEmojiIcon;
    this.imageViewDelete = imageViewDelete;
    this.imageViewGalleryItem = imageViewGalleryItem;
    this.imageViewPlay = imageViewPlay;
    this.likeButton = likeButton;
    this.secondEmoji = secondEmoji;
    this.secondEmojiIcon = secondEmojiIcon;
    this.textViewMessage = textViewMessage;
    this.textViewUploader = textViewUploader;
    this.thirdEmoji = thirdEmoji;
    this.thirdEmojiIcon = thirdEmojiIcon;
    this.videoViewGalleryItem = videoViewGalleryItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the parent only lends layout params to the root. The root is
    // added through addView below when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported below.
    int id;
    // A break from this labelled block skips the constructor call and reaches the exception with
    // id still set to the failed lookup. For example, if every view through image_view_play is
    // found but the delete icon is absent, the break happens at R.id.image_view_delete, and later
    // views are never searched.
    missingId: {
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

      id = R.id.image_view_gallery_item;
      ImageView imageViewGalleryItem = rootView.findViewById(id);
      if (imageViewGalleryItem == null) {
        break missingId;
      }

      id = R.id.image_view_play;
      ImageView imageViewPlay = rootView.findViewById(id);
      if (imageViewPlay == null) {
        break missingId;
      }

      id = R.id.likeButton;
      // Fetched as a plain View because only its presence is checked here. Its typed children are
      // resolved by LikeButtonBinding.bind on the next line, and any exception from that call
      // leaves this method before the later lookups run.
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

      id = R.id.text_view_message;
      TextView textViewMessage = rootView.findViewById(id);
      if (textViewMessage == null) {
        break missingId;
      }

      id = R.id.text_view_uploader;
      TextView textViewUploader = rootView.findViewById(id);
      if (textViewUploader == null) {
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

      id = R.id.video_view_gallery_item;
      VideoView videoViewGalleryItem = rootView.findViewById(id);
      if (videoViewGalleryItem == null) {
        break missingId;
      }

      // The root is cast only now, after every child lookup has succeeded. A root that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-view error.
      return new ItemGalleryBinding((ConstraintLayout) rootView, emojiCounter, emojiWrapper,
          firstEmoji, firstEmojiIcon, imageViewDelete, imageViewGalleryItem, imageViewPlay,
          binding_likeButton, secondEmoji, secondEmojiIcon, textViewMessage, textViewUploader,
          thirdEmoji, thirdEmojiIcon, videoViewGalleryItem);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view. For example, a missing R.id.image_view_play yields a message ending in
    // id/image_view_play.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
