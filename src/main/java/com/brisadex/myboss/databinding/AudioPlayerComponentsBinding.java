/*
 * Binds the audio_player_components layout, with its play, pause, forward and backward icons, its
 * progress SeekBar, its two time labels and an ExoPlayer PlayerView, to typed fields. inflate
 * builds the view tree from the layout and hands the root to bind. bind resolves each of the eight
 * children by ID in a fixed order and then stores them in one instance whose fields never change.
 * If any view is absent, bind throws instead, so holders of an instance can use every field
 * without null checks.
 */
package com.brisadex.myboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.brisadex.myboss.R;

public final class AudioPlayerComponentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView audiobookPlaytime;

  @NonNull
  public final SeekBar audiobookProgress;

  @NonNull
  public final TextView audiobookRemainingTime;

  @NonNull
  public final ImageView backward;

  @NonNull
  public final ImageView forward;

  @NonNull
  public final ImageView pause;

  @NonNull
  public final ImageView play;

  /**
   * A PlayerView from the ExoPlayer UI library, looked up like the plain Android views; the cast
   * is implied by the assignment type in bind.
   */
  @NonNull
  public final PlayerView stickyPlayer;

  private AudioPlayerComponentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView audiobookPlaytime, @NonNull SeekBar audiobookProgress,
      @NonNull TextView audiobookRemainingTime, @NonNull ImageView backward,
      @NonNull ImageView forward, @NonNull ImageView pause, @NonNull ImageView play,
      @NonNull PlayerView stickyPlayer) {
    this.rootView = rootView;
    this.audiobookPlaytime = audiobookPlaytime;
    this.audiobookProgress = audiobookProgress;
    this.audiobookRemainingTime = audiobookRemainingTime;
    this.backward = backward;
    this.forward = forward;
    this.pause = pause;
    this.play = play;
    this.stickyPlayer = stickyPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioPlayerComponentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false the parent may be null; with it true the parent must exist, because
   * addView is called on it directly.
   */
  @NonNull
  public static AudioPlayerComponentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's root, which bind needs. The parent, when
    // given, still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.audio_player_components, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioPlayerComponentsBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one ends in the exception below.
    int id;
    // Each check either continues to the next lookup or breaks out with id set to the view that
    // was missing. For example, a layout lacking pause fails after four successful lookups and
    // reports pause.
    missingId: {
      id = R.id.audiobookPlaytime;
      TextView audiobookPlaytime = rootView.findViewById(id);
      if (audiobookPlaytime == null) {
        break missingId;
      }

      id = R.id.audiobookProgress;
      SeekBar audiobookProgress = rootView.findViewById(id);
      if (audiobookProgress == null) {
        break missingId;
      }

      id = R.id.audiobookRemainingTime;
      TextView audiobookRemainingTime = rootView.findViewById(id);
      if (audiobookRemainingTime == null) {
        break missingId;
      }

      id = R.id.backward;
      ImageView backward = rootView.findViewById(id);
      if (backward == null) {
        break missingId;
      }

      id = R.id.forward;
      ImageView forward = rootView.findViewById(id);
      if (forward == null) {
        break missingId;
      }

      id = R.id.pause;
      ImageView pause = rootView.findViewById(id);
      if (pause == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      id = R.id.sticky_player;
      PlayerView stickyPlayer = rootView.findViewById(id);
      if (stickyPlayer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type raises
      // ClassCastException at this point.
      return new AudioPlayerComponentsBinding((ConstraintLayout) rootView, audiobookPlaytime,
          audiobookProgress, audiobookRemainingTime, backward, forward, pause, play, stickyPlayer);
    }
    // The numeric ID is resolved to its resource name so the exception text names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
