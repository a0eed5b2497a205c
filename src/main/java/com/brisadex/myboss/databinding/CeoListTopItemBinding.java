/*
 * Wraps the ceo_list_top_item layout: a ConstraintLayout root, fourteen child views looked up by
 * id, a nested LikeCommentNumbersBinding made from an included view, and a second reference to the
 * root stored as relativeLayout. Both inflate overloads inflate the layout and pass the root to
 * bind. bind resolves everything in a fixed order, building the nested binding as soon as its
 * include is found, and then calls the private constructor. The first missing id ends binding with
 * a NullPointerException that names it, so a returned instance never has a null field.
 */
package com.brisadex.myboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brisadex.myboss.R;

public final class CeoListTopItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView articleDate;

  @NonNull
  public final TextView articleDescription;

  /**
   * Typed as the Fresco library's SimpleDraweeView; the lookup casts to that class, so the layout
   * must use it at article_image.
   */
  @NonNull
  public final SimpleDraweeView articleImage;

  @NonNull
  public final TextView articleTitle;

  @NonNull
  public final TextView articleTopic;

  @NonNull
  public final CardView cardTopArticle;

  @NonNull
  public final TextView emojiCounter;

  @NonNull
  public final ConstraintLayout emojiWrapper;

  @NonNull
  public final ConstraintLayout firstEmoji;

  @NonNull
  public final TextView firstEmojiIcon;

  /**
   * Built by LikeCommentNumbersBinding.bind from the view found under like_comment_include; the
   * included layout's views are read through this object's fields.
   */
  @NonNull
  public final LikeCommentNumbersBinding likeCommentInclude;

  /**
   * Holds the same object as rootView: bind fills it by casting the root, not by a lookup. Both
   * this field and getRoot therefore return one view.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final ConstraintLayout secondEmoji;

  @NonNull
  public final TextView secondEmojiIcon;

  @NonNull
  public final ConstraintLayout thirdEmoji;

  @NonNull
  public final TextView thirdEmojiIcon;

  /**
   * Private, so only bind creates instances, once every argument has passed its null check.
   */
  private CeoListTopItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView articleDate,
      @NonNull TextView articleDescription, @NonNull SimpleDraweeView articleImage,
      @NonNull TextView articleTitle, @NonNull TextView articleTopic,
      @NonNull CardView cardTopArticle, @NonNull TextView emojiCounter,
      @NonNull ConstraintLayout emojiWrapper, @NonNull ConstraintLayout firstEmoji,
      @NonNull TextView firstEmojiIcon, @NonNull LikeCommentNumbersBinding likeCommentInclude,
      @NonNull ConstraintLayout relativeLayout, @NonNull ConstraintLayout secondEmoji,
      @NonNull TextView secondEmojiIcon, @NonNull ConstraintLayout thirdEmoji,
      @NonNull TextView thirdEmojiIcon) {
    this.rootView = rootView;
    this.articleDate = articleDate;
    this.articleDescription = articleDescription;
    this.articleImage = articleImage;
    this.articleTitle = articleTitle;
    this.articleTopic = articleTopic;
    this.cardTopArticle = cardTopArticle;
    this.emojiCounter = emojiCounter;
    this.emojiWrapper = emojiWrapper;
    this.firstEmoji = firstEmoji;
    this.firstEmojiIcon = firstEmojiIcon;
    this.likeCommentInclude = likeCommentInclude;
    this.relativeLayout = relativeLayout;
    this.secondEmoji = secondEmoji;
    this.secondEmojiIcon = secondEmojiIcon;
    this.thirdEmoji = thirdEmoji;
    this.thirdEmojiIcon = thirdEmojiIcon;
  }

  /**
   * Returns the root given to bind, the same object stored in relativeLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root gets no layout params from a
   * parent.
   */
  @NonNull
  public static CeoListTopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CeoListTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the call returns the layout root itself, while parent, if given,
    // still shapes the root's layout params.
    View root = inflater.inflate(R.layout.ceo_list_top_item, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CeoListTopItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Each step records its id before looking it up, so a break leaves id on the missing view.
    // Checks run in the order written, and only the first failure is reported.
    missingId: {
      id = R.id.articleDate;
      TextView articleDate = rootView.findViewById(id);
      if (articleDate == null) {
        break missingId;
      }

      id = R.id.articleDescription;
      TextView articleDescription = rootView.findViewById(id);
      if (articleDescription == null) {
        break missingId;
      }

      id = R.id.article_image;
      SimpleDraweeView articleImage = rootView.findViewById(id);
      if (articleImage == null) {
        break missingId;
      }

      id = R.id.articleTitle;
      TextView articleTitle = rootView.findViewById(id);
      if (articleTitle == null) {
        break missingId;
      }

      id = R.id.articleTopic;
      TextView articleTopic = rootView.findViewById(id);
      if (articleTopic == null) {
        break missingId;
      }

      id = R.id.card_top_article;
      CardView cardTopArticle = rootView.findViewById(id);
      if (cardTopArticle == null) {
        break missingId;
      }

      id = R.id.emoji_counter;
      TextView emojiCounter = rootView.findViewById(id);
      if (emojiCounter == null) {
        break missingId;
      }

      id = R.id.emojiWrapper;
      ConstraintLayout emojiWrapper = rootView.findViewById(id);
      if (emojiWrapper == null) {
        break missingId;
      }

      id = R.id.firstEmoji;
      ConstraintLayout firstEmoji = rootView.findViewById(id);
      if (firstEmoji == null) {
        break missingId;
      }

      id = R.id.firstEmojiIcon;
      TextView firstEmojiIcon = rootView.findViewById(id);
      if (firstEmojiIcon == null) {
        break missingId;
      }

      id = R.id.like_comment_include;
      // Fetched as a plain View and null-checked as a whole; the views inside it are resolved by
      // the nested binding on the next line.
      View likeCommentInclude = rootView.findViewById(id);
      if (likeCommentInclude == null) {
        break missingId;
      }
      // Runs before the later lookups, so anything it throws surfaces before secondEmoji and the
      // views after it are checked.
      LikeCommentNumbersBinding binding_likeCommentInclude = LikeCommentNumbersBinding.bind(likeCommentInclude);

      // Taken by casting rootView, with no lookup and no null check, so id is not updated and this
      // step can never cause a break. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout relativeLayout = (ConstraintLayout) rootView;

      id = R.id.secondEmoji;
      ConstraintLayout secondEmoji = rootView.findViewById(id);
      if (secondEmoji == null) {
        break missingId;
      }

      id = R.id.secondEmojiIcon;
      TextView secondEmojiIcon = rootView.findViewById(id);
      if (secondEmojiIcon == null) {
        break missingId;
      }

      id = R.id.thirdEmoji;
      ConstraintLayout thirdEmoji = rootView.findViewById(id);
      if (thirdEmoji == null) {
        break missingId;
      }

      id = R.id.thirdEmojiIcon;
      TextView thirdEmojiIcon = rootView.findViewById(id);
      if (thirdEmojiIcon == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so rootView and relativeLayout hold the same
      // object.
      return new CeoListTopItemBinding((ConstraintLayout) rootView, articleDate, articleDescription,
          articleImage, articleTitle, articleTopic, cardTopArticle, emojiCounter, emojiWrapper,
          firstEmoji, firstEmojiIcon, binding_likeCommentInclude, relativeLayout, secondEmoji,
          secondEmojiIcon, thirdEmoji, thirdEmojiIcon);
    }
    // Maps the id left by the failed step to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
