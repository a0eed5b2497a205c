/*
 * Binds the horizontal_scroll_facts_figures layout, exposing its ConstraintLayout root and a
 * LinearLayout container found under R.id.facts_figures_container. Both inflate methods end in
 * bind, which looks up the container once and throws NullPointerException naming its ID if it is
 * absent. Callers then reach the container through the field instead of searching the tree.
 */
package com.brisadex.myboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brisadex.myboss.R;

public final class HorizontalScrollFactsFiguresBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout factsFiguresContainer;

  private HorizontalScrollFactsFiguresBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout factsFiguresContainer) {
    this.rootView = rootView;
    this.factsFiguresContainer = factsFiguresContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalScrollFactsFiguresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalScrollFactsFiguresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the parent lends only layout params. The addView below
    // attaches the root when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.horizontal_scroll_facts_figures, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalScrollFactsFiguresBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported below.
    int id;
    // With a single lookup, a break here always reports R.id.facts_figures_container. The cast to
    // ConstraintLayout happens only after the container is found.
    missingId: {
      id = R.id.facts_figures_container;
      LinearLayout factsFiguresContainer = rootView.findViewById(id);
      if (factsFiguresContainer == null) {
        break missingId;
      }

      return new HorizontalScrollFactsFiguresBinding((ConstraintLayout) rootView,
          factsFiguresContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
