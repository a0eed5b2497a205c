/*
 * Binds the fragment_upload layout, exposing a button, an EditText, a FrameLayout, an ImageView
 * and a TextView as fields that do not change after construction. Both inflate overloads lead into
 * bind, which checks the five IDs in a fixed order. It either builds the binding or throws a
 * NullPointerException naming the first ID it could not find. No included sub-layouts are bound
 * here, so every field is a plain View subclass.
 */
package com.brisadex.myboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brisadex.myboss.R;

public final class FragmentUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonUploadImage;

  @NonNull
  public final EditText editTextMessage;

  @NonNull
  public final FrameLayout frameLayoutUpload;

  @NonNull
  public final ImageView imageViewSelectedImage;

  @NonNull
  public final TextView textViewMessage;

  /**
   * Reachable only through bind, which has already ensured that none of the arguments is null.
   */
  private FragmentUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonUploadImage, @NonNull EditText editTextMessage,
      @NonNull FrameLayout frameLayoutUpload, @NonNull ImageView imageViewSelectedImage,
      @NonNull TextView textViewMessage) {
    this.rootView = rootView;
    this.buttonUploadImage = buttonUploadImage;
    this.editTextMessage = editTextMessage;
    this.frameLayoutUpload = frameLayoutUpload;
    this.imageViewSelectedImage = imageViewSelectedImage;
    this.textViewMessage = textViewMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind always gets the layout root; the parent only informs
    // LayoutParams, and a null parent with attachToParent true fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.button_upload_image;
      Button buttonUploadImage = rootView.findViewById(id);
      if (buttonUploadImage == null) {
        break missingId;
      }

      id = R.id.edit_text_message;
      EditText editTextMessage = rootView.findViewById(id);
      if (editTextMessage == null) {
        break missingId;
      }

      id = R.id.frame_layout_upload;
      FrameLayout frameLayoutUpload = rootView.findViewById(id);
      if (frameLayoutUpload == null) {
        break missingId;
      }

      id = R.id.image_view_selected_image;
      ImageView imageViewSelectedImage = rootView.findViewById(id);
      if (imageViewSelectedImage == null) {
        break missingId;
      }

      id = R.id.text_view_message;
      TextView textViewMessage = rootView.findViewById(id);
      if (textViewMessage == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null; the cast then requires the layout
      // root to be a ConstraintLayout, or a ClassCastException is thrown.
      return new FragmentUploadBinding((ConstraintLayout) rootView, buttonUploadImage,
          editTextMessage, frameLayoutUpload, imageViewSelectedImage, textViewMessage);
    }
    // For example, a layout without image_view_selected_image breaks out on the fourth check, and
    // the message carries that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
