/*
 * Holds typed references to the views of the global_fragment layout: a NestedScrollView, a
 * SearchView inside a wrapper, a loading ProgressBar, a SwipeRefreshLayout and a RecyclerView.
 * inflate creates the layout and passes its root to bind. bind finds each required child by ID in
 * a fixed order and either builds the object or throws, naming the first ID it could not find. The
 * fields are final, so a binding keeps the tree it was built from.
 */
package com.brisadex.myboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.brisadex.myboss.R;

public final class GlobalFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind casts the root itself into this field
   * instead of looking up a child.
   */
  @NonNull
  public final ConstraintLayout globalContainer;

  @NonNull
  public final ProgressBar globalLoadingSpinner;

  @NonNull
  public final NestedScrollView globalScroll;

  @NonNull
  public final RecyclerView recyclerGlobalArticles;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final ConstraintLayout searchWrapper;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutGlobal;

  private GlobalFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout globalContainer, @NonNull ProgressBar globalLoadingSpinner,
      @NonNull NestedScrollView globalScroll, @NonNull RecyclerView recyclerGlobalArticles,
      @NonNull SearchView searchView, @NonNull ConstraintLayout searchWrapper,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutGlobal) {
    this.rootView = rootView;
    this.globalContainer = globalContainer;
    this.globalLoadingSpinner = globalLoadingSpinner;
    this.globalScroll = globalScroll;
    this.recyclerGlobalArticles = recyclerGlobalArticles;
    this.searchView = searchView;
    this.searchWrapper = searchWrapper;
    this.swipeRefreshLayoutGlobal = swipeRefreshLayoutGlobal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here because attachToRoot is false. The
    // root joins the parent through addView below, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.global_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported below.
    int id;
    // A break from this labelled block skips the return and falls through to the exception, with
    // id still holding the ID of the lookup that failed. For example, if the scroll view is
    // absent, the spinner is found, id becomes R.id.global_scroll, and that resource name appears
    // in the message.
    missingId: {
      // The cast throws ClassCastException if the root is not a ConstraintLayout, before any child
      // is looked up.
      ConstraintLayout globalContainer = (ConstraintLayout) rootView;

      id = R.id.global_loading_spinner;
      ProgressBar globalLoadingSpinner = rootView.findViewById(id);
      if (globalLoadingSpinner == null) {
        break missingId;
      }

      id = R.id.global_scroll;
      NestedScrollView globalScroll = rootView.findViewById(id);
      if (globalScroll == null) {
        break missingId;
      }

      id = R.id.recycler_global_articles;
      RecyclerView recyclerGlobalArticles = rootView.findViewById(id);
      if (recyclerGlobalArticles == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.searchWrapper;
      ConstraintLayout searchWrapper = rootView.findViewById(id);
      if (searchWrapper == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout_global;
      SwipeRefreshLayout swipeRefreshLayoutGlobal = rootView.findViewById(id);
      if (swipeRefreshLayoutGlobal == null) {
        break missingId;
      }

      return new GlobalFragmentBinding((ConstraintLayout) rootView, globalContainer,
          globalLoadingSpinner, globalScroll, recyclerGlobalArticles, searchView, searchWrapper,
          swipeRefreshLayoutGlobal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
