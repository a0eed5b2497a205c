/*
 * Binds the like_comment_numbers layout, exposing a comment counter and icon and a gallery counter
 * and icon under a ConstraintLayout root. The single-argument inflate delegates to the
 * three-argument form, which inflates the layout and passes the view to bind. bind checks the four
 * children in declaration order and only then constructs the holder; otherwise it throws, naming
 * the first absent id.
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

public final class LikeCommentNumbersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final ImageView commentImg;

  @NonNull
  public final TextView galleryCount;

  @NonNull
  public final ImageView galleryImg;

  private LikeCommentNumbersBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commentCount, @NonNull ImageView commentImg,
      @NonNull TextView galleryCount, @NonNull ImageView galleryImg) {
    this.rootView = rootView;
    this.commentCount = commentCount;
    this.commentImg = commentImg;
    this.galleryCount = galleryCount;
    this.galleryImg = galleryImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LikeCommentNumbersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LikeCommentNumbersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new root so bind receives it; parent, when present, is
    // used only to produce matching layout params.
    View root = inflater.inflate(R.layout.like_comment_numbers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LikeCommentNumbersBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Lookups run in the order comment_count, comment_img, gallery_count, gallery_img. A failure
    // at gallery_count, for example, leaves id set to R.id.gallery_count, and the later
    // gallery_img check never runs.
    missingId: {
      id = R.id.comment_count;
      TextView commentCount = rootView.findViewById(id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.comment_img;
      ImageView commentImg = rootView.findViewById(id);
      if (commentImg == null) {
        break missingId;
      }

      id = R.id.gallery_count;
      TextView galleryCount = rootView.findViewById(id);
      if (galleryCount == null) {
        break missingId;
      }

      id = R.id.gallery_img;
      ImageView galleryImg = rootView.findViewById(id);
      if (galleryImg == null) {
        break missingId;
      }

      return new LikeCommentNumbersBinding((ConstraintLayout) rootView, commentCount, commentImg,
          galleryCount, galleryImg);
    }
    // getResourceName renders the id as package:type/entry text, so the message reads like
    // com.brisadex.myboss:id/gallery_count; it throws Resources.NotFoundException instead if the
    // id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
