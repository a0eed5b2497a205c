/*
 * Shows one CEO update article and lets the reader comment on it, react with an emoji, vote in its
 * poll, upload a photo, open the gallery and switch language or machine-translate the page.
 * onCreateView asks the activity-scoped CeoUpdateDetailViewModel to load the article and observes
 * it; each emission rebuilds the whole screen, and comments, language changes and un-translating
 * all reload it. Likes and votes are posted through the shared MainActivityViewModel and
 * remembered per article in the activity's SharedPreferences. Those flags decide what the like
 * icon and poll show on the next visit. Emoji counts are kept on the cached displayedArticle and
 * changed locally, so the counter changes without a reload.
 */
package com.brisadex.myboss.ui.ceoupdate.detailview

import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.BulletSpan
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.MediaController
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleObserver
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.brisadex.myboss.MainActivity
import com.brisadex.myboss.MainActivityViewModel
import com.brisadex.myboss.R
import com.brisadex.myboss.Utils
import com.brisadex.myboss.databinding.EmojiPopupBinding
import com.brisadex.myboss.databinding.FragmentCeoUpdateDetailViewBinding
import com.brisadex.myboss.databinding.LikeCommentNumbersDetailBinding
import com.brisadex.myboss.general.DataManager
import com.brisadex.myboss.models.Article
import com.brisadex.myboss.models.ArticlePollAnswer
import com.brisadex.myboss.models.ArticleVideo
import com.brisadex.myboss.models.GalleryItem
import com.brisadex.myboss.models.TranslateRequestObject
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.squareup.picasso.Picasso
import kotlin.properties.Delegates

/**
 * Fragment that renders one article, chosen by the articleId navigation argument. It also receives
 * YouTube player lifecycle registration and poll-answer clicks from its adapters through the two
 * listener interfaces.
 */
class CeoUpdateDetailViewFragment : Fragment(), AddLifecycleCallbackListener, PollAnswersAdapter.OnItemClickListener {

    private lateinit var binding: FragmentCeoUpdateDetailViewBinding
    /**
     * Set while the connection-error dialog is open. While set, the article observer skips the
     * analytics event, and showError returns early so that only one dialog exists at a time.
     */
    private var errorShown = false
    /**
     * Last non-null article emitted by the view model; updateEmojis changes its counters in place
     * and setEmojis reads them, so both do nothing until the first article has arrived.
     */
    private var displayedArticle: Article? = null
    /**
     * Read from Utils.isStart in onCreateView; the notNull delegate throws if anything reads it
     * before that assignment.
     */
    private var isStart by Delegates.notNull<Boolean>()
    private lateinit var sharedPref: SharedPreferences
    /**
     * Current content language ("en" or "de" when picked in the bottom sheet); it is passed to
     * every loadArticle and translate call, so it must be updated before reloading.
     */
    private lateinit var language: String
    private lateinit var recyclerComments: RecyclerView
    private lateinit var recyclerPolls: RecyclerView
    private val sharedViewModel: MainActivityViewModel by activityViewModels()
    private val viewModel: CeoUpdateDetailViewModel by activityViewModels()
    private val args: CeoUpdateDetailViewFragmentArgs by navArgs()

    //Translation
    private lateinit var languageTextView : TextView
    /**
     * Toggle state for machine translation, flipped on each tap of the translate image or text.
     */
    var useTranslation = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = FragmentCeoUpdateDetailViewBinding.inflate(inflater, container, false)
        // The scroll content stays hidden until the observer has filled every view for the first
        // time, and becomes visible again at the end of that observer.
        binding.nestedScrollViewArticleDetail.isInvisible = true
        val articleId = args.articleId

        // Preferences come from the activity rather than the application, so like and vote flags
        // are shared with every fragment of this activity that uses getPreferences.
        sharedPref = requireActivity().getPreferences(Context.MODE_PRIVATE)
        isStart = Utils.isStart(sharedPref)
        language = Utils.getLanguage(sharedPref)
        languageTextView = requireActivity().findViewById(R.id.text_view_language)

        (requireActivity() as MainActivity).setToolBarElements(displayLanguages = true)

        recyclerComments = binding.recyclerComments
        recyclerPolls = binding.recyclerPollAnswers

        // The view model is scoped to the activity and keeps its last article; clearing it first
        // means the observer below ignores a previous article, because it returns on null, until
        // loadArticle delivers the new one.
        viewModel.article.value = null
        viewModel.loadArticle(articleId, language)

        // Asset videos collected from the content blocks; the list is cleared and refilled on each
        // emission before VideoAssetAdapter is rebuilt from it.
        val videoData = mutableListOf<ArticleVideo?>()

        // Three modes. In start mode the like, count and language controls are hidden. If the
        // system language is neither English nor German, the language picker is hidden and
        // translation is offered. Otherwise the picker shows the current language and translation
        // is hidden but keeps its space.
        if (isStart) {
            binding.likeCommentNbrs.root.visibility = View.GONE
            languageTextView.visibility = View.GONE
            binding.translateContainer.visibility = View.GONE
            binding.likeButton.root.visibility = View.GONE
        }
        //change language
        else if(Utils.getSystemLanguage() != "en" && Utils.getSystemLanguage() != "de"){
            languageTextView.isInvisible = true
            binding.translateContainer.visibility = View.VISIBLE
        }
        else {
            languageTextView.visibility = View.VISIBLE
            languageTextView.text = language.uppercase()
            languageTextView.setOnClickListener {
                showBottomSheetDialog(articleId)
            }
            binding.translateContainer.visibility = View.INVISIBLE
        }

        // The comment button is enabled only while the field has non-blank text, so spaces alone
        // can never be posted.
        binding.commentEditField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.commentButton.isEnabled = !s.isNullOrBlank()
            }
        })
        binding.commentButton.setOnClickListener {
            var posted = false
            // postComment is reached only when a signed-in account id exists; with no account,
            // posted stays false and the failure toast is shown.
            DataManager.azureAccount?.id?.let {
                posted = sharedViewModel.postComment(
                    accountId = it,
                    text = binding.commentEditField.text.toString(),
                    articleId = articleId
                )
            }
            if (posted) {
                Toast.makeText(requireContext(), "Thank you for your comment", Toast.LENGTH_LONG).show()
                viewModel.loadArticle(articleId, language)
                // The visible comment count is raised by one right away, in addition to the
                // reload, by parsing the number currently shown; e.g. "4" becomes "5".
                binding.likeCommentNbrs.commentCountDetail.text = (binding.likeCommentNbrs.commentCountDetail.text.toString().toInt() + 1).toString()
                binding.commentEditField.setText(null)
                binding.commentEditField.clearFocus()
            }
            else {
                Toast.makeText(requireContext(), "ERROR! post comment failed", Toast.LENGTH_LONG).show()
            }
        }

        // The upload screen receives the article id; this button is hidden when the article has no
        // gallery.
        binding.buttonUploadImage.setOnClickListener{
            val action = CeoUpdateDetailViewFragmentDirections.actionCeoUpdateDetailViewToUploadFragment(
                articleId = articleId
            )
            findNavController().navigate(action)
        }


        // Runs on every article emission, including reloads after commenting, switching language
        // or turning translation off, so each step below must reset the views it fills rather than
        // add to them.
        viewModel.article.observe(viewLifecycleOwner) { article ->
            println("Article: $article")
            // A null emission, such as the one set in onCreateView, stops here and leaves
            // displayedArticle unchanged.
            displayedArticle = article ?: return@observe
            // Logs an analytics event named after the article id, e.g. "article_42", or
            // "article_-" when the id is null.
            if (!errorShown){
                val id = article.id ?: "-"
                val bundle = Bundle()
                bundle.putString("category", "article")
                bundle.putString("name", id)
                val firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
                firebaseAnalytics.logEvent("article_$id", bundle)
            }

            //fill views with content from the CEO Update
            val imgUrl =Uri.parse("https://app.example" + article.mainImage.fullPathHeader)
            Picasso.get().load(imgUrl).noFade().noPlaceholder().into(binding.detailViewTopImage)
            // Only a main video with a path gets the play overlay and the click that starts
            // full-screen playback; otherwise the overlay is hidden but keeps its space.
            if (article.mainVideo.path != null) {
                binding.imageViewPlay.visibility = View.VISIBLE
                binding.frameLayoutMainImage.setOnClickListener {
                    val video = binding.videoViewMainVideo
                    video.setVideoPath("https://app.example" + article.mainVideo.path)
                    video.setMediaController(MediaController(requireContext()))
                    video.start()
                    video.isVisible = true
                    binding.nestedScrollViewArticleDetail.isInvisible = true
                    // Full-screen mode: hides the system navigation, sizes the video view to the
                    // display's full pixel width and height, and hides the bottom navigation and
                    // toolbar; handleBackPressed undoes these steps.
                    requireActivity().window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    val displayMetrics = DisplayMetrics()
                    requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
                    val params = binding.videoViewMainVideo.layoutParams
                    params.width = displayMetrics.widthPixels
                    params.height = displayMetrics.heightPixels
                    binding.videoViewMainVideo.layoutParams = params
                    requireActivity().findViewById<BottomNavigationView>(R.id.nav_view).visibility = View.GONE
                    requireActivity().findViewById<Toolbar>(R.id.toolbar).visibility = View.GONE
                }
            } else {
                binding.imageViewPlay.visibility = View.INVISIBLE
            }
            binding.detailViewTitle.text = article.title
            // The three text targets are emptied because text blocks are appended to them below;
            // without this, a reload would duplicate every paragraph.
            videoData.clear()
            binding.detailViewTextAfterTitle.text = ""
            binding.detailViewTextAfterGallery.text = ""
            binding.detailViewTextAfterVideo.text = ""
            // Content blocks are handled in order, and each block looks back at the type of the
            // block before it to decide where its text goes.
            article.content?.forEachIndexed { idx, it ->
                var previousItemName: String? = null

                if (idx > 0) {
                    previousItemName = article.content[idx -1].typename
                }

                when (it.typename) {
                    "fieldcollection_Video" -> {
                        // Asset videos go to the video list. Videos of type VideoDataDescriptor
                        // use the YouTube player, which loads the id at time 0 and pauses, so it
                        // is ready without playing. Other types are ignored.
                        if (it.video?.typename == "asset") {
                            videoData.add(it.video)
                            binding.recyclerViewVideo.visibility = View.VISIBLE
                        }
                        else if (it.video?.typename == "VideoDataDescriptor") {
                            binding.youtubePlayerView.visibility = View.VISIBLE
                            binding.youtubePlayerView.addYouTubePlayerListener(object :
                                AbstractYouTubePlayerListener() {
                                override fun onReady(youTubePlayer: YouTubePlayer) {
                                    it.video?.id?.let { videoId ->
                                        youTubePlayer.loadVideo(videoId, 0f)
                                        youTubePlayer.pause()
                                    }
                                }
                            })
                        }
                    }
                    "fieldcollection_Text" -> {
                        // Text that directly follows a photos block goes under the gallery, text
                        // after a video goes under the video, and all other text goes under the
                        // title. For example, for Text, Photos, Text, Text the first and third go
                        // under the title and the second under the gallery.
                        var destination: TextView = binding.detailViewTextAfterTitle
                        if (previousItemName == "fieldcollection_Photos") {
                            destination = binding.detailViewTextAfterGallery
                        } else if (previousItemName == "fieldcollection_Video") {
                            destination = binding.detailViewTextAfterVideo
                        }

                        // A newline is added only when the target already has text, so the second
                        // text appended to one target starts on its own line.
                        var prefix = ""
                        if (destination.text != "") {
                            prefix = "\n"
                        }
                        val html = Html.fromHtml(prefix + (it.text ?: ""), Html.FROM_HTML_MODE_LEGACY)
                        val text = SpannableStringBuilder(html)
                        // Each BulletSpan from the parsed HTML is swapped for an
                        // ImprovedBulletSpan over the same start and end, so only the bullet
                        // drawing changes.
                        val bullets = text.getSpans(0, text.length, BulletSpan::class.java)
                        for (bullet in bullets) {
                            val start = text.getSpanStart(bullet)
                            val end = text.getSpanEnd(bullet)
                            text.removeSpan(bullet)
                            text.setSpan(ImprovedBulletSpan(5, 30),
                                start, end,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
                        // Appends to the target's existing text instead of replacing it, which
                        // keeps earlier blocks that went to the same target.
                        destination.text = SpannableStringBuilder(destination.text).append(text)
                    }
                    "fieldcollection_Photos" -> {
                        val layoutManager = LinearLayoutManager(
                            requireContext(),
                            LinearLayoutManager.HORIZONTAL,
                            false
                        )
                        binding.recyclerPictures.layoutManager = layoutManager
                        // Each photos block replaces the adapter, so when there are several such
                        // blocks the last one is shown.
                        binding.recyclerPictures.adapter = PicturesAdapter(photos = it.photos)
                    }
                }
            }

            //Collection for videos
            binding.recyclerViewVideo.layoutManager = LinearLayoutManager(context)
            // Built after the loop so that it holds every asset video found in this emission.
            binding.recyclerViewVideo.adapter = VideoAssetAdapter(videoData)

            //fill in Gallery or hide if disabled
            if(article.enableGallery){
                binding.textViewGalleryTitle.text = article.galleryTitle
                binding.textViewGalleryDescription.text = article.galleryDescription
                binding.recyclerViewGallery.visibility = View.VISIBLE
                var galleryItems: List<GalleryItem> = emptyList()
                if (article.galleryItems == null) {
                    binding.recyclerViewGallery.isInvisible = true
                } else {
                    // The preview holds at most five items; e.g. with 8 gallery items the first 5
                    // are shown, while the count further down still reports 8.
                    galleryItems = if (article.galleryItems.size > 5) article.galleryItems.subList(
                        0,
                        5
                    ) else article.galleryItems
                }
                binding.recyclerViewGallery.adapter =
                    GalleryPreviewAdapter(galleryItems, this, sharedViewModel)
                binding.recyclerViewGallery.layoutManager =
                    LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                binding.textViewShowGallery.text = getString(R.string.show_all_photos)
                binding.textViewShowGallery.setOnClickListener {
                    val action =
                        CeoUpdateDetailViewFragmentDirections.actionCeoUpdateDetailViewToGalleryFragment(
                            articleId = articleId
                        )
                    findNavController().navigate(action)
                }
                binding.buttonUploadImage.text = getString(R.string.upload_photo)
            } else {
                binding.textViewGalleryTitle.visibility = View.GONE
                binding.textViewGalleryDescription.visibility = View.GONE
                binding.recyclerViewGallery.visibility = View.GONE
                binding.textViewShowGallery.visibility = View.GONE
                binding.buttonUploadImage.visibility = View.GONE
                binding.gallerySeparator.visibility = View.GONE
            }

            //like, comment, number(s) and date
            val likeCountComment = binding.likeCommentNbrs
            if(article.enableGallery){
                // The gallery count uses the full list size, or "0" when the list is null.
                likeCountComment.galleryCountDetail.text = article.galleryItems?.size?.toString() ?: "0"
            }
            else{
                likeCountComment.galleryImgDetail.isInvisible = true
            }
            // A stored like type other than the default -1 means this device has already reacted,
            // so the filled icon is shown.
            if(sharedPref.getInt("is_article_${articleId}_liked_type", -1) != -1)
                binding.likeButton.likeIcon.setImageResource(R.drawable.ic_like_filled)

            // 1. ON CLICK LIKE
            binding.likeButton.root.setOnClickListener {
                // The preference is read again on each click because likeArticle changes it. Not
                // liked opens the emoji picker; already liked goes straight to likeArticle, which
                // removes the reaction.
                val likeType = sharedPref.getInt("is_article_${articleId}_liked_type", -1)
                if (likeType == -1) {
                    // A) If NOT LIKED
                    showEmojiPopup(article, likeCountComment, binding.likeButton.root)
                } else {
                    // B) If LIKED
                    likeArticle(article, likeCountComment)
                }
            }

            likeCountComment.commentCountDetail.text = if (article.comments != null){
                article.comments.size.toString()
            }else{
                "0"
            }
            // The date is treated as seconds since the epoch and formatted, e.g. "Mar 05, 2021"; a
            // null date leaves the view empty.
            binding.dateDetailView.text = article.date?.toInt()?.let { it1 -> Utils.convertSecondsToTime(it1, "MMM dd, yyyy") }

            // Called after displayedArticle has been set to this article, so the counts drawn come
            // from the new data.
            setEmojis() //likes

            //add comments recycler view
            binding.commentSectionTitle.text = getString(R.string.comment_title)
            binding.commentButton.text = getString(R.string.comment_btn_text)
            // With comments enabled the adapter gets a mutable copy of the comments, and a null
            // list leaves the adapter null. With comments disabled, the count, title, input field
            // and button are hidden.
            if (article.enableComments == true) {
                val commentAdapter = article.comments?.toMutableList()?.let { comments ->
                    CommentRecyclerAdapter(comments, (sharedViewModel), requireActivity(), articleId)
                }
                val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                binding.recyclerComments.layoutManager = layoutManager
                binding.recyclerComments.adapter = commentAdapter
            } else {
                binding.likeCommentNbrs.commentImgDetail.isVisible = false
                binding.likeCommentNbrs.commentCountDetail.isVisible = false
                binding.commentSectionTitle.isVisible = false
                binding.textContainer.isVisible = false
                binding.commentButton.isVisible = false
            }

            //polls
            val alreadyVoted = sharedPref.getBoolean("has_article_${article.id}_voted", false)
            // When a poll is enabled, the answer options and the result list are both set up. The
            // voted flag then decides which one stays visible, and if it is set the vote button is
            // disabled and greyed out.
            if (article.enablePoll == true) {
                binding.pollTitle.visibility = View.VISIBLE
                binding.pollQuestion.visibility = View.VISIBLE
                binding.pollAnswerOptions.visibility = View.VISIBLE
                binding.votePoll.visibility = View.VISIBLE

                // disable voting if already voted
                if (alreadyVoted) {
                    binding.votePoll.isEnabled = false
                    binding.votePoll.text = getString(R.string.already_voted)
                    binding.votePoll.setBackgroundColor(resources.getColor(R.color.lightgrey, binding.root.context.theme))
                    binding.pollAnswerOptions.visibility = View.GONE
                    recyclerPolls.isVisible = true
                }

                //set question and answers from the CEO Update
                binding.pollQuestion.text = article.pollQuestion
                // The answers are asserted non-null here, so an enabled poll whose answers are
                // null throws.
                val pollItems: List<ArticlePollAnswer> = article.pollAnswers!!
                val adapter = PollAnswersAdapter(article.pollAnswers, this)
                binding.pollAnswerOptions.adapter = adapter
                binding.pollAnswerOptions.layoutManager = LinearLayoutManager(requireContext())

                //Add plain poll for displayed answers
                val layoutManagerPoll = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                // Results list, shown instead of the selectable options once this device has
                // voted.
                val pollAdapter = PollRecyclerAdapter(pollItems)
                recyclerPolls.layoutManager = layoutManagerPoll
                recyclerPolls.adapter = pollAdapter

                //vote and disable
                binding.votePoll.setOnClickListener {
                    // The voted flag is written only after postPoll did not return false.
                    var posted = article.id?.let { postId ->
                        sharedViewModel.postPoll(
                            postId.toInt()
                        )
                    }
                    // A null id skips postPoll, leaves posted null and still counts as success;
                    // only an explicit false shows the error.
                    if (posted != false) {
                        val editor = sharedPref.edit()
                        editor.putBoolean("has_article_${article.id}_voted", true)
                        editor.apply()
                        // Marks the vote locally, refreshes the shared article list and rebinds
                        // the results list whenever the article emits again. The options are then
                        // swapped for the results and the button is disabled.
                        sharedViewModel.fetchArticles(language, isStart)
                        Thread.sleep(500)
                        viewModel.article.observe(viewLifecycleOwner) { article ->
                            Thread.sleep(500)
                            var pollAdapt= article?.pollAnswers?.let {
                                PollRecyclerAdapter(it)
                            }

                            recyclerPolls.layoutManager = layoutManagerPoll
                            recyclerPolls.adapter = pollAdapt
                        }
                        binding.pollAnswerOptions.visibility = View.GONE
                        recyclerPolls.visibility = View.VISIBLE
                        binding.votePoll.isEnabled = false
                        binding.votePoll.text = getString(R.string.already_voted)
                        binding.votePoll.setBackgroundColor(
                            resources.getColor(
                                R.color.lightgrey,
                                binding.root.context.theme
                            )
                        )
                    } else {
                        Toast.makeText(
                            requireContext(),
                            "ERROR! Post poll failed",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            } else {
                // With no poll, the title, question, button and results are hidden without keeping
                // their space.
                binding.pollTitle.isGone = true
                binding.pollQuestion.isGone = true
                binding.votePoll.isGone = true
                recyclerPolls.isGone = true
            }

            //auto translation
            val translateContainer = binding.translateContainer
            val translateImg = binding.translateImg
            // The image and the label in the translate container both get the same toggle handler.
            translateOnClick(translateImg, articleId)
            val translateText = binding.translateText
            translateOnClick(translateText, articleId)
            //auto translation end
            binding.nestedScrollViewArticleDetail.visibility = View.VISIBLE
        }
        // The observer above fills this view later; onCreateView itself returns only the bound
        // layout.
        return binding.root
    }

    /**
     * Hides the soft keyboard when the view is destroyed and hides the activity's shared language
     * label that onCreateView may have shown.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        // The keyboard is closed using the window token of whichever view currently has focus;
        // with no focused view nothing is done.
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        //Find the currently focused view, so we can grab the correct window token from it.
        val view = requireActivity().currentFocus;
        if (view != null) {
            imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
        }

        val languageTextView = requireActivity().findViewById<TextView>(R.id.text_view_language)
        languageTextView.visibility = View.GONE
    }

    /**
     * Opens a focusable emoji picker placed at the like button's position on screen. Each choice
     * calls likeArticle with its type and closes the picker.
     */
    private fun showEmojiPopup(
        oldArticle: Article,
        oldLikeCommentNbrsBinding: LikeCommentNumbersDetailBinding,
        likeBtn: View
    ) {
        val emojiPopupBinding = EmojiPopupBinding.inflate(layoutInflater)
        val popupWindow = PopupWindow(
            emojiPopupBinding.root,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        val listLocation = IntArray(2)
        likeBtn.getLocationOnScreen(listLocation)

        popupWindow.showAtLocation(
            likeBtn,
            Gravity.NO_GRAVITY,
            listLocation[0],
            listLocation[1])

        popupWindow.setBackgroundDrawable(ColorDrawable(android.graphics.Color.WHITE))
        // The plain like passes no type, so likeArticle stores 0 for it and updateEmojis counts it
        // under likes.
        emojiPopupBinding.likeEmoji.setOnClickListener { likeArticle(oldArticle, oldLikeCommentNbrsBinding); popupWindow.dismiss() }
        emojiPopupBinding.hotEmoji.setOnClickListener { likeArticle(oldArticle, oldLikeCommentNbrsBinding, Emoji.HOT); popupWindow.dismiss() }
        emojiPopupBinding.angryEmoji.setOnClickListener { likeArticle(oldArticle, oldLikeCommentNbrsBinding, Emoji.ANGRY); popupWindow.dismiss() }
        emojiPopupBinding.laughEmoji.setOnClickListener { likeArticle(oldArticle, oldLikeCommentNbrsBinding, Emoji.LAUGH); popupWindow.dismiss() }
        emojiPopupBinding.loveEmoji.setOnClickListener { likeArticle(oldArticle, oldLikeCommentNbrsBinding, Emoji.LOVE); popupWindow.dismiss() }
        emojiPopupBinding.partyEmoji.setOnClickListener { likeArticle(oldArticle, oldLikeCommentNbrsBinding, Emoji.PARTY); popupWindow.dismiss() }
        emojiPopupBinding.rocketEmoji.setOnClickListener { likeArticle(oldArticle, oldLikeCommentNbrsBinding, Emoji.ROCKET); popupWindow.dismiss() }
        // Any touch on the picker's background closes it and consumes the event.
        emojiPopupBinding.root.setOnTouchListener { _, _ -> popupWindow.dismiss(); return@setOnTouchListener true; }
    }
    
    /**
     * Adds diff, +1 for a new reaction and -1 for a removed one, to the counter that matches the
     * type, with null and LIKE both going to likes, then redraws the summary. Only the local copy
     * changes.
     */
    private fun updateEmojis(type: Emoji?, diff: Int) {
        if (displayedArticle == null) return
        when (type) {
            Emoji.HOT -> displayedArticle!!.emojis_hot += diff
            Emoji.LOVE -> displayedArticle!!.emojis_love += diff
            Emoji.ANGRY -> displayedArticle!!.emojis_angry += diff
            Emoji.LAUGH -> displayedArticle!!.emojis_laugh += diff
            Emoji.PARTY -> displayedArticle!!.emojis_party += diff
            Emoji.ROCKET -> displayedArticle!!.emojis_rocket += diff
            else -> displayedArticle!!.likes += diff
        }
        setEmojis()
    }

    /**
     * Shows up to three emojis with the highest counts and the total of all seven counters. For
     * example, with love 5, laugh 3, like 1 and the rest 0, the icons are love, laugh and like and
     * the total is 9.
     */
    private fun setEmojis() {
        if (displayedArticle == null) return
        val binding = binding.likeCommentNbrs
        val emojiList = hashMapOf(
            Emoji.LAUGH to displayedArticle!!.emojis_laugh,
            Emoji.ANGRY to displayedArticle!!.emojis_angry,
            Emoji.HOT to displayedArticle!!.emojis_hot,
            Emoji.PARTY to displayedArticle!!.emojis_party,
            Emoji.ROCKET to displayedArticle!!.emojis_rocket,
            Emoji.LOVE to displayedArticle!!.emojis_love,
            Emoji.LIKE to displayedArticle!!.likes
        )
        // highest counts first
        val sorted = emojiList.toList().sortedWith(compareBy { it.second }).reversed()
        // A slot is shown only if its count is above zero, so in the example above the
        // fourth-ranked zero counts stay hidden. If the top count is zero, the total is hidden as
        // well. The sort puts null counts last, and counts that are equal keep the hash map's
        // iteration order.
        if (sorted[0].second != null && sorted[0].second!! > 0) {
            binding.emojiCounter.isVisible = true
            binding.firstEmoji.isVisible = true
        } else {
            binding.firstEmoji.isGone = true
            binding.emojiCounter.isGone = true
        }
        if (sorted[1].second != null && sorted[1].second!! > 0) {
            binding.secondEmoji.isVisible = true
        } else {
            binding.secondEmoji.isGone = true
        }
        if (sorted[2].second != null && sorted[2].second!! > 0) {
            binding.thirdEmoji.isVisible = true
        } else {
            binding.thirdEmoji.isGone = true
        }
        binding.firstEmojiIcon.text = getEmojiFromType(sorted[0].first)
        binding.secondEmojiIcon.text = getEmojiFromType(sorted[1].first)
        binding.thirdEmojiIcon.text = getEmojiFromType(sorted[2].first)
        // Null counters are skipped in the total.
        binding.emojiCounter.text = emojiList.values.filterNotNull().sum().toString()
    }

    /**
     * Installs the translate toggle on the given view and returns the fragment's binding. Turning
     * it on requests translations of twelve visible texts; turning it off restores the label and
     * reloads the article in its own language.
     */
    private fun translateOnClick(view: View, articleId:Int): FragmentCeoUpdateDetailViewBinding {
        view.setOnClickListener {
            useTranslation = !useTranslation

            if (useTranslation) {
                binding.autoTranslationText.isVisible = true
                // The position of each request matters: the result at the same index is written
                // back into the same view below, so adding or moving a text means changing both
                // lists together.
                val translateInputList = listOf(
                    // auto translation
                    TranslateRequestObject(getString(R.string.translated_text)),
                    TranslateRequestObject(getString(R.string.auto_translate_desc)),

                    //text fields of the view
                    TranslateRequestObject(binding.detailViewTitle.text.toString()),
                    TranslateRequestObject(binding.detailViewTextAfterTitle.text.toString()),
                    TranslateRequestObject(binding.detailViewTextAfterGallery.text.toString()),
                    TranslateRequestObject(binding.detailViewTextAfterVideo.text.toString()),
                    TranslateRequestObject(binding.textViewGalleryTitle.text.toString()),
                    TranslateRequestObject(binding.textViewGalleryDescription.text.toString()),
                    TranslateRequestObject(binding.textViewShowGallery.text.toString()),
                    TranslateRequestObject(binding.buttonUploadImage.text.toString()),
                    TranslateRequestObject(binding.commentSectionTitle.text.toString()),
                    TranslateRequestObject(binding.commentButton.text.toString())
                )

                sharedViewModel.translate(translateInputList, language, Utils.getSystemLanguage())
                // Expects one output per request, each with at least one translation, and writes
                // the first translation of each back by index, e.g. output 2 becomes the title.
                sharedViewModel.translation.observe(viewLifecycleOwner, { translateOutputList ->
                    // auto translate

                    binding.translateText.text = translateOutputList[0].translations.first().text
                    binding.autoTranslationText.text = translateOutputList[1].translations.first().text

                    // texts of the view
                    binding.detailViewTitle.text = translateOutputList[2].translations.first().text
                    binding.detailViewTextAfterTitle.text = translateOutputList[3].translations.first().text
                    binding.detailViewTextAfterGallery.text = translateOutputList[4].translations.first().text
                    binding.detailViewTextAfterVideo.text = translateOutputList[5].translations.first().text
                    binding.textViewGalleryTitle.text = translateOutputList[6].translations.first().text
                    binding.textViewGalleryDescription.text = translateOutputList[7].translations.first().text
                    binding.textViewShowGallery.text = translateOutputList[8].translations.first().text
                    binding.buttonUploadImage.text = translateOutputList[9].translations.first().text
                    binding.commentSectionTitle.text = translateOutputList[10].translations.first().text
                    binding.commentButton.text = translateOutputList[11].translations.first().text
                })
            } else {
                // Translated texts are not kept, so reloading the article makes the observer
                // rebuild every view in the original language.
                binding.translateText.text = getString(R.string.translate_text)
                binding.autoTranslationText.isInvisible = true
                viewModel.loadArticle(articleId, language)
            }
        }
       // Callers ignore the returned binding; the method is called for its side effect of setting
       // the listener.
       return binding
    }

    /**
     * Ties the YouTube player view to this fragment's lifecycle so that it follows the fragment's
     * start, stop and destroy events.
     */
    override fun addLifeCycleCallBack(youTubePlayerView: YouTubePlayerView) {
        lifecycle.addObserver(youTubePlayerView as LifecycleObserver)
    }

    /**
     * Reads the stored like state, posts a like (1) or an unlike (0), and only when the call did
     * not return false updates the preference, the icon and the local counts. A null article id
     * skips the call and is treated as success.
     */
    private fun likeArticle(oldArticle: Article, oldLikeCommentNbrsBinding: LikeCommentNumbersDetailBinding, type: Emoji? = null) {
        val likeType = sharedPref.getInt("is_article_${oldArticle.id}_liked_type", -1)
        if (likeType == -1) {
            val liked = oldArticle.id?.let { articleId ->
                sharedViewModel.postLike(
                    articleId = articleId,
                    likeUnlike = 1
                )
            }
            if (liked == false) {
                Toast.makeText(requireActivity().applicationContext, "ERROR! Like failed", Toast.LENGTH_LONG).show()
            } else {
                val editor: SharedPreferences.Editor = sharedPref.edit()
                // Stores the chosen type's ordinal, or 0 for a plain like, so the unlike branch
                // can later decrement the matching counter.
                editor.putInt("is_article_${oldArticle.id}_liked_type", type?.ordinal ?: 0)
                editor.apply()
                view!!.findViewById<View>(R.id.like_button)
                    .findViewById<ImageView>(R.id.likeIcon)
                    .setImageResource(R.drawable.ic_like_filled)
                updateEmojis(type, 1)
            }
        } else {
            val liked = oldArticle.id?.let { articleId ->
                sharedViewModel.postLike(
                    articleId = articleId,
                    likeUnlike = 0
                )
            }
            if (liked == false) {
                Toast.makeText(requireActivity().applicationContext, "ERROR! Like failed", Toast.LENGTH_LONG).show()
            } else {
                val editor = sharedPref.edit()
                editor.remove("is_article_${oldArticle.id}_liked_type")
                editor.apply()
                view!!.findViewById<View>(R.id.like_button)
                    .findViewById<ImageView>(R.id.likeIcon)
                    .setImageResource(R.drawable.ic_like)
                // The stored integer is turned back into an enum constant by ordinal, so the order
                // of Emoji's constants must stay the same between a like and its removal.
                updateEmojis(Emoji.values()[likeType], -1)
            }
        }
    }

    /**
     * Language picker for English or German: it updates the label, persists the choice through
     * Utils, updates the language field and reloads the article, whose observer then redraws the
     * page.
     */
    private fun showBottomSheetDialog(articleId:Int) {
        val bottomSheetDialog = BottomSheetDialog(requireContext())
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_dialog)
        val englishBtn = bottomSheetDialog.findViewById<LinearLayout>(R.id.language_english)
        englishBtn?.setOnClickListener {
            languageTextView.text = resources.getString(R.string.language_en)
            // The field is updated as well as the preference because later reloads and translate
            // calls read the field, not the preference.
            Utils.changeLanguage(sharedPref, "en")
            language = "en"
            viewModel.loadArticle(articleId, "en")
            bottomSheetDialog.dismiss()
        }
        val germanBtn = bottomSheetDialog.findViewById<LinearLayout>(R.id.language_german)
        germanBtn?.setOnClickListener {
            languageTextView.text = resources.getString(R.string.language_de)
            Utils.changeLanguage(sharedPref, "de")
            language = "de"
            viewModel.loadArticle(articleId, "de")
            bottomSheetDialog.dismiss()
        }
        bottomSheetDialog.show()
    }

    /**
     * Shows one non-cancelable connection-error dialog. Try again clears the flag and calls
     * onCreateView again with the same arguments, which inflates a new binding and registers the
     * observers again.
     */
    private fun showError(
        inf: LayoutInflater,
        cont: ViewGroup?,
        savedInstanceState: Bundle?,
    ) {
        if (errorShown) return
        errorShown = true
        val errorDialog = AlertDialog.Builder(requireContext()).apply {
            setTitle(getString(R.string.connection_error))
            setPositiveButton(getString(R.string.try_again),
                DialogInterface.OnClickListener {
                        dialog, id -> errorShown = false
                    onCreateView(inf, cont, savedInstanceState)
                })
        }.create()

        errorDialog.setCancelable(false)
        errorDialog.show()
    }

    /**
     * The vote click passes only the article id to postPoll, so this is the only place where the
     * fragment hands the chosen answer to the shared view model.
     */
    override fun onItemClick(answerItem: ArticlePollAnswer) {
        sharedViewModel.onPollAnswerSelected(answerItem)
    }

    /**
     * Undoes full-screen main-video playback: it stops and hides the video, shows the article
     * again, and restores the bottom navigation and toolbar.
     */
    fun handleBackPressed() {
        val video = binding.videoViewMainVideo
        video.stopPlayback()
        video.isGone = true
        binding.nestedScrollViewArticleDetail.isVisible = true
        requireActivity().findViewById<BottomNavigationView>(R.id.nav_view).visibility = View.VISIBLE
        requireActivity().findViewById<Toolbar>(R.id.toolbar).visibility = View.VISIBLE
    }

    /**
     * Maps each reaction type to its emoji string resource; LIKE, and any type not listed, uses
     * the like emoji.
     */
    private fun getEmojiFromType(type: Emoji): String {
        return when (type) {
            Emoji.HOT -> getString(R.string.emoji_hot)
            Emoji.LOVE -> getString(R.string.emoji_love)
            Emoji.ANGRY -> getString(R.string.emoji_angry)
            Emoji.LAUGH -> getString(R.string.emoji_laugh)
            Emoji.PARTY -> getString(R.string.emoji_party)
            Emoji.ROCKET -> getString(R.string.emoji_rocket)
            else -> getString(R.string.emoji_like)
        }
    }
}
