/*
 * Binds the activity_main layout to typed fields, so callers can reach its toolbar, bottom
 * navigation, search, add, login and share icons and text views without their own findViewById
 * calls. A caller gets an instance from one of the inflate overloads, which inflate the layout and
 * pass the result to bind. A caller can also call bind directly on a view already inflated from
 * this layout. bind looks up each child by ID and stores them all in one instance whose fields
 * never change, and it throws when any required view is absent, so every public field is non-null
 * once an instance exists.
 */
package com.brisadex.myboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.brisadex.myboss.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancelSearchBtn;

  /**
   * This is the root view itself, not a separate child: bind assigns the cast root here, so this
   * field and getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout factsFiguresContainer;

  @NonNull
  public final ImageView imageShareCard;

  @NonNull
  public final ImageView imageViewAdd;

  @NonNull
  public final ImageView imageViewLogin;

  @NonNull
  public final LinearLayout layoutBackNavigation;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final ImageView searchBtn;

  @NonNull
  public final TextView textSaveCard;

  @NonNull
  public final TextView textViewLanguage;

  @NonNull
  public final TextView textViewNavigationLink;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cancelSearchBtn, @NonNull ConstraintLayout factsFiguresContainer,
      @NonNull ImageView imageShareCard, @NonNull ImageView imageViewAdd,
      @NonNull ImageView imageViewLogin, @NonNull LinearLayout layoutBackNavigation,
      @NonNull BottomNavigationView navView, @NonNull ImageView searchBtn,
      @NonNull TextView textSaveCard, @NonNull TextView textViewLanguage,
      @NonNull TextView textViewNavigationLink, @NonNull TextView textViewTitle,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cancelSearchBtn = cancelSearchBtn;
    this.factsFiguresContainer = factsFiguresContainer;
    this.imageShareCard = imageShareCard;
    this.imageViewAdd = imageViewAdd;
    this.imageViewLogin = imageViewLogin;
    this.layoutBackNavigation = layoutBackNavigation;
    this.navView = navView;
    this.searchBtn = searchBtn;
    this.textSaveCard = textSaveCard;
    this.textViewLanguage = textViewLanguage;
    this.textViewNavigationLink = textViewNavigationLink;
    this.textViewTitle = textViewTitle;
    this.toolbar = toolbar;
  }

  /**
   * Returns the top view of the layout, which the caller puts on screen; the child fields all sit
   * inside it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * parent view.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attach false so the returned view is the layout's own root rather than
    // the parent. The parent is still passed so the root's layout parameters are built from it,
    // and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one ends in the exception below.
    int id;
    // Every failed lookup breaks out of this labelled block, skipping the constructor, with id
    // still holding the ID that was not found. For example, if nav_view is absent, the five
    // lookups before it succeed and the message names nav_view.
    missingId: {
      id = R.id.cancelSearch_btn;
      ImageView cancelSearchBtn = rootView.findViewById(id);
      if (cancelSearchBtn == null) {
        break missingId;
      }

      // No lookup is needed for the container because it is the root cast to ConstraintLayout. A
      // root of another type throws ClassCastException here, before the remaining lookups run.
      ConstraintLayout factsFiguresContainer = (ConstraintLayout) rootView;

      id = R.id.image_share_card;
      ImageView imageShareCard = rootView.findViewById(id);
      if (imageShareCard == null) {
        break missingId;
      }

      id = R.id.image_view_add;
      ImageView imageViewAdd = rootView.findViewById(id);
      if (imageViewAdd == null) {
        break missingId;
      }

      id = R.id.image_view_login;
      ImageView imageViewLogin = rootView.findViewById(id);
      if (imageViewLogin == null) {
        break missingId;
      }

      id = R.id.layout_back_navigation;
      LinearLayout layoutBackNavigation = rootView.findViewById(id);
      if (layoutBackNavigation == null) {
        break missingId;
      }

      id = R.id.nav_view;
      BottomNavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.search_btn;
      ImageView searchBtn = rootView.findViewById(id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.text_save_card;
      TextView textSaveCard = rootView.findViewById(id);
      if (textSaveCard == null) {
        break missingId;
      }

      id = R.id.text_view_language;
      TextView textViewLanguage = rootView.findViewById(id);
      if (textViewLanguage == null) {
        break missingId;
      }

      id = R.id.text_view_navigation_link;
      TextView textViewNavigationLink = rootView.findViewById(id);
      if (textViewNavigationLink == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, cancelSearchBtn,
          factsFiguresContainer, imageShareCard, imageViewAdd, imageViewLogin,
          layoutBackNavigation, navView, searchBtn, textSaveCard, textViewLanguage,
          textViewNavigationLink, textViewTitle, toolbar);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
