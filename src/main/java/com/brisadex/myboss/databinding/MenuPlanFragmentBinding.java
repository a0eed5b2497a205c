/*
 * Binds menu_plan_fragment, whose root is a ScrollView, exposing three LinearLayout containers, a
 * loading ProgressBar, two text views and two plain views. inflate always calls bind on the new
 * root. bind resolves the eight children in field order before building the holder and throws with
 * the id's name at the first absent one.
 */
package com.brisadex.myboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brisadex.myboss.R;

public final class MenuPlanFragmentBinding implements ViewBinding {
  /**
   * Typed ScrollView; bind casts the given view to it, so binding any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout additionalInformationWrapper;

  @NonNull
  public final LinearLayout menuContent;

  @NonNull
  public final ProgressBar menuPlanLoadingSpinner;

  @NonNull
  public final LinearLayout menuPlanWrapper;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  /**
   * view and view2 are typed as plain View, so any widget at these ids satisfies the lookup; only
   * their presence is checked.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  private MenuPlanFragmentBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout additionalInformationWrapper, @NonNull LinearLayout menuContent,
      @NonNull ProgressBar menuPlanLoadingSpinner, @NonNull LinearLayout menuPlanWrapper,
      @NonNull TextView textView6, @NonNull TextView textView7, @NonNull View view,
      @NonNull View view2) {
    this.rootView = rootView;
    this.additionalInformationWrapper = additionalInformationWrapper;
    this.menuContent = menuContent;
    this.menuPlanLoadingSpinner = menuPlanLoadingSpinner;
    this.menuPlanWrapper = menuPlanWrapper;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.view = view;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuPlanFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuPlanFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's root so bind can cast it; parent only
    // supplies layout params unless attachToParent adds it.
    View root = inflater.inflate(R.layout.menu_plan_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuPlanFragmentBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // If menuContent is absent, the break happens with id equal to R.id.menuContent after
    // additionalInformationWrapper was already found; the spinner and every later view go
    // unchecked.
    missingId: {
      id = R.id.additionalInformationWrapper;
      LinearLayout additionalInformationWrapper = rootView.findViewById(id);
      if (additionalInformationWrapper == null) {
        break missingId;
      }

      id = R.id.menuContent;
      LinearLayout menuContent = rootView.findViewById(id);
      if (menuContent == null) {
        break missingId;
      }

      id = R.id.menuPlanLoadingSpinner;
      ProgressBar menuPlanLoadingSpinner = rootView.findViewById(id);
      if (menuPlanLoadingSpinner == null) {
        break missingId;
      }

      id = R.id.menuPlanWrapper;
      LinearLayout menuPlanWrapper = rootView.findViewById(id);
      if (menuPlanWrapper == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.view;
      // This lookup fails only when no view under rootView carries R.id.view, whatever its widget
      // type.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // The two TextViews and the two Views share types, so swapping their positions here would
      // still compile.
      return new MenuPlanFragmentBinding((ScrollView) rootView, additionalInformationWrapper,
          menuContent, menuPlanLoadingSpinner, menuPlanWrapper, textView6, textView7, view, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
