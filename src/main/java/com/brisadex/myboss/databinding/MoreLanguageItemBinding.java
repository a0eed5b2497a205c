/*
 * Binds the more_language_item layout: a ConstraintLayout root with two divider views, a
 * chosen-marker text and the language text. bind resolves the four looked-up children in order. It
 * takes the container field from the root view itself, so that field can never be the missing one.
 * Any absent child makes bind throw with that id's resource name instead of returning a holder.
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

public final class MoreLanguageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView moreLanguageChosen;

  /**
   * Always the same object as rootView, because bind assigns it from the root itself; changes made
   * through this field or through getRoot affect one view.
   */
  @NonNull
  public final ConstraintLayout moreLanguageItemContainer;

  @NonNull
  public final TextView moreLanguageText;

  private MoreLanguageItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull View divider2, @NonNull TextView moreLanguageChosen,
      @NonNull ConstraintLayout moreLanguageItemContainer, @NonNull TextView moreLanguageText) {
    this.rootView = rootView;
    this.divider = divider;
    this.divider2 = divider2;
    this.moreLanguageChosen = moreLanguageChosen;
    this.moreLanguageItemContainer = moreLanguageItemContainer;
    this.moreLanguageText = moreLanguageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreLanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreLanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the item's own root rather than parent, so bind gets the view it must
    // cast; addView attaches it only when requested.
    View root = inflater.inflate(R.layout.more_language_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreLanguageItemBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.more_language_chosen;
      TextView moreLanguageChosen = rootView.findViewById(id);
      if (moreLanguageChosen == null) {
        break missingId;
      }

      // The container is the root itself, so it is cast rather than searched for and cannot fail
      // the presence check. id is not touched here, and the next assignment sets it to
      // more_language_text before that lookup.
      ConstraintLayout moreLanguageItemContainer = (ConstraintLayout) rootView;

      id = R.id.more_language_text;
      TextView moreLanguageText = rootView.findViewById(id);
      if (moreLanguageText == null) {
        break missingId;
      }

      return new MoreLanguageItemBinding((ConstraintLayout) rootView, divider, divider2,
          moreLanguageChosen, moreLanguageItemContainer, moreLanguageText);
    }
    // Only a failed findViewById reaches here, so the reported id is always one of the four
    // searched children, never the container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
