/*
 * Holds the like_button layout's ConstraintLayout root plus its icon ImageView and the textView4
 * label. Every inflation ends in bind, which resolves both children in a fixed order and stops at
 * the first one that is absent.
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

public final class LikeButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final TextView textView4;

  private LikeButtonBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView likeIcon,
      @NonNull TextView textView4) {
    this.rootView = rootView;
    this.likeIcon = likeIcon;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LikeButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LikeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning this layout's own root instead of parent; addView then
    // attaches it only on request.
    View root = inflater.inflate(R.layout.like_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LikeButtonBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of the labelled block with id still holding that lookup's
    // value. For example, if the icon is found but textView4 is absent, id is left at
    // R.id.textView4 and the message names it.
    missingId: {
      id = R.id.likeIcon;
      ImageView likeIcon = rootView.findViewById(id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      // The cast requires the passed view to be a ConstraintLayout; any other root throws
      // ClassCastException here.
      return new LikeButtonBinding((ConstraintLayout) rootView, likeIcon, textView4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
