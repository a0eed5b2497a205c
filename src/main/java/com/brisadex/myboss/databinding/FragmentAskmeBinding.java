/*
 * Wraps the ask-me screen layout in typed fields: a button, a multi-line text field, an image and
 * two text views under a ConstraintLayout root. inflate builds the tree from the layout resource
 * and passes its root to bind. bind resolves the five children by id in a fixed order and hands
 * them to the private constructor. Either every field is set to a found view or bind throws, so no
 * binding exists with a missing child.
 */
package com.brisadex.myboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brisadex.myboss.R;

public final class FragmentAskmeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button2;

  @NonNull
  public final EditText editTextTextMultiLine;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView9;

  private FragmentAskmeBinding(@NonNull ConstraintLayout rootView, @NonNull Button button2,
      @NonNull EditText editTextTextMultiLine, @NonNull ImageView imageView2,
      @NonNull TextView textView10, @NonNull TextView textView9) {
    this.rootView = rootView;
    this.button2 = button2;
    this.editTextTextMultiLine = editTextTextMultiLine;
    this.imageView2 = imageView2;
    this.textView10 = textView10;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach. The root stays detached and gets
   * no layout parameters from a container.
   */
  @NonNull
  public static FragmentAskmeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAskmeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_askme, parent, false);
    // The view is inflated unattached and then added. This way the returned root is the layout's
    // own root rather than the parent, even when attached. Parent must not be null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAskmeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order matters only for the error. If textView10 and textView9 are both absent, id still
    // holds textView10's id when the block is left.
    missingId: {
      id = R.id.button2;
      Button button2 = rootView.findViewById(id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.editTextTextMultiLine;
      EditText editTextTextMultiLine = rootView.findViewById(id);
      if (editTextTextMultiLine == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = rootView.findViewById(id);
      if (textView9 == null) {
        break missingId;
      }

      return new FragmentAskmeBinding((ConstraintLayout) rootView, button2,
          editTextTextMultiLine, imageView2, textView10, textView9);
    }
    // The message carries the full resource name, such as "com.brisadex.myboss:id/textView10".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
