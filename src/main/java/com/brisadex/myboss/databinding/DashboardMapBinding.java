/*
 * Gives typed access to the dashboard_map layout: one ImageView and seven TextViews under a
 * ConstraintLayout root. Both inflate methods end in bind, which can also be called on a view
 * inflated elsewhere. bind looks each view up in a fixed order and builds the instance only when
 * all eight are found, so every public field is non-null once an instance exists; otherwise it
 * throws NullPointerException naming the first missing ID.
 */
package com.brisadex.myboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brisadex.myboss.R;

public final class DashboardMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView asSales;

  @NonNull
  public final TextView euSales;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView ozSales;

  @NonNull
  public final TextView pointsOfSale;

  @NonNull
  public final TextView saSales;

  @NonNull
  public final TextView textViewWorldMapDescription;

  @NonNull
  public final TextView usaSales;

  private DashboardMapBinding(@NonNull ConstraintLayout rootView, @NonNull TextView asSales,
      @NonNull TextView euSales, @NonNull ImageView imageView, @NonNull TextView ozSales,
      @NonNull TextView pointsOfSale, @NonNull TextView saSales,
      @NonNull TextView textViewWorldMapDescription, @NonNull TextView usaSales) {
    this.rootView = rootView;
    this.asSales = asSales;
    this.euSales = euSales;
    this.imageView = imageView;
    this.ozSales = ozSales;
    this.pointsOfSale = pointsOfSale;
    this.saSales = saSales;
    this.textViewWorldMapDescription = textViewWorldMapDescription;
    this.usaSales = usaSales;
  }

  /**
   * Returns the view passed to bind, which is the layout's own root, not the parent it may have
   * been added to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is left detached.
   */
  @NonNull
  public static DashboardMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build fitting layout params, while false makes inflate
    // return the layout root itself, which bind needs; parent must be non-null whenever
    // attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.dashboard_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardMapBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out here with id still set to that view's ID; if as_sales is found
    // but eu_sales is not, the message names eu_sales.
    missingId: {
      id = R.id.as_sales;
      TextView asSales = rootView.findViewById(id);
      if (asSales == null) {
        break missingId;
      }

      id = R.id.eu_sales;
      TextView euSales = rootView.findViewById(id);
      if (euSales == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.oz_sales;
      TextView ozSales = rootView.findViewById(id);
      if (ozSales == null) {
        break missingId;
      }

      id = R.id.points_of_sale;
      TextView pointsOfSale = rootView.findViewById(id);
      if (pointsOfSale == null) {
        break missingId;
      }

      id = R.id.sa_sales;
      TextView saSales = rootView.findViewById(id);
      if (saSales == null) {
        break missingId;
      }

      id = R.id.text_view_world_map_description;
      TextView textViewWorldMapDescription = rootView.findViewById(id);
      if (textViewWorldMapDescription == null) {
        break missingId;
      }

      id = R.id.usa_sales;
      TextView usaSales = rootView.findViewById(id);
      if (usaSales == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a ConstraintLayout.
      return new DashboardMapBinding((ConstraintLayout) rootView, asSales, euSales, imageView,
          ozSales, pointsOfSale, saSales, textViewWorldMapDescription, usaSales);
    }
    // getResourceName turns the int ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
