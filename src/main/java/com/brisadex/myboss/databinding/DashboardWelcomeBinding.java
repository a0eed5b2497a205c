/*
 * Gives typed access to the dashboard_welcome layout, whose ConstraintLayout root holds a nested
 * ConstraintLayout, four TextViews named days, hours, minutes and seconds, and three further
 * TextViews. bind, reached from either inflate method or called directly on an existing view,
 * looks up the eight views in declaration order and constructs the instance only after all are
 * found. Since the constructor is private and only bind calls it, every instance has all fields
 * set and non-null; a missing view ends in NullPointerException naming its ID.
 */
package com.brisadex.myboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brisadex.myboss.R;

public final class DashboardWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A view inside the root, distinct from rootView though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutCountdown;

  @NonNull
  public final TextView days;

  @NonNull
  public final TextView hours;

  @NonNull
  public final TextView minutes;

  @NonNull
  public final TextView seconds;

  @NonNull
  public final TextView textViewTeaser;

  /**
   * welcomeMsg and welcomeMsg1 are separate views bound from the IDs welcome_msg and welcome_msg1.
   */
  @NonNull
  public final TextView welcomeMsg;

  @NonNull
  public final TextView welcomeMsg1;

  private DashboardWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutCountdown, @NonNull TextView days,
      @NonNull TextView hours, @NonNull TextView minutes, @NonNull TextView seconds,
      @NonNull TextView textViewTeaser, @NonNull TextView welcomeMsg,
      @NonNull TextView welcomeMsg1) {
    this.rootView = rootView;
    this.constraintLayoutCountdown = constraintLayoutCountdown;
    this.days = days;
    this.hours = hours;
    this.minutes = minutes;
    this.seconds = seconds;
    this.textViewTeaser = textViewTeaser;
    this.welcomeMsg = welcomeMsg;
    this.welcomeMsg1 = welcomeMsg1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but not attaching yields layout params from parent while keeping the return
    // value as the layout root; addView below performs any attach, and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.dashboard_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardWelcomeBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    // The lookups run in field order, so with both days and seconds missing the exception names
    // days, the first one tried.
    missingId: {
      id = R.id.constraint_layout_countdown;
      ConstraintLayout constraintLayoutCountdown = rootView.findViewById(id);
      if (constraintLayoutCountdown == null) {
        break missingId;
      }

      id = R.id.days;
      TextView days = rootView.findViewById(id);
      if (days == null) {
        break missingId;
      }

      id = R.id.hours;
      TextView hours = rootView.findViewById(id);
      if (hours == null) {
        break missingId;
      }

      id = R.id.minutes;
      TextView minutes = rootView.findViewById(id);
      if (minutes == null) {
        break missingId;
      }

      id = R.id.seconds;
      TextView seconds = rootView.findViewById(id);
      if (seconds == null) {
        break missingId;
      }

      id = R.id.text_view_teaser;
      TextView textViewTeaser = rootView.findViewById(id);
      if (textViewTeaser == null) {
        break missingId;
      }

      id = R.id.welcome_msg;
      TextView welcomeMsg = rootView.findViewById(id);
      if (welcomeMsg == null) {
        break missingId;
      }

      id = R.id.welcome_msg1;
      TextView welcomeMsg1 = rootView.findViewById(id);
      if (welcomeMsg1 == null) {
        break missingId;
      }

      return new DashboardWelcomeBinding((ConstraintLayout) rootView, constraintLayoutCountdown,
          days, hours, minutes, seconds, textViewTeaser, welcomeMsg, welcomeMsg1);
    }
    // Reached only by a break, with id holding the ID that lookup failed on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
