/*
 * Wraps the audiobook screen layout, including a nested player-controls layout, in typed fields.
 * inflate builds the tree and passes it to bind, which resolves each child by id. The controls
 * view is wrapped in its own AudioPlayerComponentsBinding, so callers reach those controls through
 * audioControls rather than through a plain view. A binding is only returned when all five lookups
 * succeed. Otherwise bind throws with the missing child's resource name.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.brisadex.myboss.R;

public final class FragmentAudiobookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A binding object rather than a view. bind builds it from the view whose id is audioControls.
   */
  @NonNull
  public final AudioPlayerComponentsBinding audioControls;

  @NonNull
  public final TextView audiobookDescription;

  @NonNull
  public final SimpleDraweeView audiobookImage;

  @NonNull
  public final TextView audiobookTitle;

  @NonNull
  public final ConstraintLayout mainContentLayout;

  private FragmentAudiobookBinding(@NonNull ConstraintLayout rootView,
      @NonNull AudioPlayerComponentsBinding audioControls,
      @NonNull TextView audiobookDescription, @NonNull SimpleDraweeView audiobookImage,
      @NonNull TextView audiobookTitle, @NonNull ConstraintLayout mainContentLayout) {
    this.rootView = rootView;
    this.audioControls = audioControls;
    this.audiobookDescription = audiobookDescription;
    this.audiobookImage = audiobookImage;
    this.audiobookTitle = audiobookTitle;
    this.mainContentLayout = mainContentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudiobookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudiobookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_audiobook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudiobookBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.audioControls;
      // Looked up as a plain View because its exact type is not needed here. Only the nested bind
      // call depends on what lies beneath it.
      View audioControls = rootView.findViewById(id);
      if (audioControls == null) {
        break missingId;
      }
      // Built before the remaining lookups, so if this call throws, the exception propagates from
      // here and the later ids are never checked.
      AudioPlayerComponentsBinding binding_audioControls = AudioPlayerComponentsBinding.bind(audioControls);

      id = R.id.audiobookDescription;
      TextView audiobookDescription = rootView.findViewById(id);
      if (audiobookDescription == null) {
        break missingId;
      }

      id = R.id.audiobookImage;
      SimpleDraweeView audiobookImage = rootView.findViewById(id);
      if (audiobookImage == null) {
        break missingId;
      }

      id = R.id.audiobookTitle;
      TextView audiobookTitle = rootView.findViewById(id);
      if (audiobookTitle == null) {
        break missingId;
      }

      id = R.id.main_content_layout;
      // The generic findViewById casts to ConstraintLayout. A view of another type under this id
      // therefore fails with ClassCastException at this assignment rather than reaching the null
      // check.
      ConstraintLayout mainContentLayout = rootView.findViewById(id);
      if (mainContentLayout == null) {
        break missingId;
      }

      return new FragmentAudiobookBinding((ConstraintLayout) rootView, binding_audioControls,
          audiobookDescription, audiobookImage, audiobookTitle, mainContentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
