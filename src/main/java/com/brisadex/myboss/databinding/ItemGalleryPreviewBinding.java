/*
 * Binds the item_gallery_preview layout for a gallery entry. It has image and video views, a play
 * icon, uploader and message text, three emoji slots with icons and a counter, and an embedded
 * like-button layout. bind is reached from both inflate methods or called directly on an existing
 * root. It looks up fourteen children by ID in a fixed order and throws NullPointerException
 * naming the first one absent. The like button is held as a nested LikeButtonBinding built from
 * the view under R.id.likeButton.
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

public final class ItemGalleryPreviewBinding implements ViewBinding {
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
  public final ImageView imageViewGalleryItem;

  @NonNull
  public final ImageView imageViewPlay;

  /**
   * A nested binding, not a widget. It is created by LikeButtonBinding.bind from the view found
   * under R.id.likeButton, and code reaches the like button's inner views through it.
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

  private ItemGalleryPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emojiCounter, @NonNull ConstraintLayout emojiWrapper,
      @NonNull ConstraintLayout firstEmoji, @NonNull TextView firstEmojiIcon,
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
  public static ItemGalleryPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params because attachToRoot is false. addView
    // below attaches the root when attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_gallery_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported below.
    int id;
    // A break skips the constructor and falls through to the exception with id still holding the
    // failed lookup. For example, if emoji_counter through image_view_play are found but
    // likeButton is absent, id is R.id.likeButton at the break, that name is reported, and views
    // later in the order are never searched.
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
      // Only presence is checked on this plain View. LikeButtonBinding.bind on the next line
      // resolves its children, and any exception it throws ends this method before the remaining
      // lookups.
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

      // The cast to ConstraintLayout runs only after all fourteen lookups succeed. A root of
      // another type throws ClassCastException rather than the missing-view error.
      return new ItemGalleryPreviewBinding((ConstraintLayout) rootView, emojiCounter, emojiWrapper,
          firstEmoji, firstEmojiIcon, imageViewGalleryItem, imageViewPlay, binding_likeButton,
          secondEmoji, secondEmojiIcon, textViewMessage, textViewUploader, thirdEmoji,
          thirdEmojiIcon, videoViewGalleryItem);
    }
    // getResourceName maps the numeric id to its package:type/entry name. A missing
    // R.id.video_view_gallery_item therefore produces a message ending in
    // id/video_view_gallery_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
