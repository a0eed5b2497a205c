/*
 * Binds the bottom_sheet_dialog layout, a LinearLayout with two LinearLayout rows for English and
 * German and three plain views, to typed fields. inflate creates the tree and hands it to bind.
 * bind resolves the five children by ID in a fixed order and returns an instance only when all are
 * present. Otherwise it throws NullPointerException naming the first missing ID.
 */
package com.brisadex.myboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brisadex.myboss.R;

public final class BottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so findViewById needs no narrower type for this field or the two after
   * it.
   */
  @NonNull
  public final View d1;

  @NonNull
  public final View d2;

  @NonNull
  public final View divider4;

  @NonNull
  public final LinearLayout languageEnglish;

  @NonNull
  public final LinearLayout languageGerman;

  private BottomSheetDialogBinding(@NonNull LinearLayout rootView, @NonNull View d1,
      @NonNull View d2, @NonNull View divider4, @NonNull LinearLayout languageEnglish,
      @NonNull LinearLayout languageGerman) {
    this.rootView = rootView;
    this.d1 = d1;
    this.d2 = d2;
    this.divider4 = divider4;
    this.languageEnglish = languageEnglish;
    this.languageGerman = languageGerman;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is called on it without a
   * check.
   */
  @NonNull
  public static BottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes inflate return the LinearLayout root itself, which bind casts; any
    // attaching is done separately afterwards.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one ends in the exception below.
    int id;
    // Lookups go d1, d2, divider4, language_english, language_german. For example, if only
    // language_german is missing, the first four succeed and the message names language_german.
    missingId: {
      id = R.id.d1;
      View d1 = rootView.findViewById(id);
      if (d1 == null) {
        break missingId;
      }

      id = R.id.d2;
      View d2 = rootView.findViewById(id);
      if (d2 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = rootView.findViewById(id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.language_english;
      LinearLayout languageEnglish = rootView.findViewById(id);
      if (languageEnglish == null) {
        break missingId;
      }

      id = R.id.language_german;
      LinearLayout languageGerman = rootView.findViewById(id);
      if (languageGerman == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the bound root has another type,
      // even when all five children were found.
      return new BottomSheetDialogBinding((LinearLayout) rootView, d1, d2, divider4, languageEnglish,
          languageGerman);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
