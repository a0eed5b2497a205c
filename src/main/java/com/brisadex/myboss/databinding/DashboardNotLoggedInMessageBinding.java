/*
 * Gives typed access to the dashboard_not_logged_in_message layout: a Button and a TextView under
 * a ConstraintLayout root. The inflate methods inflate the layout and hand the result to bind,
 * which finds both views by ID and builds the instance only if both exist, otherwise throwing
 * NullPointerException with the missing ID's name.
 */
package com.brisadex.myboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brisadex.myboss.R;

public final class DashboardNotLoggedInMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonToLogin;

  @NonNull
  public final TextView notLoggedInText;

  private DashboardNotLoggedInMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonToLogin, @NonNull TextView notLoggedInText) {
    this.rootView = rootView;
    this.buttonToLogin = buttonToLogin;
    this.notLoggedInText = notLoggedInText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardNotLoggedInMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardNotLoggedInMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root rather than parent, so bind receives the view
    // whose children it searches; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.dashboard_not_logged_in_message, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardNotLoggedInMessageBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    // button_to_login is checked first, so if both views are missing the error names
    // button_to_login.
    missingId: {
      id = R.id.button_to_login;
      Button buttonToLogin = rootView.findViewById(id);
      if (buttonToLogin == null) {
        break missingId;
      }

      id = R.id.not_logged_in_text;
      TextView notLoggedInText = rootView.findViewById(id);
      if (notLoggedInText == null) {
        break missingId;
      }

      return new DashboardNotLoggedInMessageBinding((ConstraintLayout) rootView, buttonToLogin,
          notLoggedInText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
