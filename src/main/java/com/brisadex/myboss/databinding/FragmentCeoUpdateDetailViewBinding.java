/*
 * Holds typed references to the views of the fragment_ceo_update_detail_view layout that this
 * class looks up, so callers use fields instead of repeated findViewById calls. Either inflate
 * overload turns the layout resource into a view tree and hands its root to bind. bind resolves
 * each ID in a fixed order, wraps the two included sub-layouts in their own binding objects and
 * passes everything to the private constructor. bind stops with a NullPointerException naming the
 * first ID it cannot find, so any instance it returns has all fields non-null. getRoot exposes the
 * top ConstraintLayout, for example as the view a fragment returns.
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
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textfield.TextInputLayout;
import com.brisadex.myboss.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * Instances come only from bind, since the constructor is private. Every field is final and set
 * once, so each keeps pointing at the same view object for the life of the binding, even if that
 * view is later moved or removed from the tree.
 */
public final class FragmentCeoUpdateDetailViewBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and reached through getRoot. bind casts the view it
   * receives to ConstraintLayout, so a layout whose root is another type fails there with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView autoTranslationText;

  @NonNull
  public final Button buttonUploadImage;

  @NonNull
  public final Button commentButton;

  @NonNull
  public final EditText commentEditField;

  @NonNull
  public final TextView commentSectionTitle;

  @NonNull
  public final TextView dateDetailView;

  @NonNull
  public final TextView detailViewTextAfterGallery;

  @NonNull
  public final TextView detailViewTextAfterTitle;

  @NonNull
  public final TextView detailViewTextAfterVideo;

  @NonNull
  public final TextView detailViewTitle;

  @NonNull
  public final SimpleDraweeView detailViewTopImage;

  @NonNull
  public final FrameLayout frameLayoutMainImage;

  /**
   * Typed as a plain View, so bind stores whatever findViewById returns without a cast, and any
   * widget type under this ID is accepted.
   */
  @NonNull
  public final View gallerySeparator;

  @NonNull
  public final ImageFilterView imageViewPlay;

  @NonNull
  public final Barrier labelBarrier;

  /**
   * Wraps the whole subtree found under R.id.like_button rather than a single widget; its own
   * fields come from LikeButtonBinding.bind run on that view.
   */
  @NonNull
  public final LikeButtonBinding likeButton;

  /**
   * Like likeButton, this is a nested binding built from the view found under
   * R.id.like_comment_nbrs, not a raw view.
   */
  @NonNull
  public final LikeCommentNumbersDetailBinding likeCommentNbrs;

  @NonNull
  public final ConstraintLayout mainContentLayout;

  @NonNull
  public final NestedScrollView nestedScrollViewArticleDetail;

  @NonNull
  public final RecyclerView pollAnswerOptions;

  @NonNull
  public final TextView pollQuestion;

  @NonNull
  public final TextView pollTitle;

  @NonNull
  public final RecyclerView recyclerComments;

  @NonNull
  public final RecyclerView recyclerPictures;

  @NonNull
  public final RecyclerView recyclerPollAnswers;

  @NonNull
  public final RecyclerView recyclerViewGallery;

  @NonNull
  public final RecyclerView recyclerViewVideo;

  @NonNull
  public final TextInputLayout textContainer;

  @NonNull
  public final TextView textViewGalleryDescription;

  @NonNull
  public final TextView textViewGalleryTitle;

  @NonNull
  public final TextView textViewShowGallery;

  @NonNull
  public final ConstraintLayout translateContainer;

  @NonNull
  public final ImageView translateImg;

  @NonNull
  public final TextView translateText;

  @NonNull
  public final VideoView videoViewMainVideo;

  @NonNull
  public final Button votePoll;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  private FragmentCeoUpdateDetailViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView autoTranslationText, @NonNull Button buttonUploadImage,
      @NonNull Button commentButton, @NonNull EditText commentEditField,
      @NonNull TextView commentSectionTitle, @NonNull TextView dateDetailView,
      @NonNull TextView detailViewTextAfterGallery, @NonNull TextView detailViewTextAfterTitle,
      @NonNull TextView detailViewTextAfterVideo, @NonNull TextView detailViewTitle,
      @NonNull SimpleDraweeView detailViewTopImage, @NonNull FrameLayout frameLayoutMainImage,
      @NonNull View gallerySeparator, @NonNull ImageFilterView imageViewPlay,
      @NonNull Barrier labelBarrier, @NonNull LikeButtonBinding likeButton,
      @NonNull LikeCommentNumbersDetailBinding likeCommentNbrs,
      @NonNull ConstraintLayout mainContentLayout,
      @NonNull NestedScrollView nestedScrollViewArticleDetail,
      @NonNull RecyclerView pollAnswerOptions, @NonNull TextView pollQuestion,
      @NonNull TextView pollTitle, @NonNull RecyclerView recyclerComments,
      @NonNull RecyclerView recyclerPictures, @NonNull RecyclerView recyclerPollAnswers,
      @NonNull RecyclerView recyclerViewGallery, @NonNull RecyclerView recyclerViewVideo,
      @NonNull TextInputLayout textContainer, @NonNull TextView textViewGalleryDescription,
      @NonNull TextView textViewGalleryTitle, @NonNull TextView textViewShowGallery,
      @NonNull ConstraintLayout translateContainer, @NonNull ImageView translateImg,
      @NonNull TextView translateText, @NonNull VideoView videoViewMainVideo,
      @NonNull Button votePoll, @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.autoTranslationText = autoTranslationText;
    this.buttonUploadImage = buttonUploadImage;
    this.commentButton = commentButton;
    this.commentEditField = commentEditField;
    this.commentSectionTitle = commentSectionTitle;
    this.dateDetailView = dateDetailView;
    this.detailViewTextAfterGallery = detailViewTextAfterGallery;
    this.detailViewTextAfterTitle = detailViewTextAfterTitle;
    this.detailViewTextAfterVideo = detailViewTextAfterVideo;
    this.detailViewTitle = detailViewTitle;
    this.detailViewTopImage = detailViewTopImage;
    this.frameLayoutMainImage = frameLayoutMainImage;
    this.gallerySeparator = gallerySeparator;
    this.imageViewPlay = imageViewPlay;
    this.labelBarrier = labelBarrier;
    this.likeButton = likeButton;
    this.likeCommentNbrs = likeCommentNbrs;
    this.mainContentLayout = mainContentLayout;
    this.nestedScrollViewArticleDetail = nestedScrollViewArticleDetail;
    this.pollAnswerOptions = pollAnswerOptions;
    this.pollQuestion = pollQuestion;
    this.pollTitle = pollTitle;
    this.recyclerComments = recyclerComments;
    this.recyclerPictures = recyclerPictures;
    this.recyclerPollAnswers = recyclerPollAnswers;
    this.recyclerViewGallery = recyclerViewGallery;
    this.recyclerViewVideo = recyclerViewVideo;
    this.textContainer = textContainer;
    this.textViewGalleryDescription = textViewGalleryDescription;
    this.textViewGalleryTitle = textViewGalleryTitle;
    this.textViewShowGallery = textViewShowGallery;
    this.translateContainer = translateContainer;
    this.translateImg = translateImg;
    this.translateText = translateText;
    this.videoViewMainVideo = videoViewMainVideo;
    this.votePoll = votePoll;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received, so the view a caller attaches is the tree all the
    // fields point into.
    return rootView;
  }

  @NonNull
  public static FragmentCeoUpdateDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload for callers with no parent: it passes null and false, so the root gets no
    // parent-derived layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCeoUpdateDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below. Passing
    // parent still lets the inflater build layout params matching the parent's type, so the root
    // keeps its layout_width and layout_height attributes.
    View root = inflater.inflate(R.layout.fragment_ceo_update_detail_view, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so its lookups search the same subtree whether or not
    // the root was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentCeoUpdateDetailViewBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, on any break, it holds the ID that failed; it is read only
    // after the labeled block.
    int id;
    // Labeled block used as a single failure exit: each null check breaks out to the error code
    // below it, while the success path returns from inside. The code after the block therefore
    // runs only when a view is missing.
    missingId: {
      id = R.id.auto_translation_text;
      // findViewById searches rootView and its descendants. If the view under this ID is of
      // another class, the cast throws ClassCastException instead of the missing-ID error.
      TextView autoTranslationText = (TextView) rootView.findViewById(id);
      if (autoTranslationText == null) {
        break missingId;
      }

      id = R.id.button_upload_image;
      Button buttonUploadImage = (Button) rootView.findViewById(id);
      if (buttonUploadImage == null) {
        break missingId;
      }

      id = R.id.commentButton;
      Button commentButton = (Button) rootView.findViewById(id);
      if (commentButton == null) {
        break missingId;
      }

      id = R.id.comment_edit_field;
      EditText commentEditField = (EditText) rootView.findViewById(id);
      if (commentEditField == null) {
        break missingId;
      }

      id = R.id.comment_section_title;
      TextView commentSectionTitle = (TextView) rootView.findViewById(id);
      if (commentSectionTitle == null) {
        break missingId;
      }

      id = R.id.date_detail_view;
      TextView dateDetailView = (TextView) rootView.findViewById(id);
      if (dateDetailView == null) {
        break missingId;
      }

      id = R.id.detail_view_text_after_gallery;
      TextView detailViewTextAfterGallery = (TextView) rootView.findViewById(id);
      if (detailViewTextAfterGallery == null) {
        break missingId;
      }

      id = R.id.detail_view_text_after_title;
      TextView detailViewTextAfterTitle = (TextView) rootView.findViewById(id);
      if (detailViewTextAfterTitle == null) {
        break missingId;
      }

      id = R.id.detail_view_text_after_video;
      TextView detailViewTextAfterVideo = (TextView) rootView.findViewById(id);
      if (detailViewTextAfterVideo == null) {
        break missingId;
      }

      id = R.id.detailViewTitle;
      TextView detailViewTitle = (TextView) rootView.findViewById(id);
      if (detailViewTitle == null) {
        break missingId;
      }

      // The cast requires the layout to declare a Fresco SimpleDraweeView under this ID; a plain
      // ImageView would fail here.
      id = R.id.detailViewTopImage;
      SimpleDraweeView detailViewTopImage = (SimpleDraweeView) rootView.findViewById(id);
      if (detailViewTopImage == null) {
        break missingId;
      }

      id = R.id.frame_layout_main_image;
      FrameLayout frameLayoutMainImage = (FrameLayout) rootView.findViewById(id);
      if (frameLayoutMainImage == null) {
        break missingId;
      }

      id = R.id.gallery_separator;
      View gallerySeparator = rootView.findViewById(id);
      if (gallerySeparator == null) {
        break missingId;
      }

      id = R.id.image_view_play;
      ImageFilterView imageViewPlay = (ImageFilterView) rootView.findViewById(id);
      if (imageViewPlay == null) {
        break missingId;
      }

      id = R.id.labelBarrier;
      Barrier labelBarrier = (Barrier) rootView.findViewById(id);
      if (labelBarrier == null) {
        break missingId;
      }

      id = R.id.like_button;
      // Fetched as a plain View because it is the root of an included layout. The null check runs
      // before LikeButtonBinding.bind, so a missing include is reported under this ID.
      View likeButton = rootView.findViewById(id);
      if (likeButton == null) {
        break missingId;
      }
      // Only the wrapper is kept; the raw likeButton view is not stored in any field of this
      // class.
      LikeButtonBinding binding_likeButton = LikeButtonBinding.bind(likeButton);

      id = R.id.like_comment_nbrs;
      View likeCommentNbrs = rootView.findViewById(id);
      if (likeCommentNbrs == null) {
        break missingId;
      }
      // Same pattern as the like button: the included view is found and null-checked first, then
      // handed to its own binding class.
      LikeCommentNumbersDetailBinding binding_likeCommentNbrs = LikeCommentNumbersDetailBinding.bind(likeCommentNbrs);

      id = R.id.main_content_layout;
      ConstraintLayout mainContentLayout = (ConstraintLayout) rootView.findViewById(id);
      if (mainContentLayout == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view_article_detail;
      NestedScrollView nestedScrollViewArticleDetail = (NestedScrollView) rootView.findViewById(id);
      if (nestedScrollViewArticleDetail == null) {
        break missingId;
      }

      id = R.id.poll_answer_options;
      RecyclerView pollAnswerOptions = (RecyclerView) rootView.findViewById(id);
      if (pollAnswerOptions == null) {
        break missingId;
      }

      id = R.id.poll_question;
      TextView pollQuestion = (TextView) rootView.findViewById(id);
      if (pollQuestion == null) {
        break missingId;
      }

      id = R.id.poll_title;
      TextView pollTitle = (TextView) rootView.findViewById(id);
      if (pollTitle == null) {
        break missingId;
      }

      id = R.id.recycler_comments;
      RecyclerView recyclerComments = (RecyclerView) rootView.findViewById(id);
      if (recyclerComments == null) {
        break missingId;
      }

      id = R.id.recycler_pictures;
      RecyclerView recyclerPictures = (RecyclerView) rootView.findViewById(id);
      if (recyclerPictures == null) {
        break missingId;
      }

      id = R.id.recycler_poll_answers;
      RecyclerView recyclerPollAnswers = (RecyclerView) rootView.findViewById(id);
      if (recyclerPollAnswers == null) {
        break missingId;
      }

      id = R.id.recycler_view_gallery;
      RecyclerView recyclerViewGallery = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewGallery == null) {
        break missingId;
      }

      id = R.id.recycler_view_video;
      RecyclerView recyclerViewVideo = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewVideo == null) {
        break missingId;
      }

      id = R.id.textContainer;
      TextInputLayout textContainer = (TextInputLayout) rootView.findViewById(id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.text_view_gallery_description;
      TextView textViewGalleryDescription = (TextView) rootView.findViewById(id);
      if (textViewGalleryDescription == null) {
        break missingId;
      }

      id = R.id.text_view_gallery_title;
      TextView textViewGalleryTitle = (TextView) rootView.findViewById(id);
      if (textViewGalleryTitle == null) {
        break missingId;
      }

      id = R.id.text_view_show_gallery;
      TextView textViewShowGallery = (TextView) rootView.findViewById(id);
      if (textViewShowGallery == null) {
        break missingId;
      }

      id = R.id.translateContainer;
      ConstraintLayout translateContainer = (ConstraintLayout) rootView.findViewById(id);
      if (translateContainer == null) {
        break missingId;
      }

      id = R.id.translate_img;
      ImageView translateImg = (ImageView) rootView.findViewById(id);
      if (translateImg == null) {
        break missingId;
      }

      id = R.id.translate_text;
      TextView translateText = (TextView) rootView.findViewById(id);
      if (translateText == null) {
        break missingId;
      }

      id = R.id.video_view_main_video;
      VideoView videoViewMainVideo = (VideoView) rootView.findViewById(id);
      if (videoViewMainVideo == null) {
        break missingId;
      }

      id = R.id.vote_poll;
      Button votePoll = (Button) rootView.findViewById(id);
      if (votePoll == null) {
        break missingId;
      }

      id = R.id.youtube_player_view;
      // The field type is the YouTube player library's view class, so the layout must declare that
      // class under this ID for the cast to succeed.
      YouTubePlayerView youtubePlayerView = (YouTubePlayerView) rootView.findViewById(id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. rootView is cast here, at the end, and the two
      // included views are passed as their binding wrappers rather than as raw views.
      return new FragmentCeoUpdateDetailViewBinding((ConstraintLayout) rootView, autoTranslationText,
          buttonUploadImage, commentButton, commentEditField, commentSectionTitle, dateDetailView,
          detailViewTextAfterGallery, detailViewTextAfterTitle, detailViewTextAfterVideo,
          detailViewTitle, detailViewTopImage, frameLayoutMainImage, gallerySeparator, imageViewPlay,
          labelBarrier, binding_likeButton, binding_likeCommentNbrs, mainContentLayout,
          nestedScrollViewArticleDetail, pollAnswerOptions, pollQuestion, pollTitle,
          recyclerComments, recyclerPictures, recyclerPollAnswers, recyclerViewGallery,
          recyclerViewVideo, textContainer, textViewGalleryDescription, textViewGalleryTitle,
          textViewShowGallery, translateContainer, translateImg, translateText, videoViewMainVideo,
          votePoll, youtubePlayerView);
    }
    // Turns the numeric ID into its full resource name, in package:type/entry form, so the message
    // names the layout ID. Only the first missing ID in lookup order is reported: if both
    // poll_title and vote_poll are absent, the error names poll_title, because it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so that a layout lacking a required view fails when
    // binding, not later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
