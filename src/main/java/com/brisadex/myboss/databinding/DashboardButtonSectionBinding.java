/*
 * Holds typed references to the views of the dashboard_button_section layout: seven buttons and
 * two text views under a ConstraintLayout root. Both inflate methods inflate that layout and hand
 * the result to bind, which can also be used on an existing view. bind checks each id in a fixed
 * order, stops at the first that is missing and throws a NullPointerException with its resource
 * name; otherwise it builds the binding with the private constructor. The binding only exposes the
 * views and sets no listeners or text.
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

/**
 * Instances come only from bind, so each field is known to exist in the bound view tree.
 */
public final class DashboardButtonSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonCareers;

  @NonNull
  public final Button buttonCorporateWebsite;

  @NonNull
  public final Button buttonInstagramCeo;

  @NonNull
  public final Button buttonInvestors;

  @NonNull
  public final Button buttonLinkedinCeo;

  @NonNull
  public final Button buttonLinkedinHb;

  @NonNull
  public final Button buttonTwitterHb;

  @NonNull
  public final TextView textViewCeoSocialMedia;

  @NonNull
  public final TextView textViewCorporateChannels;

  private DashboardButtonSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonCareers, @NonNull Button buttonCorporateWebsite,
      @NonNull Button buttonInstagramCeo, @NonNull Button buttonInvestors,
      @NonNull Button buttonLinkedinCeo, @NonNull Button buttonLinkedinHb,
      @NonNull Button buttonTwitterHb, @NonNull TextView textViewCeoSocialMedia,
      @NonNull TextView textViewCorporateChannels) {
    this.rootView = rootView;
    this.buttonCareers = buttonCareers;
    this.buttonCorporateWebsite = buttonCorporateWebsite;
    this.buttonInstagramCeo = buttonInstagramCeo;
    this.buttonInvestors = buttonInvestors;
    this.buttonLinkedinCeo = buttonLinkedinCeo;
    this.buttonLinkedinHb = buttonLinkedinHb;
    this.buttonTwitterHb = buttonTwitterHb;
    this.textViewCeoSocialMedia = textViewCeoSocialMedia;
    this.textViewCorporateChannels = textViewCorporateChannels;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardButtonSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardButtonSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout parameters; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.dashboard_button_section, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardButtonSectionBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Every check assigns id before its lookup, so the value left after a break is the id that was
    // not found; for instance, if button_careers exists but button_corporate_website does not, id
    // ends as R.id.button_corporate_website.
    missingId: {
      id = R.id.button_careers;
      // findViewById's result is cast to the declared local type, so a view of another class under
      // this id raises ClassCastException here rather than the missing-view error.
      Button buttonCareers = rootView.findViewById(id);
      if (buttonCareers == null) {
        break missingId;
      }

      id = R.id.button_corporate_website;
      Button buttonCorporateWebsite = rootView.findViewById(id);
      if (buttonCorporateWebsite == null) {
        break missingId;
      }

      id = R.id.button_instagram_ceo;
      Button buttonInstagramCeo = rootView.findViewById(id);
      if (buttonInstagramCeo == null) {
        break missingId;
      }

      id = R.id.button_investors;
      Button buttonInvestors = rootView.findViewById(id);
      if (buttonInvestors == null) {
        break missingId;
      }

      id = R.id.button_linkedin_ceo;
      Button buttonLinkedinCeo = rootView.findViewById(id);
      if (buttonLinkedinCeo == null) {
        break missingId;
      }

      id = R.id.button_linkedin_hb;
      Button buttonLinkedinHb = rootView.findViewById(id);
      if (buttonLinkedinHb == null) {
        break missingId;
      }

      id = R.id.button_twitter_hb;
      Button buttonTwitterHb = rootView.findViewById(id);
      if (buttonTwitterHb == null) {
        break missingId;
      }

      id = R.id.text_view_ceo_social_media;
      TextView textViewCeoSocialMedia = rootView.findViewById(id);
      if (textViewCeoSocialMedia == null) {
        break missingId;
      }

      id = R.id.text_view_corporate_channels;
      TextView textViewCorporateChannels = rootView.findViewById(id);
      if (textViewCorporateChannels == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root cast to ConstraintLayout throws
      // ClassCastException if the layout's root is of another type.
      return new DashboardButtonSectionBinding((ConstraintLayout) rootView, buttonCareers,
          buttonCorporateWebsite, buttonInstagramCeo, buttonInvestors, buttonLinkedinCeo,
          buttonLinkedinHb, buttonTwitterHb, textViewCeoSocialMedia, textViewCorporateChannels);
    }
    // getResourceName gives the full resource name of the missing id, which the message below ends
    // with.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
