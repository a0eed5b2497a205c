/*
 * Wraps the ceo_list_normal_item layout: a ConstraintLayout root, thirteen directly looked-up
 * child views, and a nested LikeCommentNumbersBinding made from an included view. Both inflate
 * overloads inflate the layout and pass its root to bind. bind finds each view by id in a fixed
 * order and builds the nested binding as soon as its include is found. Only after every step
 * succeeds does it call the private constructor, so a returned instance never has a null field.
 * The first missing id ends binding with a NullPointerException that names it.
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

public final class CeoListNormalItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardNormalArticle;

  @NonNull
  public final TextView emojiCounter;

  @NonNull
  public final ConstraintLayout emojiWrapper;

  @NonNull
  public final ConstraintLayout firstEmoji;

  @NonNull
  public final TextView firstEmojiIcon;

  @NonNull
  public final TextView groupedMonth;

  /**
   * Holds a binding object rather than a view; it is built by LikeCommentNumbersBinding.bind from
   * the view found under like_comment_include_normal, and that layout's views are reached through
   * its fields.
   */
  @NonNull
  public final LikeCommentNumbersBinding likeCommentIncludeNormal;

  @NonNull
  public final TextView normalArticleDescription;

  /**
   * SimpleDraweeView comes from the Fresco library. The lookup is cast to that class, so the
   * layout must place one at this id or bind throws ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView normalArticleImage;

  @NonNull
  public final TextView normalArticleTitle;

  @NonNull
  public final ConstraintLayout secondEmoji;

  @NonNull
  public final TextView secondEmojiIcon;

  @NonNull
  public final ConstraintLayout thirdEmoji;

  @NonNull
  public final TextView thirdEmojiIcon;

  /**
   * Private, so only bind creates instances, after null-checking every view it passes in.
   */
  private CeoListNormalItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardNormalArticle, @NonNull TextView emojiCounter,
      @NonNull ConstraintLayout emojiWrapper, @NonNull ConstraintLayout firstEmoji,
      @NonNull TextView firstEmojiIcon, @NonNull TextView groupedMonth,
      @NonNull LikeCommentNumbersBinding likeCommentIncludeNormal,
      @NonNull TextView normalArticleDescription, @NonNull SimpleDraweeView normalArticleImage,
      @NonNull TextView normalArticleTitle, @NonNull ConstraintLayout secondEmoji,
      @NonNull TextView secondEmojiIcon, @NonNull ConstraintLayout thirdEmoji,
      @NonNull TextView thirdEmojiIcon) {
    this.rootView = rootView;
    this.cardNormalArticle = cardNormalArticle;
    this.emojiCounter = emojiCounter;
    this.emojiWrapper = emojiWrapper;
    this.firstEmoji = firstEmoji;
    this.firstEmojiIcon = firstEmojiIcon;
    this.groupedMonth = groupedMonth;
    this.likeCommentIncludeNormal = likeCommentIncludeNormal;
    this.normalArticleDescription = normalArticleDescription;
    this.normalArticleImage = normalArticleImage;
    this.normalArticleTitle = normalArticleTitle;
    this.secondEmoji = secondEmoji;
    this.secondEmojiIcon = secondEmojiIcon;
    this.thirdEmoji = thirdEmoji;
    this.thirdEmojiIcon = thirdEmojiIcon;
  }

  /**
   * Returns the same ConstraintLayout that bind was given, already typed so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching; without a parent, the inflater builds no layout
   * params for the root.
   */
  @NonNull
  public static CeoListNormalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CeoListNormalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the call returns the layout root rather than parent.
    // Passing parent still gives the root matching layout params.
    View root = inflater.inflate(R.layout.ceo_list_normal_item, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CeoListNormalItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // id is set before each lookup, so on a break it names the view that was missing. Lookups run
    // in the order written, and only the first failure is reported.
    missingId: {
      id = R.id.card_normal_article;
      CardView cardNormalArticle = rootView.findViewById(id);
      if (cardNormalArticle == null) {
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

      id = R.id.grouped_month;
      TextView groupedMonth = rootView.findViewById(id);
      if (groupedMonth == null) {
        break missingId;
      }

      // The include is fetched as a plain View because it is handed whole to another binding. This
      // null check covers only the included view itself; its children are resolved by
      // LikeCommentNumbersBinding.bind.
      id = R.id.like_comment_include_normal;
      View likeCommentIncludeNormal = rootView.findViewById(id);
      if (likeCommentIncludeNormal == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so anything it throws surfaces before
      // any later id in this method is checked.
      LikeCommentNumbersBinding binding_likeCommentIncludeNormal = LikeCommentNumbersBinding.bind(likeCommentIncludeNormal);

      id = R.id.normal_article_description;
      TextView normalArticleDescription = rootView.findViewById(id);
      if (normalArticleDescription == null) {
        break missingId;
      }

      id = R.id.normal_article_image;
      SimpleDraweeView normalArticleImage = rootView.findViewById(id);
      if (normalArticleImage == null) {
        break missingId;
      }

      id = R.id.normal_article_title;
      TextView normalArticleTitle = rootView.findViewById(id);
      if (normalArticleTitle == null) {
        break missingId;
      }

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

      // All lookups succeeded; the cast requires the root to be a ConstraintLayout, or
      // ClassCastException is thrown.
      return new CeoListNormalItemBinding((ConstraintLayout) rootView, cardNormalArticle,
          emojiCounter, emojiWrapper, firstEmoji, firstEmojiIcon, groupedMonth,
          binding_likeCommentIncludeNormal, normalArticleDescription, normalArticleImage,
          normalArticleTitle, secondEmoji, secondEmojiIcon, thirdEmoji, thirdEmojiIcon);
    }
    // Converts the id left by the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
