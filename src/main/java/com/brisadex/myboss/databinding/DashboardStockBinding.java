/*
 * Gives typed access to the dashboard_stock layout: a Spinner, a LineChart from the MPAndroidChart
 * library and three TextViews under a ConstraintLayout root. Callers inflate the layout or pass an
 * existing view to bind, which resolves the five views by ID in order and only then constructs the
 * instance, so no public field is ever null. The first ID not found is turned into its resource
 * name and reported through NullPointerException.
 */
package com.brisadex.myboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.brisadex.myboss.R;

public final class DashboardStockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Spinner dateSpinner;

  @NonNull
  public final LineChart stockChart;

  @NonNull
  public final TextView stockChartDesc;

  @NonNull
  public final TextView stockChartDescPercent;

  @NonNull
  public final TextView stockChartTitle;

  private DashboardStockBinding(@NonNull ConstraintLayout rootView, @NonNull Spinner dateSpinner,
      @NonNull LineChart stockChart, @NonNull TextView stockChartDesc,
      @NonNull TextView stockChartDescPercent, @NonNull TextView stockChartTitle) {
    this.rootView = rootView;
    this.dateSpinner = dateSpinner;
    this.stockChart = stockChart;
    this.stockChartDesc = stockChartDesc;
    this.stockChartDescPercent = stockChartDescPercent;
    this.stockChartTitle = stockChartTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view the layout root; the
    // attach, when requested, is done by addView so bind still gets that root.
    View root = inflater.inflate(R.layout.dashboard_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardStockBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    // findViewById searches the root and its descendants, so a view with a matching ID nested
    // anywhere in the layout satisfies each check.
    missingId: {
      id = R.id.date_spinner;
      Spinner dateSpinner = rootView.findViewById(id);
      if (dateSpinner == null) {
        break missingId;
      }

      id = R.id.stockChart;
      LineChart stockChart = rootView.findViewById(id);
      if (stockChart == null) {
        break missingId;
      }

      id = R.id.stockChartDesc;
      TextView stockChartDesc = rootView.findViewById(id);
      if (stockChartDesc == null) {
        break missingId;
      }

      id = R.id.stockChartDescPercent;
      TextView stockChartDescPercent = rootView.findViewById(id);
      if (stockChartDescPercent == null) {
        break missingId;
      }

      id = R.id.stockChartTitle;
      TextView stockChartTitle = rootView.findViewById(id);
      if (stockChartTitle == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; any other root type
      // fails with ClassCastException.
      return new DashboardStockBinding((ConstraintLayout) rootView, dateSpinner, stockChart,
          stockChartDesc, stockChartDescPercent, stockChartTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
