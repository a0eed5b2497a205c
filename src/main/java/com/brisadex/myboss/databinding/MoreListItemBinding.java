/*
 * Binds the more_list_item layout: a ConstraintLayout root with an arrow ImageView, two divider
 * views and the item text. Both inflate overloads end in bind, which looks up the four children in
 * order and throws naming the first absent one. The container field is taken from the root itself
 * rather than found by id.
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

public final class MoreListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImg;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView itemText;

  /**
   * Refers to the same object as rootView; bind fills it from the root, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout moreListItemContainer;

  private MoreListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowImg,
      @NonNull View divider, @NonNull View divider2, @NonNull TextView itemText,
      @NonNull ConstraintLayout moreListItemContainer) {
    this.rootView = rootView;
    this.arrowImg = arrowImg;
    this.divider = divider;
    this.divider2 = divider2;
    this.itemText = itemText;
    this.moreListItemContainer = moreListItemContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the item's own root; parent, if given, only shapes its layout
    // params unless attachToParent adds it.
    View root = inflater.inflate(R.layout.more_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreListItemBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // arrow_img, divider, divider2 and item_text are checked in that order. With divider2 absent,
    // id is R.id.divider2 at the break and the item_text lookup is skipped.
    missingId: {
      id = R.id.arrow_img;
      ImageView arrowImg = rootView.findViewById(id);
      if (arrowImg == null) {
        break missingId;
      }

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

      id = R.id.item_text;
      TextView itemText = rootView.findViewById(id);
      if (itemText == null) {
        break missingId;
      }

      // This runs only after all four lookups succeeded, so it cannot lead to the missing-view
      // path; the cast fails only if the root is not a ConstraintLayout.
      ConstraintLayout moreListItemContainer = (ConstraintLayout) rootView;

      return new MoreListItemBinding((ConstraintLayout) rootView, arrowImg, divider, divider2,
          itemText, moreListItemContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
