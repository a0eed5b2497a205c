/*
 * Renders one article and its interactive parts from the state flows of ArticleViewModel,
 * collected at the top of ArticleScreen. ArticleScreen owns the GIF sheet, the scaffold and the
 * side effects: it starts the load, runs the initial scroll once the article is in, and turns any
 * error state into a snackbar. The composables below it each draw one part of the article from the
 * Article or content item they are given. Texts that can be translated are read from
 * article.articleContent, so title, translate labels and gallery texts switch in place when a
 * translation is shown. The header video plays inline, muted, with ExoPlayer, while other videos
 * show a poster that navigates to the full-screen player route.
 */
package com.brisadex.myboss.ui.screens.article

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import androidx.navigation.NavController
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.brisadex.myboss.MainActivityViewModel
import com.brisadex.myboss.R
import com.brisadex.myboss.models.Article
import com.brisadex.myboss.models.ArticleContentItem
import com.brisadex.myboss.models.ArticlePollData
import com.brisadex.myboss.models.ArticlePollOption
import com.brisadex.myboss.models.MediaSliderItem
import com.brisadex.myboss.ui.shared.GIFBottomSheet
import com.brisadex.myboss.ui.shared.GIFBottomSheetData
import com.brisadex.myboss.ui.shared.HtmlText
import com.brisadex.myboss.ui.shared.LoadingDialog
import com.brisadex.myboss.ui.shared.MentionOverlay
import com.brisadex.myboss.ui.shared.NullableText
import com.brisadex.myboss.ui.shared.PlayButton
import com.brisadex.myboss.utils.BottomSheetData
import com.brisadex.myboss.utils.Resource
import com.brisadex.myboss.utils.Screen
import com.brisadex.myboss.utils.openUrlInBrowser
import com.brisadex.myboss.utils.toAssetUrl
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import java.util.Locale

/*
 * Only three composable lambdas of this file capture nothing: the vote label, the upload label and
 * the play image. They are the ones in ComposableSingletons$ArticleScreenKt, which the compiler
 * would otherwise generate under the same name; every other lambda here reads a value from around
 * it, so none may be written without one.
 */

/**
 * The article with the given id: main image or video, translation, title, content blocks, poll,
 * user gallery, likes and comments, with the GIF sheet for comments over it. uploaded is true when
 * the screen is shown again after a gallery upload, which reloads the article. initialCommentId and
 * initialGalleryItemId come from a notification or link: the screen scrolls to that comment, or
 * opens the gallery at that item.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ArticleScreen(
    articleId: String,
    navController: NavController,
    openPopOver: (BottomSheetData) -> Unit,
    mainActivityViewModel: MainActivityViewModel,
    showSnackBar: (String) -> Unit,
    tag: String,
    uploaded: Boolean,
    initialCommentId: String?,
    initialGalleryItemId: String?,
    model: ArticleViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // collectAsState turns each flow into Compose state, so a new value from the view model
    // recomposes whatever reads it; isLoggedIn is passed on as State, not as a snapshot of its
    // value.
    val isLoggedIn = mainActivityViewModel.isLoggedIn().collectAsState()
    val config = model.config.collectAsState()
    val language = model.language.collectAsState()
    // articleState drives the main content and the spinner; in this function the like, poll,
    // comment and translate states feed only the loading dialog and the error snackbar.
    val articleState = model.articleState.collectAsState()
    val likeState = model.likeState.collectAsState()
    val pollState = model.pollState.collectAsState()
    val commentState = model.commentState.collectAsState()
    val translateState = model.translateState.collectAsState()
    val mentionSuggestions = model.mentionSuggestions.collectAsState()
    // Handed to the initial-scroll step as State, together with the comment and gallery ids.
    val initializedScroll = model.initializedScroll.collectAsState()
    // One scope bound to this composition is shared by the GIF handler, the padded content and the
    // initial scroll, so coroutines they launch in it are cancelled when the screen leaves
    // composition.
    val coroutineScope = rememberCoroutineScope()
    // The same state object goes to the sheet content's handler and to the padded content, so
    // either can open or close the sheet.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden
    )
    // Set by the comment section before the GIF sheet opens, so the sheet knows whether the GIF
    // answers a comment.
    val sheetData = remember {
        mutableStateOf<GIFBottomSheetData?>(null)
    }

    // The sheet layout wraps the whole scaffold, so an open sheet covers the top bar as well as
    // the article.
    ModalBottomSheetLayout(
        sheetContent = {
            GIFBottomSheet(
                model,
                sheetData.value,
                GifHandler(coroutineScope, sheetState, openPopOver, model, articleId, isLoggedIn)
            )
        },
        sheetState = sheetState
    ) {
        // TopBarContent and ArticleScreenPaddedContent each return a composable function that is
        // called at once, the second with the scaffold's padding.
        Scaffold(
            modifier = Modifier.statusBarsPadding(),
            topBar = {
                TopBarContent(articleId, navController, config, language, openPopOver, model)()
            }
        ) { paddingValues ->
            ArticleScreenPaddedContent(
                articleState,
                navController,
                model,
                tag,
                initialGalleryItemId,
                initialCommentId,
                articleId,
                mainActivityViewModel,
                isLoggedIn,
                coroutineScope,
                sheetData,
                sheetState
            )(paddingValues)

            // The first load shows a spinner; forced reloads keep the article on screen.
            if (articleState.value is Resource.Loading) {
                // Drawn after the padded content, so the spinner sits over it, inset by the same
                // padding.
                Box(
                    modifier = Modifier
                        .padding(paddingValues)
                        .fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(color = colorResource(R.color.gold))
                }
            }
        }
    }

    // Dismissing clears the suggestions in the view model; the overlay then gets the cleared value
    // through mentionSuggestions.
    MentionOverlay(mentionSuggestions.value) {
        model.resetMentionSuggestions()
    }

    // Covers the user actions; the article load has its own spinner.
    if (
        likeState.value is Resource.Loading ||
        pollState.value is Resource.Loading ||
        commentState.value is Resource.Loading ||
        translateState.value is Resource.Loading
    ) {
        // The four states are checked independently, so the dialog stays up while any one of them
        // is still loading.
        LoadingDialog()
    }

    // Loads once per view model, or again when the screen comes back after an upload; the flag is
    // then cleared so that a later return does not reload again.
    LaunchedEffect(uploaded) {
        // Keyed on uploaded alone, so recompositions with the same value do not rerun it; a change
        // of the value starts it again and cancels a run still in progress.
        model.loadArticle(articleId, uploaded)
        if (uploaded) {
            // Removes the flag from the current entry's saved state so a stored true does not stay
            // there; with no entry or handle nothing is removed.
            navController.currentBackStackEntry?.savedStateHandle?.remove<Boolean>("uploaded")
        }
    }

    // Once the article is there, a gallery item given at the start opens the gallery at it.
    LaunchedEffect(articleState.value) {
        // The effect reruns on every new articleState value, later reloads included, so this
        // branch can be reached more than once per screen.
        if (articleState.value is Resource.Success) {
            // The returned function is called at once; it gets the shared coroutine scope, so work
            // it launches there is not cancelled when this effect restarts, only when the screen
            // leaves composition.
            ArticleScreenInitialScroll(
                initialGalleryItemId,
                coroutineScope,
                initializedScroll,
                navController,
                articleId,
                tag,
                initialCommentId,
                model
            )()
        }
    }

    // Keyed on all five states, so it reruns whenever any one of them changes. While any of them
    // is still an Error, each such change shows the snackbar again: an error in likeState followed
    // by a new commentState value shows the message a second time.
    LaunchedEffect(articleState.value, likeState.value, commentState.value, pollState.value, translateState.value) {
        if (
            articleState.value is Resource.Error ||
            likeState.value is Resource.Error ||
            commentState.value is Resource.Error ||
            pollState.value is Resource.Error ||
            translateState.value is Resource.Error
        ) {
            showSnackBar(context.getString(R.string.loading_failed))
        }
    }
}

/**
 * The header: the main image, or the main video playing muted in a loop over it. Tapping the video
 * opens it in the full-screen player.
 */
@Composable
internal fun ArticleMainImage(article: Article, navController: NavController) {
    val context = LocalContext.current
    val videoUrl = article.mainImageVideoUrl

    // Without a video URL only the thumbnail is drawn, and the function returns before any player
    // is created.
    if (videoUrl == null) {
        // FillWidth scales the image to the full width and lets its height follow, unlike the
        // cropped 16:9 frame of the video branch.
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(article.mainImageThumbnailUrl.toAssetUrl(context)).crossfade(true).build(),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth
        )
        return
    }

    // One lambda serves the whole box and the play button, so either tap opens the player with the
    // same URL.
    val openPlayer = { navController.navigate(Screen.PlayerScreen.withUrl(videoUrl)) }
    // The fixed 16:9 box with a black background keeps its size while the thumbnail or the video
    // loads.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(16f / 9f)
            .background(Color.Black)
            .clickable(onClick = openPlayer),
        contentAlignment = Alignment.Center
    ) {
        // The image shows until the first video frame is drawn.
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(article.mainImageThumbnailUrl.toAssetUrl(context)).crossfade(true).build(),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        // Remembered per videoUrl, so recompositions reuse one player; a different URL builds a
        // new one, which also restarts the DisposableEffect keyed on it.
        val exoPlayer = remember(videoUrl) {
            ExoPlayer.Builder(context).build().apply {
                // REPEAT_MODE_ONE replays the single item without end, and volume 0 keeps the
                // header silent.
                repeatMode = Player.REPEAT_MODE_ONE
                volume = 0f
                // A null from toAssetUrl falls back to an empty URI instead of throwing here.
                setMediaItem(MediaItem.fromUri(videoUrl.toAssetUrl(context) ?: ""))
                // prepare starts loading at once, and playWhenReady lets playback begin as soon as
                // enough is buffered, with no user action.
                prepare()
                playWhenReady = true
            }
        }
        DisposableEffect(exoPlayer) {
            ExoPlayerReleaseEffect(exoPlayer)
        }

        AndroidView(
            factory = {
                PlayerView(it).apply {
                    player = exoPlayer
                    // No on-screen controls are shown; the play button below is the only control.
                    useController = false
                    // ZOOM fills the box and crops the video wherever its ratio differs from 16:9.
                    resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                    // Otherwise the shutter would cover the thumbnail under the view with its own
                    // colour until the first frame.
                    setShutterBackgroundColor(AndroidColor.TRANSPARENT)
                }
            },
            modifier = Modifier.fillMaxSize()
        )

        // Drawn last, so it sits over the video, and it calls the same openPlayer as the box.
        IconButton(
            onClick = openPlayer,
            modifier = Modifier.size(64.dp),
            content = `ComposableSingletons$ArticleScreenKt`.lambda_3
        )
    }
}

/**
 * The translate switch: translates the article into the device language, or, while a translation
 * is shown, tells so and leads back to the original. The texts of the shown state come from the
 * translation when it carries them.
 */
@Composable
internal fun ArticleTranslationContainer(article: Article, articleViewModel: ArticleViewModel) {
    // Both values are StateFlows on the Article itself, so switching the translation recomposes
    // this block without a new article object.
    val translationShown by article.translationShown.collectAsState()
    val shownContent by article.articleContent.collectAsState()

    val label = if (translationShown) {
        shownContent.translateTitle ?: stringResource(R.string.article_translation_button_back)
    } else {
        stringResource(R.string.translate_text)
    }
    val description = if (translationShown) {
        shownContent.translateDescription ?: stringResource(R.string.article_translation_description)
    } else {
        null
    }

    Column(
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The row makes the same translateArticle call whether or not the translation is shown, so
        // the view model decides which way to switch.
        Row(
            modifier = Modifier.clickable { articleViewModel.translateArticle(article) },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_translate),
                contentDescription = null,
                tint = Color.Black
            )
            Text(text = label, color = Color.Black)
        }
        NullableText(
            text = description,
            color = colorResource(R.color.grey),
            fontSize = 12.sp
        )
    }
}

/**
 * The title as currently shown, original or translated.
 */
@Composable
internal fun ArticleTitle(article: Article) {
    val shownContent by article.articleContent.collectAsState()

    // Reads the title from articleContent rather than from a fixed field, so a translated title
    // replaces the original in place.
    NullableText(
        text = shownContent.title,
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
        color = Color.Black,
        fontSize = 24.sp,
        fontWeight = FontWeight.ExtraBold
    )
}

/**
 * A link button opening its path in the browser.
 */
@Composable
internal fun ArticleContentButton(contentItem: ArticleContentItem.Button) {
    val context = LocalContext.current

    Button(
        onClick = { context.openUrlInBrowser(contentItem.path) },
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            .fillMaxWidth(),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color.Black,
            contentColor = Color.White
        )
    ) {
        // The label falls back from text to path to an empty string. It is upper-cased with
        // Locale.ROOT so the result does not depend on the device locale, for example the dotted
        // and dotless i of Turkish.
        Text(
            text = (contentItem.text ?: contentItem.path ?: "").uppercase(Locale.ROOT),
            fontWeight = FontWeight.ExtraBold
        )
    }
}

/**
 * A place: its image, title and subline. With a path the block opens it in the browser.
 */
@Composable
internal fun ArticleContentLocation(contentItem: ArticleContentItem.Location) {
    val context = LocalContext.current

    // With enabled false, when there is no path, the block ignores taps and shows no ripple.
    Column(
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            .fillMaxWidth()
            .background(colorResource(R.color.fine_bright))
            .clickable(enabled = contentItem.path != null) {
                context.openUrlInBrowser(contentItem.path)
            }
    ) {
        // Without an image URL the block starts directly with the text column.
        contentItem.imageUrl?.let { imageUrl ->
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(imageUrl.toAssetUrl(context)).crossfade(true).build(),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )
        }
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            NullableText(
                text = contentItem.title,
                color = Color.Black,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
            NullableText(
                text = contentItem.subline,
                color = colorResource(R.color.grey)
            )
        }
    }
}

/**
 * An HTML text block; article links in it open the article under the same tag.
 */
@Composable
internal fun ArticleContentText(
    contentItem: ArticleContentItem.Text,
    navController: NavController,
    tag: String
) {
    HtmlText(
        text = contentItem.text,
        navController = navController,
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
        fontRes = R.font.averta,
        tag = tag
    )
}

/**
 * A photo slider, one photo a page, each with its caption.
 */
@Composable
internal fun ArticleContentPhotos(contentItem: ArticleContentItem.ArticleImageSlider) {
    val context = LocalContext.current
    val images = contentItem.images
    // An empty list draws nothing, not even the padded column, and returns before a pager state is
    // remembered.
    if (images.isEmpty()) return
    // The page count is read through a lambda, so a changed image list updates the pager without
    // recreating its state.
    val pagerState = rememberPagerState { images.size }

    Column(modifier = Modifier.padding(top = 16.dp)) {
        HorizontalPager(
            state = pagerState,
            pageSpacing = 8.dp
        ) { page ->
            val image = images[page]
            Column {
                // Modifier.aspectRatio rejects a ratio that is not positive, so zero, negative,
                // NaN or infinite ratios fall back to square: 0f becomes 1f, while 1.5f is kept.
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(image.url.toAssetUrl(context)).crossfade(true).build(),
                    contentDescription = image.subTitle,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(image.aspectRatio.takeIf { it.isFinite() && it > 0f } ?: 1f),
                    contentScale = ContentScale.Crop
                )
                NullableText(
                    text = image.subTitle,
                    modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp),
                    color = colorResource(R.color.grey),
                    fontSize = 12.sp
                )
            }
        }
        // currentPage is read here, outside the pager, so the dots recompose as the user swipes.
        SliderPosition(pagerState.currentPage, images.size)
    }
}

/**
 * A YouTube video, cued at its start and waiting for the user to play it.
 */
@Composable
internal fun ArticleYoutubeVideo(contentItem: ArticleContentItem.YoutubeVideo) {
    val lifecycleOwner = LocalLifecycleOwner.current

    // onRelease undoes the factory's setup: the observer is removed and the view released when it
    // leaves composition, so the lifecycle keeps no reference to a released player.
    AndroidView(
        factory = { context ->
            YouTubePlayerView(context).apply {
                // Follows the screen's lifecycle, so the player pauses and is released with it.
                lifecycleOwner.lifecycle.addObserver(this)
                // The listener is built from the content item, which carries the video to cue.
                addYouTubePlayerListener(YoutubeVideoCueListener(contentItem))
            }
        },
        modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxWidth(),
        onRelease = { youTubePlayerView ->
            lifecycleOwner.lifecycle.removeObserver(youTubePlayerView)
            youTubePlayerView.release()
        }
    )
}

/**
 * A video file shown by its poster; the play button opens it in the full-screen player.
 */
@Composable
internal fun ArticleAssetVideo(
    contentItem: ArticleContentItem.AssetVideo,
    navController: NavController
) {
    // Same 16:9 frame as the header video, but nothing plays inline here; VideoPoster only
    // navigates.
    VideoPoster(
        posterUrl = contentItem.posterUrl,
        videoUrl = contentItem.videoUrl,
        navController = navController,
        modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxWidth()
            .aspectRatio(16f / 9f)
    )
}

/**
 * A slider of photos and videos, one a page; a video page opens the full-screen player.
 */
@Composable
internal fun ArticleMediaSlider(
    contentItem: ArticleContentItem.MediaSlider,
    navController: NavController
) {
    val context = LocalContext.current
    val items = contentItem.items
    // Same early return as the photo slider: without items there is no pager and no padding.
    if (items.isEmpty()) return
    val pagerState = rememberPagerState { items.size }

    Column(modifier = Modifier.padding(top = 16.dp)) {
        // Every page is square whether it holds a photo or a video, so the pager's height stays
        // the same while swiping.
        HorizontalPager(
            state = pagerState,
            pageSpacing = 8.dp
        ) { page ->
            val pageModifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
            // An image page has no tap action; a video page shows its thumbnail and opens the
            // player through VideoPoster.
            when (val item = items[page]) {
                is MediaSliderItem.Image -> AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(item.url.toAssetUrl(context)).crossfade(true).build(),
                    contentDescription = null,
                    modifier = pageModifier,
                    contentScale = ContentScale.Crop
                )

                is MediaSliderItem.Video -> VideoPoster(
                    posterUrl = item.thumbnailUrl,
                    videoUrl = item.url,
                    navController = navController,
                    modifier = pageModifier
                )
            }
        }
        // Unlike the photo slider, these pages have no caption, only the position dots below.
        SliderPosition(pagerState.currentPage, items.size)
    }
}

/**
 * The poll: the question, then either the options to tick and the vote button, or, once voted, the
 * result of each option. Several options may be ticked; voting without a tick sends nothing.
 */
@Composable
internal fun ArticlePoll(pollData: ArticlePollData, articleViewModel: ArticleViewModel, article: Article) {
    // Kept per article, so a reload after the vote starts from the results.
    val selectedOptions = remember(article.id) { mutableStateListOf<ArticlePollOption>() }
    val gold = colorResource(R.color.gold)

    Column(
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            .fillMaxWidth()
            .background(colorResource(R.color.fine_bright))
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        NullableText(
            text = pollData.question,
            color = Color.Black,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )

        // The results branch follows pollData alone; the local ticks are not read there.
        if (pollData.alreadyVoted) {
            pollData.options.forEach { option ->
                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Row(modifier = Modifier.fillMaxWidth()) {
                        Text(
                            text = option.answer,
                            modifier = Modifier.weight(1f),
                            color = Color.Black
                        )
                        // The share is printed with no decimals under Locale.ROOT, so 33.6 shows
                        // as "34 %".
                        Text(
                            text = String.format(Locale.ROOT, "%.0f %%", option.percent),
                            color = gold,
                            fontWeight = FontWeight.Bold
                        )
                    }
                    // The bar fills the share of the option, from 0 to 100 percent.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(6.dp)
                            .background(Color.White)
                    ) {
                        // percent is divided by 100 and clamped: 42.0 fills 0.42 of the width,
                        // while 120 is held to 1 and a negative value to 0.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth((option.percent / 100).toFloat().coerceIn(0f, 1f))
                                .fillMaxHeight()
                                .background(gold)
                        )
                    }
                }
            }
            Text(
                text = stringResource(R.string.already_voted),
                color = colorResource(R.color.grey),
                fontSize = 12.sp
            )
        } else {
            // checked is recomputed from selectedOptions, a snapshot list, on every recomposition,
            // so adding or removing an option redraws its row.
            pollData.options.forEach { option ->
                val checked = option in selectedOptions
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // The row flips the current tick and the checkbox applies the value it
                            // reports, so both lead to the same list.
                            if (checked) selectedOptions.remove(option) else selectedOptions.add(option)
                        },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Checkbox(
                        checked = checked,
                        onCheckedChange = {
                            if (it) selectedOptions.add(option) else selectedOptions.remove(option)
                        },
                        colors = CheckboxDefaults.colors(checkedColor = gold)
                    )
                    Text(text = option.answer, color = Color.Black)
                }
            }
            // toList sends a copy, so ticks changed after the tap do not alter what was submitted.
            Button(
                onClick = { articleViewModel.sendPoll(selectedOptions.toList(), article.id) },
                modifier = Modifier.align(Alignment.End),
                enabled = selectedOptions.isNotEmpty(),
                colors = ButtonDefaults.buttonColors(backgroundColor = Color.Black),
                content = `ComposableSingletons$ArticleScreenKt`.lambda_1
            )
        }
    }
}

/**
 * The teaser of the article's user gallery: title, description and the newest photos and videos.
 * A photo opens the gallery at that item; the buttons open the whole gallery or the upload.
 */
@Composable
internal fun ArticleUserGallery(article: Article, navController: NavController, tag: String) {
    val context = LocalContext.current
    val shownContent by article.articleContent.collectAsState()
    // A null gallery list is treated as empty, which hides the strip and the show-all link but
    // keeps the upload button.
    val items = article.userGalleryItems ?: emptyList()

    Column(
        modifier = Modifier.padding(top = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Title and description come from the shown content, so they switch with a translation
        // like the article title.
        NullableText(
            text = shownContent.userGalleryTitle,
            modifier = Modifier.padding(horizontal = 16.dp),
            color = Color.Black,
            fontSize = 24.sp,
            fontWeight = FontWeight.ExtraBold
        )
        NullableText(
            text = shownContent.userGalleryDescription,
            modifier = Modifier.padding(horizontal = 16.dp),
            color = Color.Black
        )

        if (items.isNotEmpty()) {
            LazyRow(
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Items are keyed by id, so each keeps its place and state when the list changes;
                // LazyRow requires those keys to be unique.
                items(items, key = { it.id }) { item ->
                    Box(
                        modifier = Modifier
                            .size(120.dp)
                            .background(Color.Black)
                            .clickable {
                                // Opens the gallery at this item; the show-all link below uses the
                                // same route without an item id.
                                navController.navigate(
                                    Screen.GalleryScreen.withId(article.id, tag, item.id)
                                )
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        AsyncImage(
                            model = ImageRequest.Builder(context)
                                .data(item.thumbnailUrl.toAssetUrl(context)).crossfade(true).build(),
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop
                        )
                    }
                }
            }

            Text(
                text = stringResource(R.string.show_all_photos),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .clickable {
                        navController.navigate(Screen.GalleryScreen.withId(article.id, tag))
                    },
                color = colorResource(R.color.gold),
                fontWeight = FontWeight.Bold
            )
        }

        // Outside the isNotEmpty check, so the upload button appears even when the gallery is
        // empty.
        Button(
            onClick = { navController.navigate(Screen.MediaUploadScreen.withId(article.id, tag)) },
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(backgroundColor = Color.Black),
            content = `ComposableSingletons$ArticleScreenKt`.lambda_2
        )
    }
}

/**
 * A video's poster with a play button over it, opening the video in the full-screen player.
 */
@Composable
private fun VideoPoster(
    posterUrl: String,
    videoUrl: String,
    navController: NavController,
    modifier: Modifier
) {
    val context = LocalContext.current

    // The caller's modifier sets size and spacing; only the black background is added, which shows
    // until the poster loads.
    Box(
        modifier = modifier.background(Color.Black),
        contentAlignment = Alignment.Center
    ) {
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(posterUrl.toAssetUrl(context)).crossfade(true).build(),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        PlayButton(
            padding = 30.dp,
            insets = PaddingValues(start = 4.dp),
            modifier = Modifier.align(Alignment.Center)
        ) {
            // The asset video block and the video pages of the media slider both reach the player
            // route through here, with their video URL.
            navController.navigate(Screen.PlayerScreen.withUrl(videoUrl))
        }
    }
}

/**
 * One dot a page under a slider, the current page's dot in gold; nothing for a single page.
 */
@Composable
private fun SliderPosition(currentPage: Int, pageCount: Int) {
    // A page count below 2 returns early, so zero pages draw nothing as well; with 3 pages and
    // currentPage 1 the dots are grey, gold, grey.
    if (pageCount < 2) return
    val gold = colorResource(R.color.gold)
    val grey = colorResource(R.color.light_grey)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterHorizontally)
    ) {
        // Each dot is compared with currentPage by index, so the gold dot moves as soon as the
        // pager's current page changes.
        repeat(pageCount) { index ->
            Box(
                modifier = Modifier
                    .size(8.dp)
                    .background(if (index == currentPage) gold else grey, CircleShape)
            )
        }
    }
}
