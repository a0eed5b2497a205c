/*
 * Wraps the horizontal_gallery_item layout, whose root is itself a SimpleDraweeView with no child
 * views to look up, so the binding holds only that root.
 */
package com.brisadex.myboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brisadex.myboss.R;

public final class HorizontalGalleryItemBinding implements ViewBinding {
  @NonNull
  private final SimpleDraweeView rootView;

  private HorizontalGalleryItemBinding(@NonNull SimpleDraweeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SimpleDraweeView getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only. The root is attached by addView below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.horizontal_gallery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalGalleryItemBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, the only checks are this explicit null test and the
    // cast below. The cast throws ClassCastException if the root is not a SimpleDraweeView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HorizontalGalleryItemBinding((SimpleDraweeView) rootView);
  }
}
