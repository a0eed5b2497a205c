/*
 * Binds like_comment_numbers_detail, a ConstraintLayout holding comment and gallery counters with
 * icons, an emoji counter, and an emoji wrapper with three emoji slots, each paired with a text
 * icon. Callers either inflate through one of the overloads or bind an existing view. Both routes
 * end in bind, which resolves all twelve children before constructing the holder. The holder keeps
 * only references, so reading or changing a field acts directly on the live view tree it was bound
 * to.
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

public final class LikeCommentNumbersDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commentCountDetail;

  @NonNull
  public final ImageView commentImgDetail;

  @NonNull
  public final TextView emojiCounter;

  /**
   * Typed as ConstraintLayout, so the view at emojiWrapper's id must be a ConstraintLayout or a
   * subclass; any other widget type fails the assignment in bind with ClassCastException. The same
   * holds for the three emoji slot fields.
   */
  @NonNull
  public final ConstraintLayout emojiWrapper;

  @NonNull
  public final ConstraintLayout firstEmoji;

  @NonNull
  public final TextView firstEmojiIcon;

  @NonNull
  public final TextView galleryCountDetail;

  @NonNull
  public final ImageView galleryImgDetail;

  @NonNull
  public final ConstraintLayout secondEmoji;

  @NonNull
  public final TextView secondEmojiIcon;

  @NonNull
  public final ConstraintLayout thirdEmoji;

  @NonNull
  public final TextView thirdEmojiIcon;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; each argument is
   * therefore already known to be non-null.
   */
  private LikeCommentNumbersDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commentCountDetail, @NonNull ImageView commentImgDetail,
      @NonNull TextView emojiCounter, @NonNull ConstraintLayout emojiWrapper,
      @NonNull ConstraintLayout firstEmoji, @NonNull TextView firstEmojiIcon,
      @NonNull TextView galleryCountDetail, @NonNull ImageView galleryImgDetail,
      @NonNull ConstraintLayout secondEmoji, @NonNull TextView secondEmojiIcon,
      @NonNull ConstraintLayout thirdEmoji, @NonNull TextView thirdEmojiIcon) {
    this.rootView = rootView;
    this.commentCountDetail = commentCountDetail;
    this.commentImgDetail = commentImgDetail;
    this.emojiCounter = emojiCounter;
    this.emojiWrapper = emojiWrapper;
    this.firstEmoji = firstEmoji;
    this.firstEmojiIcon = firstEmojiIcon;
    this.galleryCountDetail = galleryCountDetail;
    this.galleryImgDetail = galleryImgDetail;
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
  public static LikeCommentNumbersDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LikeCommentNumbersDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not parent, comes back and can be handed to
    // bind; addView attaches it afterwards only when asked.
    View root = inflater.inflate(R.layout.like_comment_numbers_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LikeCommentNumbersDetailBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Twelve lookups run in field order. If, say, secondEmoji is absent, id ends at
    // R.id.secondEmoji, the four later checks are skipped, and the exception names only that view.
    // Fixing a layout may therefore reveal further missing ids one at a time.
    missingId: {
      id = R.id.comment_count_detail;
      TextView commentCountDetail = rootView.findViewById(id);
      if (commentCountDetail == null) {
        break missingId;
      }

      id = R.id.comment_img_detail;
      ImageView commentImgDetail = rootView.findViewById(id);
      if (commentImgDetail == null) {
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

      id = R.id.gallery_count_detail;
      TextView galleryCountDetail = rootView.findViewById(id);
      if (galleryCountDetail == null) {
        break missingId;
      }

      id = R.id.gallery_img_detail;
      ImageView galleryImgDetail = rootView.findViewById(id);
      if (galleryImgDetail == null) {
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

      // The root is cast rather than looked up, so the view handed to bind must itself be the
      // ConstraintLayout. The argument order must match the constructor's parameter order exactly,
      // because several parameters share a type and a swap would still compile.
      return new LikeCommentNumbersDetailBinding((ConstraintLayout) rootView, commentCountDetail,
          commentImgDetail, emojiCounter, emojiWrapper, firstEmoji, firstEmojiIcon,
          galleryCountDetail, galleryImgDetail, secondEmoji, secondEmojiIcon, thirdEmoji,
          thirdEmojiIcon);
    }
    // Reached only through a break, so id always names the first view that findViewById could not
    // find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
