/*
 * Wraps the facts-and-figures list item layout in typed references. inflate builds the view tree
 * from the layout resource and passes its root to bind. bind looks up seven child views by id and
 * gives them, with the root, to the private constructor. A binding is only returned when every
 * lookup succeeds, so no public field holds null. getRoot returns the same root view, which bind
 * casts to ConstraintLayout.
 */
package com.brisadex.myboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.brisadex.myboss.R;

public final class FactsFiguresListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView factsFiguresBaseline;

  @NonNull
  public final CardView factsFiguresCard;

  @NonNull
  public final TextView factsFiguresMainContent;

  @NonNull
  public final TextView factsFiguresPercent;

  @NonNull
  public final TextView factsFiguresSubtitle;

  @NonNull
  public final TextView factsFiguresTitle;

  /**
   * Chart view found in the layout. bind only checks that it exists, and this class sets no data
   * on it.
   */
  @NonNull
  public final PieChart pieChart;

  private FactsFiguresListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView factsFiguresBaseline, @NonNull CardView factsFiguresCard,
      @NonNull TextView factsFiguresMainContent, @NonNull TextView factsFiguresPercent,
      @NonNull TextView factsFiguresSubtitle, @NonNull TextView factsFiguresTitle,
      @NonNull PieChart pieChart) {
    this.rootView = rootView;
    this.factsFiguresBaseline = factsFiguresBaseline;
    this.factsFiguresCard = factsFiguresCard;
    this.factsFiguresMainContent = factsFiguresMainContent;
    this.factsFiguresPercent = factsFiguresPercent;
    this.factsFiguresSubtitle = factsFiguresSubtitle;
    this.factsFiguresTitle = factsFiguresTitle;
    this.pieChart = pieChart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attach. With no parent, the root's layout_ attributes have nothing to
   * build layout parameters from and are dropped.
   */
  @NonNull
  public static FactsFiguresListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FactsFiguresListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build the root's layout
    // parameters for that parent without adding the view. Adding happens afterwards and only on
    // request. When attachToParent is true, parent must not be null, because addView is called on
    // it.
    View root = inflater.inflate(R.layout.facts_figures_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FactsFiguresListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The checks run in field order, so when several views are absent the message names the first
    // one. For example, with both the subtitle and the chart missing, id still holds the
    // subtitle's id when the block is left.
    missingId: {
      id = R.id.factsFiguresBaseline;
      TextView factsFiguresBaseline = rootView.findViewById(id);
      if (factsFiguresBaseline == null) {
        break missingId;
      }

      id = R.id.facts_figures_card;
      CardView factsFiguresCard = rootView.findViewById(id);
      if (factsFiguresCard == null) {
        break missingId;
      }

      id = R.id.factsFiguresMainContent;
      TextView factsFiguresMainContent = rootView.findViewById(id);
      if (factsFiguresMainContent == null) {
        break missingId;
      }

      id = R.id.factsFiguresPercent;
      TextView factsFiguresPercent = rootView.findViewById(id);
      if (factsFiguresPercent == null) {
        break missingId;
      }

      id = R.id.factsFiguresSubtitle;
      TextView factsFiguresSubtitle = rootView.findViewById(id);
      if (factsFiguresSubtitle == null) {
        break missingId;
      }

      id = R.id.factsFiguresTitle;
      TextView factsFiguresTitle = rootView.findViewById(id);
      if (factsFiguresTitle == null) {
        break missingId;
      }

      id = R.id.pie_chart;
      PieChart pieChart = rootView.findViewById(id);
      if (pieChart == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even when
      // all seven children were found.
      return new FactsFiguresListItemBinding((ConstraintLayout) rootView, factsFiguresBaseline,
          factsFiguresCard, factsFiguresMainContent, factsFiguresPercent, factsFiguresSubtitle,
          factsFiguresTitle, pieChart);
    }
    // getResourceName gives the full "package:type/entry" name, e.g.
    // "com.brisadex.myboss:id/pie_chart" when only the chart is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
