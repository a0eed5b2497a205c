/*
 * Binds the all_items_list_item layout, which holds a title, a footnote and a RecyclerView, to
 * typed fields. inflate creates the view tree and calls bind, and bind finds the three children
 * under the root by ID. If any child is missing, bind throws NullPointerException naming the
 * missing ID, so a constructed instance always holds non-null views.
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

public final class AllItemsListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allItemsTitle;

  @NonNull
  public final TextView footnote;

  @NonNull
  public final RecyclerView recyclerFactsFiguresNew;

  private AllItemsListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allItemsTitle, @NonNull TextView footnote,
      @NonNull RecyclerView recyclerFactsFiguresNew) {
    this.rootView = rootView;
    this.allItemsTitle = allItemsTitle;
    this.footnote = footnote;
    this.recyclerFactsFiguresNew = recyclerFactsFiguresNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllItemsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllItemsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses attach false so the layout root, not the parent, comes back; the parent only
    // supplies layout parameters, and attaching happens afterwards on request.
    View root = inflater.inflate(R.layout.all_items_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllItemsListItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one ends in the exception below.
    int id;
    // The lookups run in a fixed order, so when several IDs are missing only the first one is
    // reported; break leaves id set to that ID.
    missingId: {
      id = R.id.all_items_title;
      TextView allItemsTitle = rootView.findViewById(id);
      if (allItemsTitle == null) {
        break missingId;
      }

      id = R.id.footnote;
      TextView footnote = rootView.findViewById(id);
      if (footnote == null) {
        break missingId;
      }

      id = R.id.recycler_facts_figures_new;
      RecyclerView recyclerFactsFiguresNew = rootView.findViewById(id);
      if (recyclerFactsFiguresNew == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even after all
      // three lookups succeed.
      return new AllItemsListItemBinding((ConstraintLayout) rootView, allItemsTitle, footnote,
          recyclerFactsFiguresNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
