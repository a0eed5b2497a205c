/*
 * Wraps the business_card_fragment layout in an object that holds a typed reference to the
 * ScrollView root and to each of twenty-one child views, so callers read fields instead of
 * repeating findViewById. Both inflate overloads inflate the layout and pass its root to bind.
 * bind looks up every view by id in a fixed order and hands them all to the private constructor,
 * which is the only place instances are made. A missing id ends binding with a
 * NullPointerException that names the first absent view, so a returned instance never holds a null
 * field.
 */
package com.brisadex.myboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brisadex.myboss.R;

public final class BusinessCardFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it already typed as ScrollView so
   * callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field below is assigned once from bind's lookup of the matching id. Its declared
   * type is the class that lookup is cast to, so changing a view's class in the layout without
   * changing it here throws ClassCastException inside bind.
   */
  @NonNull
  public final LinearLayout businessCardContent;

  @NonNull
  public final ProgressBar businessCardLoadingSpinner;

  @NonNull
  public final ConstraintLayout buttonWrapper;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final ConstraintLayout changeBusinessCard;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView instagramButton;

  @NonNull
  public final ImageView linkedInButton;

  @NonNull
  public final ConstraintLayout myMicrositeButton;

  @NonNull
  public final ConstraintLayout myMicrositeQRButton;

  @NonNull
  public final ImageView profilePicture;

  @NonNull
  public final ConstraintLayout siteUrlWrapper;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final ImageView twitterButton;

  /**
   * Typed as plain View, so bind accepts any view class at this id without a narrowing cast.
   */
  @NonNull
  public final View view4;

  @NonNull
  public final ImageView wechatButton;

  @NonNull
  public final ImageView xingButton;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor stores them without further checks.
   */
  private BusinessCardFragmentBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout businessCardContent, @NonNull ProgressBar businessCardLoadingSpinner,
      @NonNull ConstraintLayout buttonWrapper, @NonNull CardView cardView,
      @NonNull CardView cardView2, @NonNull ConstraintLayout changeBusinessCard,
      @NonNull ImageView imageView4, @NonNull ImageView imageView7, @NonNull ImageView imageView8,
      @NonNull ImageView imageView9, @NonNull ImageView instagramButton,
      @NonNull ImageView linkedInButton, @NonNull ConstraintLayout myMicrositeButton,
      @NonNull ConstraintLayout myMicrositeQRButton, @NonNull ImageView profilePicture,
      @NonNull ConstraintLayout siteUrlWrapper, @NonNull TextView textView2,
      @NonNull ImageView twitterButton, @NonNull View view4, @NonNull ImageView wechatButton,
      @NonNull ImageView xingButton) {
    this.rootView = rootView;
    this.businessCardContent = businessCardContent;
    this.businessCardLoadingSpinner = businessCardLoadingSpinner;
    this.buttonWrapper = buttonWrapper;
    this.cardView = cardView;
    this.cardView2 = cardView2;
    this.changeBusinessCard = changeBusinessCard;
    this.imageView4 = imageView4;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.instagramButton = instagramButton;
    this.linkedInButton = linkedInButton;
    this.myMicrositeButton = myMicrositeButton;
    this.myMicrositeQRButton = myMicrositeQRButton;
    this.profilePicture = profilePicture;
    this.siteUrlWrapper = siteUrlWrapper;
    this.textView2 = textView2;
    this.twitterButton = twitterButton;
    this.view4 = view4;
    this.wechatButton = wechatButton;
    this.xingButton = xingButton;
  }

  /**
   * Returns the exact object bind received; after inflate, that object is the layout's outermost
   * view.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent with no attaching, so the inflater has no parent from which to build
   * layout params for the root.
   */
  @NonNull
  public static BusinessCardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so that inflate returns the layout root itself rather
    // than parent. Passing parent still lets the inflater create layout params that match it, and
    // attaching is done by hand just below.
    View root = inflater.inflate(R.layout.business_card_fragment, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws only after the root is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static BusinessCardFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Labeled block: each step stores its id in id before the lookup, so a break leaves id on the
    // view that was not found. Only the first missing view is reported, in the order written here;
    // later lookups never run.
    missingId: {
      id = R.id.businessCardContent;
      // findViewById checks rootView itself and then its descendants, returning null when no view
      // carries the id, which is what each check below tests.
      LinearLayout businessCardContent = rootView.findViewById(id);
      if (businessCardContent == null) {
        break missingId;
      }

      id = R.id.businessCardLoadingSpinner;
      ProgressBar businessCardLoadingSpinner = rootView.findViewById(id);
      if (businessCardLoadingSpinner == null) {
        break missingId;
      }

      id = R.id.buttonWrapper;
      ConstraintLayout buttonWrapper = rootView.findViewById(id);
      if (buttonWrapper == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = rootView.findViewById(id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.changeBusinessCard;
      ConstraintLayout changeBusinessCard = rootView.findViewById(id);
      if (changeBusinessCard == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = rootView.findViewById(id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = rootView.findViewById(id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = rootView.findViewById(id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.instagramButton;
      ImageView instagramButton = rootView.findViewById(id);
      if (instagramButton == null) {
        break missingId;
      }

      id = R.id.linkedInButton;
      ImageView linkedInButton = rootView.findViewById(id);
      if (linkedInButton == null) {
        break missingId;
      }

      id = R.id.myMicrositeButton;
      ConstraintLayout myMicrositeButton = rootView.findViewById(id);
      if (myMicrositeButton == null) {
        break missingId;
      }

      id = R.id.myMicrositeQRButton;
      ConstraintLayout myMicrositeQRButton = rootView.findViewById(id);
      if (myMicrositeQRButton == null) {
        break missingId;
      }

      id = R.id.profilePicture;
      ImageView profilePicture = rootView.findViewById(id);
      if (profilePicture == null) {
        break missingId;
      }

      id = R.id.siteUrlWrapper;
      ConstraintLayout siteUrlWrapper = rootView.findViewById(id);
      if (siteUrlWrapper == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.twitterButton;
      ImageView twitterButton = rootView.findViewById(id);
      if (twitterButton == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.wechatButton;
      ImageView wechatButton = rootView.findViewById(id);
      if (wechatButton == null) {
        break missingId;
      }

      id = R.id.xingButton;
      ImageView xingButton = rootView.findViewById(id);
      if (xingButton == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded. The cast requires the root to be a
      // ScrollView; any other class throws ClassCastException here even though every child was
      // found.
      return new BusinessCardFragmentBinding((ScrollView) rootView, businessCardContent,
          businessCardLoadingSpinner, buttonWrapper, cardView, cardView2, changeBusinessCard,
          imageView4, imageView7, imageView8, imageView9, instagramButton, linkedInButton,
          myMicrositeButton, myMicrositeQRButton, profilePicture, siteUrlWrapper, textView2,
          twitterButton, view4, wechatButton, xingButton);
    }
    // getResourceName turns the numeric id left by the failed step into its resource name, so the
    // message names the view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
