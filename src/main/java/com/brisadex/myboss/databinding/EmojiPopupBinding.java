/*
 * Gives typed access to the emoji_popup layout: seven TextViews under a ConstraintLayout root.
 * Either inflate method produces the view tree and passes it to bind; bind may also wrap an
 * existing view. Lookups run in field order and stop at the first ID not found, which is reported
 * by NullPointerException, so an instance exists only with all seven fields non-null.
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

public final class EmojiPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView angryEmoji;

  @NonNull
  public final TextView hotEmoji;

  @NonNull
  public final TextView laughEmoji;

  @NonNull
  public final TextView likeEmoji;

  @NonNull
  public final TextView loveEmoji;

  @NonNull
  public final TextView partyEmoji;

  @NonNull
  public final TextView rocketEmoji;

  private EmojiPopupBinding(@NonNull ConstraintLayout rootView, @NonNull TextView angryEmoji,
      @NonNull TextView hotEmoji, @NonNull TextView laughEmoji, @NonNull TextView likeEmoji,
      @NonNull TextView loveEmoji, @NonNull TextView partyEmoji, @NonNull TextView rocketEmoji) {
    this.rootView = rootView;
    this.angryEmoji = angryEmoji;
    this.hotEmoji = hotEmoji;
    this.laughEmoji = laughEmoji;
    this.likeEmoji = likeEmoji;
    this.loveEmoji = loveEmoji;
    this.partyEmoji = partyEmoji;
    this.rocketEmoji = rocketEmoji;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root is created without a parent, so it has no container layout params until it is added
   * somewhere.
   */
  @NonNull
  public static EmojiPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root so bind can search it; when
    // attachToParent is true the root is added to parent afterwards, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.emoji_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiPopupBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    // If only rocketEmoji is missing, the six lookups before it succeed and the error names
    // rocketEmoji.
    missingId: {
      id = R.id.angryEmoji;
      TextView angryEmoji = rootView.findViewById(id);
      if (angryEmoji == null) {
        break missingId;
      }

      id = R.id.hotEmoji;
      TextView hotEmoji = rootView.findViewById(id);
      if (hotEmoji == null) {
        break missingId;
      }

      id = R.id.laughEmoji;
      TextView laughEmoji = rootView.findViewById(id);
      if (laughEmoji == null) {
        break missingId;
      }

      id = R.id.likeEmoji;
      TextView likeEmoji = rootView.findViewById(id);
      if (likeEmoji == null) {
        break missingId;
      }

      id = R.id.loveEmoji;
      TextView loveEmoji = rootView.findViewById(id);
      if (loveEmoji == null) {
        break missingId;
      }

      id = R.id.partyEmoji;
      TextView partyEmoji = rootView.findViewById(id);
      if (partyEmoji == null) {
        break missingId;
      }

      id = R.id.rocketEmoji;
      TextView rocketEmoji = rootView.findViewById(id);
      if (rocketEmoji == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new EmojiPopupBinding((ConstraintLayout) rootView, angryEmoji, hotEmoji,
          laughEmoji, likeEmoji, loveEmoji, partyEmoji, rocketEmoji);
    }
    // id still holds the last ID tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
