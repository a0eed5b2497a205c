/*
 * Binds the audiobook_list_item layout, a ConstraintLayout holding one title TextView, to typed
 * fields. inflate builds the view and calls bind. bind finds audiobookTitle by ID and returns an
 * instance holding it, or throws NullPointerException naming the ID when the view is missing.
 */
package com.brisadex.myboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brisadex.myboss.R;

public final class AudiobookListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView audiobookTitle;

  private AudiobookListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView audiobookTitle) {
    this.rootView = rootView;
    this.audiobookTitle = audiobookTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudiobookListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false; true calls addView on the parent
   * directly.
   */
  @NonNull
  public static AudiobookListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the item's own root for bind, while a given parent still
    // provides its layout parameters.
    View root = inflater.inflate(R.layout.audiobook_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudiobookListItemBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing the exception below is thrown.
    int id;
    // On a missing title the break skips the constructor and leaves id set for the error message
    // below.
    missingId: {
      id = R.id.audiobookTitle;
      TextView audiobookTitle = rootView.findViewById(id);
      if (audiobookTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException.
      return new AudiobookListItemBinding((ConstraintLayout) rootView, audiobookTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
