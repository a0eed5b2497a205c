/*
 * Renders the news feed screen: a scaffold whose top bar is NewsTopBarContent and whose body is a
 * paged list of article previews supplied by NewsViewModel. The pager comes from the model for the
 * current tag and login state. It is collected once as LazyPagingItems, and that one object is
 * shared by the top bar, the feed and every preview's like callback, any of which can refresh it.
 * A change in the model's search text reloads the feed after a 500 ms pause. The model's like
 * state drives a loading dialog and an error snackbar. Two preview layouts exist: a wide top
 * layout with a full-width image, and a normal layout with text beside a square image. Both open
 * the article screen on click and overlay an unpublished label when needed.
 */
package com.brisadex.myboss.ui.screens.news

import android.os.Build
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import coil.ComponentRegistry
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import com.brisadex.myboss.R
import com.brisadex.myboss.models.ArticlePreview
import com.brisadex.myboss.ui.shared.LikeAndDateInfo
import com.brisadex.myboss.ui.shared.LoadingDialog
import com.brisadex.myboss.ui.shared.NullableText
import com.brisadex.myboss.utils.BottomSheetData
import com.brisadex.myboss.utils.Resource
import com.brisadex.myboss.utils.Screen
import com.brisadex.myboss.utils.toAssetUrl
import kotlinx.coroutines.delay

@Composable
fun NewsScreen(
    openPopOver: (BottomSheetData) -> Unit,
    isLoggedIn: Boolean,
    tag: String,
    navController: NavController,
    showSnackBar: (message: String) -> Unit,
    model: NewsViewModel = hiltViewModel(),
) {
    // Remembered, so the same requester survives recomposition; it is passed to NewsTopBarContent
    // together with the focus manager.
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current

    val context = LocalContext.current

    // collectAsState without an initial value needs a StateFlow, so model.config always has a
    // current value, and the screen recomposes when it changes.
    val config by model.config.collectAsState()

    // Kept as a MutableState object rather than a delegated value, so NewsTopBarContent receives
    // the holder itself and can both read and write it.
    val isSearchingState = remember { mutableStateOf(false) }

    // Nullable: the debounce effect below treats null as no search text.
    val searchTextState by model.searchTextState.collectAsState()

    // remember is keyed on tag and isLoggedIn, so the pager is built anew whenever either changes.
    val articlePreviewPagerState = remember(tag, isLoggedIn) { mutableStateOf(model.getArticlePreviewPager(tag, isLoggedIn)) }

    // This single LazyPagingItems instance is what refresh and retry act on, whether the call
    // comes from the top bar, the error view or a like callback.
    val newsListItems = articlePreviewPagerState.value.collectAsLazyPagingItems()
    // Not keyed on tag, so the same scroll state object is reused when the pager is rebuilt for
    // another tag or login state.
    val listState = rememberLazyListState()

    // A Resource: Loading shows a blocking dialog and Error shows a snackbar, as handled at the
    // end of this function.
    val articleLikeState by model.articleLikeState.collectAsState()

    Scaffold(
        modifier = Modifier.statusBarsPadding(),
        topBar = {
            Surface(modifier = Modifier.fillMaxWidth(), shape = RectangleShape, color = Color.White, elevation = 4.dp) {
                NewsTopBarContent(
                    context,
                    config,
                    isSearchingState,
                    isLoggedIn,
                    openPopOver,
                    focusRequester,
                    searchTextState,
                    focusManager,
                    model,
                    newsListItems
                )
            }
        },
    ) { innerPadding ->
        Column(modifier = Modifier.padding(innerPadding)) {
            ArticlePreviewFeed(
                items = newsListItems,
                state = listState,
                controller = navController,
                isLoggedIn = isLoggedIn,
                model = model,
                tag = tag
            )
        }
    }

    // Debounce search input before reloading the feed
    LaunchedEffect(searchTextState) {
        // Because the effect is keyed on the search text, every change cancels the running delay
        // and starts a new one. For example, typing "a" and then "ab" 300 ms apart cancels the
        // first wait, and only "ab" causes a refresh, 500 ms after it was typed.
        delay(500)
        // A null value never triggers a refresh, and that includes the first composition when the
        // text starts out null.
        if (searchTextState != null) {
            newsListItems.refresh()
        }
    }

    // The dialog stays in the composition only while the like state is Loading; the next state
    // value removes it.
    if (articleLikeState is Resource.Loading) {
        LoadingDialog()
    }

    // Keyed on the like state, so the snackbar is shown when the state changes to an Error, not on
    // every recomposition.
    LaunchedEffect(articleLikeState) {
        if (articleLikeState is Resource.Error) {
            showSnackBar(context.getString(R.string.loading_failed))
        }
    }
}

/**
 * A centred black spinner with vertical padding, for use while feed pages load.
 */
@Composable
internal fun ArticlePreviewFeedLoading() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CircularProgressIndicator(color = Color.Black)
    }
}

/**
 * Shown in place of the list when the first load fails; the button asks the same paging items to
 * retry.
 */
@Composable
internal fun ArticlePreviewFeedError(items: LazyPagingItems<ArticlePreview>) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = stringResource(id = R.string.news_error))

        // Paging's retry repeats only the loads that failed, so pages that already loaded are not
        // fetched again.
        Button(
            onClick = { items.retry() },
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color.Black,
                contentColor = Color.White
            )
        ) {
            Text(text = stringResource(id = R.string.try_again))
        }
    }
}

@Composable
private fun ArticlePreviewFeed(
    items: LazyPagingItems<ArticlePreview>,
    state: LazyListState,
    controller: NavController,
    isLoggedIn: Boolean,
    model: NewsViewModel,
    tag: String
) {
    // With no items the whole list is hidden, so nothing is shown during the first load or when
    // the feed is empty; a failed load with no items shows the error and retry button instead.
    AnimatedVisibility(visible = items.itemCount > 0, enter = fadeIn(), exit = fadeOut()) {
        LazyColumn(state = state) {
            // ArticlePreviewFeedContent returns a function that is applied to this LazyListScope
            // to add the preview items to the column.
            ArticlePreviewFeedContent(items, controller, model, isLoggedIn, tag)(this)
        }
    }
    // Both conditions must hold: a failed refresh while items are still present leaves the
    // existing list on screen with no error view.
    if (items.itemCount == 0 && items.loadState.refresh is LoadState.Error) {
        ArticlePreviewFeedError(items)
    }
}

/**
 * Regular feed entry: title and excerpt in a weighted column beside a 130 dp square image,
 * followed by like, comment and date info and a divider.
 */
@Composable
internal fun NormalArticlePreview(
    preview: ArticlePreview,
    controller: NavController,
    model: NewsViewModel,
    isLoggedIn: Boolean,
    items: LazyPagingItems<ArticlePreview>,
    tag: String,
) {

    val context = LocalContext.current

    // clickable comes before padding, so the padded margin around the content also responds to
    // taps.
    Column(modifier = Modifier
        .clickable {
            // The feed tag travels with the article id, and launchSingleTop stops the same
            // destination from being stacked again when it is already on top.
            controller.navigate(Screen.ArticleScreen.withId(preview.id, tag)) {
                launchSingleTop = true
            }
        }
        .padding(start = 15.dp, top = 35.dp, end = 15.dp)
    ) {
        Box {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // A null title stays null after the safe call and is passed to NullableText as
                    // null.
                    NullableText(
                        text = preview.title?.uppercase(),
                        modifier = Modifier.fillMaxWidth(),
                        color = Color.Black,
                        fontSize = 22.sp,
                        fontWeight = FontWeight.ExtraBold
                    )
                    NullableText(
                        text = preview.excerpt,
                        modifier = Modifier.fillMaxWidth(),
                        color = Color.Black,
                        fontSize = 14.sp,
                    )
                }

                // On API 28 and above Coil's ImageDecoderDecoder is used; older devices fall back
                // to GifDecoder, so animated images can decode on both.
                val componentsBuilder = ComponentRegistry.Builder()
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    componentsBuilder.add(ImageDecoderDecoder.Factory())
                } else {
                    componentsBuilder.add(GifDecoder.Factory())
                }

                // This loader is used only by the AsyncImage below.
                val imageLoader = ImageLoader.Builder(context)
                    .components(componentsBuilder.build())
                    .crossfade(true)
                    .build()

                // The raw imageUrl is resolved through toAssetUrl before loading;
                // ContentScale.Crop fills the square and trims any overflow.
                AsyncImage(
                    model = preview.imageUrl.toAssetUrl(context),
                    contentDescription = null,
                    imageLoader = imageLoader,
                    modifier = Modifier.size(130.dp),
                    contentScale = ContentScale.Crop
                )
            }
            // Box stacks its children, so this label, drawn after the row, sits over the top of
            // the preview.
            if (!preview.isPublished) {
                Text(
                    text = stringResource(id = R.string.news_unpublished),
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color = colorResource(id = R.color.black).copy(alpha = 0.4f))
                        .padding(horizontal = 10.dp, vertical = 5.dp)
                        .shadow(10.dp),
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
        // impressionsEnabled needs a non-zero count and hideViews false. For example, 0
        // impressions hides the count even when hideViews is false, and 120 impressions are hidden
        // when hideViews is true.
        LikeAndDateInfo(
            date = preview.date,
            articleId = preview.id,
            emojisWrapper = preview.emojisWrapper,
            isLoggedIn = isLoggedIn,
            isArticleLiked = preview.isArticleLiked,
            commentsEnabled = preview.commentsEnabled,
            amountOfComments = preview.amountOfComments,
            userGalleryEnabled = preview.userGalleryEnabled,
            amountOfUserGalleryItems = preview.amountOfUserGalleryItems,
            impressionsEnabled = preview.amountOfImpressions != 0 && !preview.hideViews,
            amountOfImpressions = preview.amountOfImpressions,
            paddingValues = PaddingValues(top = 5.dp, bottom = 10.dp),
            iconSize = 20.dp,
            emojiTextSize = 10.sp,
            onPostLike = { articleId, emojis ->
                model.likeArticle(articleId, emojis, preview.emojisWrapper) {
                    // The current emojisWrapper is sent to likeArticle together with the new
                    // emojis, and the completion block refreshes the shared paging items.
                    onArticleLiked(items)
                }
            }
        )
        // The divider spans the full width inside the column's 15 dp side padding.
        Divider(color = colorResource(id = R.color.light_grey))
    }
}

/**
 * After a like went through, the feed reloads, so the preview shows the new counts and the liked
 * state stored for the article.
 */
internal fun onArticleLiked(items: LazyPagingItems<ArticlePreview>) {
    // Refresh throws away the loaded pages and loads again from the start, which can move the
    // visible content.
    items.refresh()
}

/**
 * Wide layout for a highlighted entry: a full-width 250 dp image with the text below it. Unlike
 * the normal preview, its column has no padding of its own.
 */
@Composable
internal fun TopArticlePreview(
    preview: ArticlePreview,
    controller: NavController,
    items: LazyPagingItems<ArticlePreview>,
    model: NewsViewModel,
    isLoggedIn: Boolean,
    tag: String
) {

    val context = LocalContext.current

    Column(modifier = Modifier
        .clickable {
            controller.navigate(Screen.ArticleScreen.withId(preview.id, tag)) {
                launchSingleTop = true
            }
        }
    ) {
        Box {
            // Same decoder choice by API level as in NormalArticlePreview.
            val componentsBuilder = ComponentRegistry.Builder()
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                componentsBuilder.add(ImageDecoderDecoder.Factory())
            } else {
                componentsBuilder.add(GifDecoder.Factory())
            }

            val imageLoader = ImageLoader.Builder(context)
                .components(componentsBuilder.build())
                .crossfade(true)
                .build()

            // Fills the width at a fixed 250 dp height; the image is cropped to fit.
            AsyncImage(
                model = preview.imageUrl.toAssetUrl(context),
                contentDescription = null,
                imageLoader = imageLoader,
                modifier = Modifier
                    .height(250.dp)
                    .fillMaxWidth(),
                contentScale = ContentScale.Crop
            )
            // Drawn after the image inside the Box, so the label overlays the top edge of the
            // image.
            if (!preview.isPublished) {
                Text(
                    text = stringResource(id = R.string.news_unpublished),
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color = colorResource(id = R.color.black).copy(alpha = 0.4f))
                        .padding(horizontal = 10.dp, vertical = 5.dp)
                        .shadow(10.dp),
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
        // The 16 dp side padding sits on each text element, because the image above runs edge to
        // edge.
        NullableText(
            text = preview.title?.uppercase(),
            modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp),
            color = Color.Black,
            fontSize = 22.sp,
            fontWeight = FontWeight.ExtraBold
        )
        NullableText(
            text = preview.excerpt,
            modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp),
            color = Color.Black,
            fontSize = 16.sp,
        )
        // Start and end padding are given here, while the normal preview omits them, since this
        // column adds no side padding itself.
        LikeAndDateInfo(
            date = preview.date,
            articleId = preview.id,
            emojisWrapper = preview.emojisWrapper,
            isLoggedIn = isLoggedIn,
            isArticleLiked = preview.isArticleLiked,
            commentsEnabled = preview.commentsEnabled,
            amountOfComments = preview.amountOfComments,
            userGalleryEnabled = preview.userGalleryEnabled,
            amountOfUserGalleryItems = preview.amountOfUserGalleryItems,
            impressionsEnabled = preview.amountOfImpressions != 0 && !preview.hideViews,
            amountOfImpressions = preview.amountOfImpressions,
            paddingValues = PaddingValues(start = 16.dp, top = 5.dp, end = 16.dp, bottom = 10.dp),
            iconSize = 20.dp,
            emojiTextSize = 10.sp,
            onPostLike = { articleId, emojis ->
                model.likeArticle(articleId, emojis, preview.emojisWrapper) {
                    onArticleLiked(items)
                }
            }
        )
        // Inset 16 dp on both sides to line up with the text above it.
        Divider(modifier = Modifier.padding(horizontal = 16.dp), color = colorResource(id = R.color.light_grey))
    }
}
