/*
 * Binds the audiobook_list_fragment layout, a ScrollView wrapping a LinearLayout named
 * audiobookList, to typed fields. inflate creates the tree and passes it to bind. bind fetches the
 * single child by ID and returns an instance, or throws NullPointerException naming the ID if that
 * child is absent.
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

public final class AudiobookListFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The one container inside the ScrollView, looked up by ID; other code can fill it with rows.
   */
  @NonNull
  public final LinearLayout audiobookList;

  private AudiobookListFragmentBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout audiobookList) {
    this.rootView = rootView;
    this.audiobookList = audiobookList;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AudiobookListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudiobookListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the ScrollView root is returned and bound; attaching to the parent, if
    // requested, follows.
    View root = inflater.inflate(R.layout.audiobook_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudiobookListFragmentBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing the exception below is thrown.
    int id;
    missingId: {
      id = R.id.audiobookList;
      LinearLayout audiobookList = rootView.findViewById(id);
      if (audiobookList == null) {
        break missingId;
      }

      // The root is cast to ScrollView, so binding a view of any other type throws
      // ClassCastException after the lookup succeeds.
      return new AudiobookListFragmentBinding((ScrollView) rootView, audiobookList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
