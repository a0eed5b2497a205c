/*
 * Holds typed references to the views of the fragment_dashboard layout so callers need not look
 * them up by ID. Callers get an instance from inflate, which inflates the layout and passes its
 * root to bind, or from bind directly on a tree that is already inflated. bind resolves each
 * required ID under the root and wraps six included sub-layouts in their own binding objects. It
 * calls the private constructor only after all of that succeeds, so an instance never holds a
 * missing view. Nothing changes after construction, and getRoot returns the top ConstraintLayout.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.brisadex.myboss.R;

public final class FragmentDashboardBinding implements ViewBinding {
  /**
   * Top of the inflated tree; it is kept private and reached only through getRoot, which meets the
   * ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutAction;

  /**
   * Included layouts are stored as binding objects rather than raw Views, so their inner views are
   * reached through a second field access on the nested binding.
   */
  @NonNull
  public final CeoListNormalItemBinding includeArticleItem;

  @NonNull
  public final DashboardButtonSectionBinding includeButtonSection;

  @NonNull
  public final DashboardWelcomeBinding includeWelcomeHeader;

  @NonNull
  public final DashboardMapBinding map;

  @NonNull
  public final DashboardNotLoggedInMessageBinding notLoggedInYet;

  @NonNull
  public final RecyclerView recyclerAllItems;

  @NonNull
  public final DashboardStockBinding stock;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutDashboard;

  @NonNull
  public final TextView textViewActionTitle;

  @NonNull
  public final TextView textViewCorporateNews;

  @NonNull
  public final TextView textViewResults;

  /**
   * Private so that every instance passes through bind, which has already checked that each
   * argument is non-null; the constructor itself only assigns.
   */
  private FragmentDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutAction,
      @NonNull CeoListNormalItemBinding includeArticleItem,
      @NonNull DashboardButtonSectionBinding includeButtonSection,
      @NonNull DashboardWelcomeBinding includeWelcomeHeader, @NonNull DashboardMapBinding map,
      @NonNull DashboardNotLoggedInMessageBinding notLoggedInYet,
      @NonNull RecyclerView recyclerAllItems, @NonNull DashboardStockBinding stock,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutDashboard, @NonNull TextView textViewActionTitle,
      @NonNull TextView textViewCorporateNews, @NonNull TextView textViewResults) {
    this.rootView = rootView;
    this.constraintLayoutAction = constraintLayoutAction;
    this.includeArticleItem = includeArticleItem;
    this.includeButtonSection = includeButtonSection;
    this.includeWelcomeHeader = includeWelcomeHeader;
    this.map = map;
    this.notLoggedInYet = notLoggedInYet;
    this.recyclerAllItems = recyclerAllItems;
    this.stock = stock;
    this.swipeRefreshLayoutDashboard = swipeRefreshLayoutDashboard;
    this.textViewActionTitle = textViewActionTitle;
    this.textViewCorporateNews = textViewCorporateNews;
    this.textViewResults = textViewResults;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root stays detached and, as LayoutInflater does with a null
   * root, the layout_ attributes on the root element produce no LayoutParams.
   */
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent, when given, only supplies LayoutParams for the
    // root; attaching happens by hand below so that bind always receives the layout root and never
    // the parent.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    // With attachToParent true, parent must be non-null, otherwise parent.addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    // Labeled block: any break skips the return and falls to the error path with id still holding
    // the ID being checked, for example R.id.map when the map include is absent.
    missingId: {
      id = R.id.constraint_layout_action;
      ConstraintLayout constraintLayoutAction = rootView.findViewById(id);
      if (constraintLayoutAction == null) {
        break missingId;
      }

      id = R.id.include_article_item;
      View includeArticleItem = rootView.findViewById(id);
      if (includeArticleItem == null) {
        break missingId;
      }
      // Each nested binding is built as soon as its view is found, so any exception from a nested
      // bind surfaces before the later IDs are checked.
      CeoListNormalItemBinding binding_includeArticleItem = CeoListNormalItemBinding.bind(includeArticleItem);

      id = R.id.include_button_section;
      View includeButtonSection = rootView.findViewById(id);
      if (includeButtonSection == null) {
        break missingId;
      }
      DashboardButtonSectionBinding binding_includeButtonSection = DashboardButtonSectionBinding.bind(includeButtonSection);

      id = R.id.include_welcome_header;
      View includeWelcomeHeader = rootView.findViewById(id);
      if (includeWelcomeHeader == null) {
        break missingId;
      }
      DashboardWelcomeBinding binding_includeWelcomeHeader = DashboardWelcomeBinding.bind(includeWelcomeHeader);

      id = R.id.map;
      View map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }
      DashboardMapBinding binding_map = DashboardMapBinding.bind(map);

      id = R.id.not_logged_in_yet;
      View notLoggedInYet = rootView.findViewById(id);
      if (notLoggedInYet == null) {
        break missingId;
      }
      DashboardNotLoggedInMessageBinding binding_notLoggedInYet = DashboardNotLoggedInMessageBinding.bind(notLoggedInYet);

      id = R.id.recycler_all_items;
      RecyclerView recyclerAllItems = rootView.findViewById(id);
      if (recyclerAllItems == null) {
        break missingId;
      }

      id = R.id.stock;
      View stock = rootView.findViewById(id);
      if (stock == null) {
        break missingId;
      }
      DashboardStockBinding binding_stock = DashboardStockBinding.bind(stock);

      id = R.id.swipe_refresh_layout_dashboard;
      SwipeRefreshLayout swipeRefreshLayoutDashboard = rootView.findViewById(id);
      if (swipeRefreshLayoutDashboard == null) {
        break missingId;
      }

      id = R.id.text_view_action_title;
      TextView textViewActionTitle = rootView.findViewById(id);
      if (textViewActionTitle == null) {
        break missingId;
      }

      id = R.id.text_view_corporate_news;
      TextView textViewCorporateNews = rootView.findViewById(id);
      if (textViewCorporateNews == null) {
        break missingId;
      }

      id = R.id.text_view_results;
      TextView textViewResults = rootView.findViewById(id);
      if (textViewResults == null) {
        break missingId;
      }

      // The root cast runs only after all twelve lookups succeed; a root that is not a
      // ConstraintLayout fails here with a ClassCastException rather than the missing-view error.
      return new FragmentDashboardBinding((ConstraintLayout) rootView, constraintLayoutAction,
          binding_includeArticleItem, binding_includeButtonSection, binding_includeWelcomeHeader,
          binding_map, binding_notLoggedInYet, recyclerAllItems, binding_stock,
          swipeRefreshLayoutDashboard, textViewActionTitle, textViewCorporateNews, textViewResults);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the XML ID instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
