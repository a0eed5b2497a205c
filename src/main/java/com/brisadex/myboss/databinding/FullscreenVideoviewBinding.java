/*
 * Binds the fullscreen_videoview layout, a ConstraintLayout root holding one required VideoView,
 * to typed fields. Either inflate overload inflates the layout detached, optionally adds it to a
 * parent, and calls bind. bind returns the binding, or throws a NullPointerException naming
 * videoViewFullscreen when that ID is not found under the root.
 */
package com.brisadex.myboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brisadex.myboss.R;

public final class FullscreenVideoviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VideoView videoViewFullscreen;

  private FullscreenVideoviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull VideoView videoViewFullscreen) {
    this.rootView = rootView;
    this.videoViewFullscreen = videoViewFullscreen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullscreenVideoviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullscreenVideoviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false means bind receives the layout root rather than the parent;
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.fullscreen_videoview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullscreenVideoviewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.videoViewFullscreen;
      VideoView videoViewFullscreen = rootView.findViewById(id);
      if (videoViewFullscreen == null) {
        break missingId;
      }

      // The root cast comes after the VideoView is found, so a root that is not a ConstraintLayout
      // throws a ClassCastException here.
      return new FullscreenVideoviewBinding((ConstraintLayout) rootView, videoViewFullscreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
