/*
 * Gives typed access to the facts_figures_bar_item layout: three TextViews and a BarChart from the
 * MPAndroidChart library under a ConstraintLayout root. bind resolves the four views by ID in
 * order and constructs the instance only when every one is found, so all public fields are
 * non-null; the inflate methods inflate the layout and delegate to bind. The first missing ID is
 * reported through NullPointerException with its resource name.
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

import com.github.mikephil.charting.charts.BarChart;
import com.brisadex.myboss.R;

public final class FactsFiguresBarItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView barLegend;

  @NonNull
  public final TextView barSubtitle;

  @NonNull
  public final TextView barTitle;

  @NonNull
  public final BarChart verticalbarchartChart;

  private FactsFiguresBarItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView barLegend, @NonNull TextView barSubtitle, @NonNull TextView barTitle,
      @NonNull BarChart verticalbarchartChart) {
    this.rootView = rootView;
    this.barLegend = barLegend;
    this.barSubtitle = barSubtitle;
    this.barTitle = barTitle;
    this.verticalbarchartChart = verticalbarchartChart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FactsFiguresBarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FactsFiguresBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root, not parent, which is the view bind must
    // search; any attach happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.facts_figures_bar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FactsFiguresBarItemBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    // If barTitle is absent, barLegend and barSubtitle are found first and the error names
    // barTitle; verticalbarchart_chart is never looked up.
    missingId: {
      id = R.id.barLegend;
      TextView barLegend = rootView.findViewById(id);
      if (barLegend == null) {
        break missingId;
      }

      id = R.id.barSubtitle;
      TextView barSubtitle = rootView.findViewById(id);
      if (barSubtitle == null) {
        break missingId;
      }

      id = R.id.barTitle;
      TextView barTitle = rootView.findViewById(id);
      if (barTitle == null) {
        break missingId;
      }

      id = R.id.verticalbarchart_chart;
      BarChart verticalbarchartChart = rootView.findViewById(id);
      if (verticalbarchartChart == null) {
        break missingId;
      }

      // A non-ConstraintLayout root fails this cast with ClassCastException.
      return new FactsFiguresBarItemBinding((ConstraintLayout) rootView, barLegend, barSubtitle,
          barTitle, verticalbarchartChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
