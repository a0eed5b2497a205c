/*
 * Binds more_grouped_items, a ConstraintLayout root with a title TextView and a RecyclerView.
 * Inflation goes through bind, which requires both children by id. The holder only stores the
 * views and sets nothing on them.
 */
package com.brisadex.myboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brisadex.myboss.R;

public final class MoreGroupedItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView moreGroupedTitle;

  /**
   * bind assigns this from a lookup typed as RecyclerView, so the view at this id must be a
   * RecyclerView or a subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final RecyclerView recyclerMoreGrouped;

  private MoreGroupedItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView moreGroupedTitle, @NonNull RecyclerView recyclerMoreGrouped) {
    this.rootView = rootView;
    this.moreGroupedTitle = moreGroupedTitle;
    this.recyclerMoreGrouped = recyclerMoreGrouped;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreGroupedItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreGroupedItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new root for bind; addView attaches it only on request.
    View root = inflater.inflate(R.layout.more_grouped_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreGroupedItemsBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // The title is checked first. If it is absent, id stays R.id.more_grouped_title and the
    // RecyclerView lookup is never attempted.
    missingId: {
      id = R.id.more_grouped_title;
      TextView moreGroupedTitle = rootView.findViewById(id);
      if (moreGroupedTitle == null) {
        break missingId;
      }

      id = R.id.recycler_more_grouped;
      RecyclerView recyclerMoreGrouped = rootView.findViewById(id);
      if (recyclerMoreGrouped == null) {
        break missingId;
      }

      return new MoreGroupedItemsBinding((ConstraintLayout) rootView, moreGroupedTitle,
          recyclerMoreGrouped);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
