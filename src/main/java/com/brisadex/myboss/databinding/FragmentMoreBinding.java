/*
 * Binds the fragment_more layout: a logout button, a version TextView, a WebView, a RecyclerView,
 * a NestedScrollView, an inner ConstraintLayout and four included rows, three of which share the
 * MoreListItemBinding type. inflate inflates the layout detached, adds it to the parent on request
 * and hands the root to bind. bind finds each ID under the root in the same order as the fields
 * and binds each include as soon as it is found. It constructs the object only when all ten views
 * exist; otherwise it throws a NullPointerException naming the first absent ID.
 */
package com.brisadex.myboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brisadex.myboss.R;

public final class FragmentMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogout;

  /**
   * contactItem, notificationItem and settingsItem are separate MoreListItemBinding instances,
   * each bound to its own included view, so the three rows are reached independently even though
   * they share one type.
   */
  @NonNull
  public final MoreListItemBinding contactItem;

  @NonNull
  public final MoreLanguageItemBinding languageItem;

  /**
   * Found by ID inside the tree, so this is a different ConstraintLayout from the private root
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout mainContentLayout;

  @NonNull
  public final NestedScrollView moreScrollView;

  @NonNull
  public final MoreListItemBinding notificationItem;

  @NonNull
  public final RecyclerView recyclerMore;

  @NonNull
  public final MoreListItemBinding settingsItem;

  @NonNull
  public final TextView versionTxt;

  @NonNull
  public final WebView webview;

  private FragmentMoreBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogout,
      @NonNull MoreListItemBinding contactItem, @NonNull MoreLanguageItemBinding languageItem,
      @NonNull ConstraintLayout mainContentLayout, @NonNull NestedScrollView moreScrollView,
      @NonNull MoreListItemBinding notificationItem, @NonNull RecyclerView recyclerMore,
      @NonNull MoreListItemBinding settingsItem, @NonNull TextView versionTxt,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.contactItem = contactItem;
    this.languageItem = languageItem;
    this.mainContentLayout = mainContentLayout;
    this.moreScrollView = moreScrollView;
    this.notificationItem = notificationItem;
    this.recyclerMore = recyclerMore;
    this.settingsItem = settingsItem;
    this.versionTxt = versionTxt;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the layout root; the parent only informs
    // LayoutParams, and attachToParent true with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    // When a lookup breaks out, id still holds that lookup's ID; for example, a layout without
    // version_txt passes the first eight checks and then reports R.id.version_txt.
    missingId: {
      id = R.id.btn_logout;
      Button btnLogout = rootView.findViewById(id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.contact_item;
      View contactItem = rootView.findViewById(id);
      if (contactItem == null) {
        break missingId;
      }
      // Binding the include right after finding it means that any exception from
      // MoreListItemBinding.bind for contact_item stops the method before language_item or any
      // later ID is checked.
      MoreListItemBinding binding_contactItem = MoreListItemBinding.bind(contactItem);

      id = R.id.language_item;
      View languageItem = rootView.findViewById(id);
      if (languageItem == null) {
        break missingId;
      }
      MoreLanguageItemBinding binding_languageItem = MoreLanguageItemBinding.bind(languageItem);

      id = R.id.main_content_layout;
      ConstraintLayout mainContentLayout = rootView.findViewById(id);
      if (mainContentLayout == null) {
        break missingId;
      }

      id = R.id.more_scroll_view;
      NestedScrollView moreScrollView = rootView.findViewById(id);
      if (moreScrollView == null) {
        break missingId;
      }

      id = R.id.notification_item;
      View notificationItem = rootView.findViewById(id);
      if (notificationItem == null) {
        break missingId;
      }
      MoreListItemBinding binding_notificationItem = MoreListItemBinding.bind(notificationItem);

      id = R.id.recycler_more;
      RecyclerView recyclerMore = rootView.findViewById(id);
      if (recyclerMore == null) {
        break missingId;
      }

      id = R.id.settings_item;
      View settingsItem = rootView.findViewById(id);
      if (settingsItem == null) {
        break missingId;
      }
      MoreListItemBinding binding_settingsItem = MoreListItemBinding.bind(settingsItem);

      id = R.id.version_txt;
      TextView versionTxt = rootView.findViewById(id);
      if (versionTxt == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // The root cast runs only after all ten lookups succeed; a root of another type gives a
      // ClassCastException instead of the missing-view error.
      return new FragmentMoreBinding((ConstraintLayout) rootView, btnLogout, binding_contactItem,
          binding_languageItem, mainContentLayout, moreScrollView, binding_notificationItem,
          recyclerMore, binding_settingsItem, versionTxt, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
