/*
 * Gives typed access to the detail_view_video layout: a CardView, a SimpleDraweeView and a
 * VideoView under a ConstraintLayout root. Inflating goes through bind, which finds the three
 * views by ID and constructs the instance only if all are present, so its fields are never null;
 * otherwise NullPointerException names the missing ID.
 */
package com.brisadex.myboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brisadex.myboss.R;

public final class DetailViewVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView playVideo;

  @NonNull
  public final SimpleDraweeView videoThumbnailDetail;

  @NonNull
  public final VideoView videoView;

  private DetailViewVideoBinding(@NonNull ConstraintLayout rootView, @NonNull CardView playVideo,
      @NonNull SimpleDraweeView videoThumbnailDetail, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.playVideo = playVideo;
    this.videoThumbnailDetail = videoThumbnailDetail;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailViewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailViewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the layout root itself instead of parent, so bind
    // searches the right tree; the attach, if asked for, follows by addView and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.detail_view_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailViewVideoBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    // If playVideo is missing, the block exits before videoThumbnailDetail or videoView are looked
    // up, and the error names playVideo.
    missingId: {
      id = R.id.playVideo;
      CardView playVideo = rootView.findViewById(id);
      if (playVideo == null) {
        break missingId;
      }

      id = R.id.videoThumbnailDetail;
      SimpleDraweeView videoThumbnailDetail = rootView.findViewById(id);
      if (videoThumbnailDetail == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      return new DetailViewVideoBinding((ConstraintLayout) rootView, playVideo, videoThumbnailDetail,
          videoView);
    }
    // Builds the error text from the resource name of the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
