/*
 * Binds the fragment_ceoupdate layout. inflate builds the view tree and passes its root to bind,
 * which looks up the loading spinner, scroll view, article list, search widgets and refresh layout
 * by ID and hands them to the private constructor; getRoot returns the top ConstraintLayout. A
 * missing ID ends bind with a NullPointerException that names it, so returned instances carry no
 * null fields.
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

public final class FragmentCeoupdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView. bind takes it from the root itself instead of looking
   * it up, so it can never trigger the missing-ID error.
   */
  @NonNull
  public final ConstraintLayout ceoUpdateContainer;

  @NonNull
  public final ProgressBar ceoUpdateLoadingSpinner;

  @NonNull
  public final NestedScrollView ceoUpdateScroll;

  @NonNull
  public final RecyclerView recyclerAllArticles;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final ConstraintLayout searchWrapper;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutCeoUpdate;

  private FragmentCeoupdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ceoUpdateContainer,
      @NonNull ProgressBar ceoUpdateLoadingSpinner, @NonNull NestedScrollView ceoUpdateScroll,
      @NonNull RecyclerView recyclerAllArticles, @NonNull SearchView searchView,
      @NonNull ConstraintLayout searchWrapper,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutCeoUpdate) {
    this.rootView = rootView;
    this.ceoUpdateContainer = ceoUpdateContainer;
    this.ceoUpdateLoadingSpinner = ceoUpdateLoadingSpinner;
    this.ceoUpdateScroll = ceoUpdateScroll;
    this.recyclerAllArticles = recyclerAllArticles;
    this.searchView = searchView;
    this.searchWrapper = searchWrapper;
    this.swipeRefreshLayoutCeoUpdate = swipeRefreshLayoutCeoUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCeoupdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCeoupdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the addView below rather than to the inflater, and that addView
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ceoupdate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCeoupdateBinding bind(@NonNull View rootView) {
    int id;
    // On any break, id holds the ID whose lookup returned null; the success path returns from
    // inside the block.
    missingId: {
      // No null check is needed here because this is the view passed in, not a search result. A
      // root that is not a ConstraintLayout fails on this cast with ClassCastException.
      ConstraintLayout ceoUpdateContainer = (ConstraintLayout) rootView;

      id = R.id.ceo_update_loading_spinner;
      ProgressBar ceoUpdateLoadingSpinner = (ProgressBar) rootView.findViewById(id);
      if (ceoUpdateLoadingSpinner == null) {
        break missingId;
      }

      id = R.id.ceo_update_scroll;
      NestedScrollView ceoUpdateScroll = (NestedScrollView) rootView.findViewById(id);
      if (ceoUpdateScroll == null) {
        break missingId;
      }

      id = R.id.recycler_all_articles;
      RecyclerView recyclerAllArticles = (RecyclerView) rootView.findViewById(id);
      if (recyclerAllArticles == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = (SearchView) rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.search_wrapper;
      ConstraintLayout searchWrapper = (ConstraintLayout) rootView.findViewById(id);
      if (searchWrapper == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout_ceo_update;
      SwipeRefreshLayout swipeRefreshLayoutCeoUpdate = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeRefreshLayoutCeoUpdate == null) {
        break missingId;
      }

      return new FragmentCeoupdateBinding((ConstraintLayout) rootView, ceoUpdateContainer,
          ceoUpdateLoadingSpinner, ceoUpdateScroll, recyclerAllArticles, searchView, searchWrapper,
          swipeRefreshLayoutCeoUpdate);
    }
    // getResourceName gives a package:type/entry string for the first failing lookup. For example,
    // if searchView and search_wrapper are both absent, the message names searchView, because it
    // is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
