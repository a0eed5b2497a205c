/*
 * Holds typed references to the views of the contact_fragment layout, whose root is a ScrollView.
 * Both inflate methods inflate that layout and end in bind. bind looks up six required views by id
 * in a fixed order and throws a NullPointerException naming the first id it cannot find; otherwise
 * it builds the binding through the private constructor.
 */
package com.brisadex.myboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.brisadex.myboss.R;

/**
 * getRoot narrows its return type to ScrollView, so callers get the scroll container without a
 * cast.
 */
public final class ContactFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final CardView cardView4;

  @NonNull
  public final EditText contactRequest;

  /**
   * Declared as a TextView, so any TextView subclass under this id, a Button included, satisfies
   * the lookup.
   */
  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView22;

  private ContactFragmentBinding(@NonNull ScrollView rootView, @NonNull CardView cardView3,
      @NonNull CardView cardView4, @NonNull EditText contactRequest, @NonNull TextView submitButton,
      @NonNull TextView textView19, @NonNull TextView textView22) {
    this.rootView = rootView;
    this.cardView3 = cardView3;
    this.cardView4 = cardView4;
    this.contactRequest = contactRequest;
    this.submitButton = submitButton;
    this.textView19 = textView19;
    this.textView22 = textView22;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.contact_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactFragmentBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.cardView3;
      CardView cardView3 = rootView.findViewById(id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.cardView4;
      CardView cardView4 = rootView.findViewById(id);
      if (cardView4 == null) {
        break missingId;
      }

      id = R.id.contactRequest;
      EditText contactRequest = rootView.findViewById(id);
      if (contactRequest == null) {
        break missingId;
      }

      id = R.id.submitButton;
      TextView submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = rootView.findViewById(id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = rootView.findViewById(id);
      if (textView22 == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after all six lookups succeed; a root of another type
      // throws ClassCastException here.
      return new ContactFragmentBinding((ScrollView) rootView, cardView3, cardView4, contactRequest,
          submitButton, textView19, textView22);
    }
    // id still holds the failed lookup's id, which is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
