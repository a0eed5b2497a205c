/*
 * Renders the article screen body as a callable composable class. It fades in once the article
 * resource holds data. It then stacks the main image, an optional translation control, the title
 * and each item from the article's content flow. For every article except one excluded id it adds
 * the poll, the user gallery, the like/date row and the comment section. A non-null isLoggedIn
 * value gates the translation control, poll, gallery and comments. One vertical scroll state
 * created here is shared with the comment section through a scroll handler and an animated scroll
 * callback, and the bottom-sheet data and state are passed to that section as well.
 */
package com.brisadex.myboss.ui.screens.article

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.brisadex.myboss.MainActivityViewModel
import com.brisadex.myboss.models.Article
import com.brisadex.myboss.models.ArticleContentItem
import com.brisadex.myboss.ui.shared.GIFBottomSheetData
import com.brisadex.myboss.ui.shared.LikeAndDateInfo
import com.brisadex.myboss.utils.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Takes all dependencies as constructor fields, so the screen can invoke the instance like a
 * composable function; the bottom-sheet state type needs the experimental Material opt-in.
 */
@OptIn(ExperimentalMaterialApi::class)
internal class ArticleScreenPaddedContent(
    private val articleState: State<Resource<Article>>,
    private val navController: NavController,
    private val articleViewModel: ArticleViewModel,
    private val tag: String,
    private val initialGalleryItemId: String?,
    private val initialCommentId: String?,
    private val articleId: String,
    private val mainActivityViewModel: MainActivityViewModel,
    private val isLoggedIn: State<String?>,
    private val coroutineScope: CoroutineScope,
    private val sheetData: MutableState<GIFBottomSheetData?>,
    private val sheetState: ModalBottomSheetState
) {
    /**
     * The given padding goes on the animated container, not the scrolling column, so the scrolled
     * content stays inside it.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Visibility follows whether data is present, so a resource without data shows nothing,
        // and the content fades in when data arrives.
        AnimatedVisibility(
            visible = articleState.value.data != null,
            modifier = Modifier.padding(paddingValues),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // While fading out, the data can already be null, so the body returns early instead of
            // reading a missing article.
            val article =
                articleState.value.data ?: return@AnimatedVisibility
            // Items are read from the article's state flow rather than a fixed list, so each newly
            // emitted value recomposes the items below.
            val translatedState = article.articleContent.collectAsState()
            // Remembered across recompositions and handed to the comment section's handlers, which
            // lets them scroll the whole page and not just the comments.
            val scrollState = rememberScrollState()

            // imePadding adds bottom space equal to the on-screen keyboard height, so the last
            // items can still scroll above it.
            Column(
                modifier = Modifier
                    .verticalScroll(scrollState)
                    .padding(bottom = 16.dp)
                    .fillMaxWidth()
                    .imePadding()
            ) {
                ArticleMainImage(article, navController)

                // Article "8124" gets no translation, poll, gallery, likes or comments
                if (isLoggedIn.value != null && article.id != "8124") {
                    ArticleTranslationContainer(article, articleViewModel)
                }

                // The title always renders. After it, a null content list renders no items, and
                // any item type not matched below is skipped by the empty else branch.
                ArticleTitle(article)

                (translatedState.value.content ?: emptyList()).forEach { contentItem ->
                    when (contentItem) {
                        is ArticleContentItem.Button -> {
                            ArticleContentButton(contentItem)
                        }

                        is ArticleContentItem.Location -> {
                            ArticleContentLocation(contentItem)
                        }

                        is ArticleContentItem.Text -> {
                            ArticleContentText(contentItem, navController, tag)
                        }

                        is ArticleContentItem.ArticleImageSlider -> {
                            ArticleContentPhotos(contentItem)
                        }

                        is ArticleContentItem.YoutubeVideo -> {
                            ArticleYoutubeVideo(contentItem)
                        }

                        is ArticleContentItem.AssetVideo -> {
                            ArticleAssetVideo(contentItem, navController)
                        }

                        is ArticleContentItem.MediaSlider -> {
                            ArticleMediaSlider(contentItem, navController)
                        }

                        else -> {}
                    }
                }

                // For the excluded id everything from here on is skipped, including the like/date
                // row that logged-out users would otherwise see.
                if (article.id != "8124") {
                    // An enabled poll still stays hidden from logged-out users.
                    if (article.pollEnabled && isLoggedIn.value != null) {
                        ArticlePoll(article.pollData, articleViewModel, article)
                    }

                    if (article.userGalleryEnabled && isLoggedIn.value != null) {
                        ArticleUserGallery(article, navController, tag)
                    }

                    // Comment and gallery counts fall back to 0 when their lists are null. Liked
                    // state and counts come from the current article snapshot, and like actions go
                    // to the view model through LikeHandler.
                    LikeAndDateInfo(
                        article.date,
                        article.id,
                        article.articleEmojis,
                        isLoggedIn.value != null,
                        article.isArticleLiked,
                        article.commentsEnabled,
                        article.comments?.size ?: 0,
                        article.userGalleryEnabled,
                        article.userGalleryItems?.size ?: 0,
                        false,
                        0,
                        PaddingValues(start = 16.dp, top = 16.dp, end = 16.dp),
                        30.dp,
                        14.sp,
                        LikeHandler(articleViewModel, article)
                    )

                    // The comment count in the row above is shown to everyone, but the section
                    // itself needs both a login and the article's flag.
                    if (isLoggedIn.value != null && article.commentsEnabled) {
                        CommentSection(
                            articleId,
                            article.comments,
                            mainActivityViewModel,
                            articleViewModel,
                            // no initial comment to scroll to when a gallery item is targeted as well
                            if (initialGalleryItemId == null || initialCommentId == null) initialCommentId else null,
                            null,
                            SheetDataHandler(coroutineScope, sheetData, sheetState),
                            ScrollHandler(coroutineScope, scrollState),
                            { targetScroll: Int ->
                                coroutineScope.launch {
                                    // Each call launches its own coroutine and animates the shared
                                    // page scroll to the given position over 400 ms.
                                    scrollState.animateScrollTo(targetScroll, tween(400))
                                }
                            }
                        )
                    }
                }
            }
        }
    }
}
