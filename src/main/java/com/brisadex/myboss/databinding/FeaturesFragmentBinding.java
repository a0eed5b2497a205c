/*
 * Wraps the features screen layout, a ScrollView holding one LinearLayout, so callers reach that
 * container as featuresCardList. inflate creates the tree and passes it to bind. bind checks the
 * single child and returns the binding, or throws with the child's full resource name.
 */
package com.brisadex.myboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brisadex.myboss.R;

public final class FeaturesFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Reached as a field so callers can add children to the list. This class adds none itself.
   */
  @NonNull
  public final LinearLayout featuresCardList;

  private FeaturesFragmentBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout featuresCardList) {
    this.rootView = rootView;
    this.featuresCardList = featuresCardList;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeaturesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.features_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeaturesFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.features_card_list;
      LinearLayout featuresCardList = rootView.findViewById(id);
      if (featuresCardList == null) {
        break missingId;
      }

      // The root must be the ScrollView itself. Passing any other view type makes this cast throw
      // ClassCastException.
      return new FeaturesFragmentBinding((ScrollView) rootView, featuresCardList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
