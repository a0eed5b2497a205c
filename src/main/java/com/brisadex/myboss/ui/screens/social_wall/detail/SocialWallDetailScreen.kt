/*
 * Shows a paged social-wall detail feed built with Jetpack Compose. Each title row has an add
 * button that opens the media upload screen. Each media card shows a thumbnail, an optional play
 * button, a caption and an author line, and adds emoji reactions and a like button when the login
 * value is non-null. The screen reads the config, like state, list state and paging flow from
 * SocialWallDetailViewModel, and the media cards call back into that same view model to like an
 * item and then refresh the shared paging items. Coming back from an upload triggers a delayed
 * refresh, a pending like shows a loading dialog, and a failed like raises a snackbar.
 */
package com.brisadex.myboss.ui.screens.social_wall.detail

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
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
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.brisadex.myboss.MainActivityViewModel
import com.brisadex.myboss.R
import com.brisadex.myboss.models.SocialWallDetailItem
import com.brisadex.myboss.ui.shared.LikeButton
import com.brisadex.myboss.ui.shared.LoadingDialog
import com.brisadex.myboss.ui.shared.EmojiCircles
import com.brisadex.myboss.ui.shared.NullableText
import com.brisadex.myboss.ui.shared.PlayButton
import com.brisadex.myboss.ui.shared.TopBar
import com.brisadex.myboss.utils.Resource
import com.brisadex.myboss.utils.Screen
import com.brisadex.myboss.utils.toAssetUrl
import kotlinx.coroutines.delay

/**
 * cameBackFromUploaded is used only as the key and condition of the refresh effect below.
 */
@Composable
fun SocialWallDetailScreen(
    navController: NavController,
    mainActivityViewModel: MainActivityViewModel,
    showSnackBar: (String) -> Unit,
    cameBackFromUploaded: Boolean,
    viewModel: SocialWallDetailViewModel = hiltViewModel()
) {
    val config by (viewModel.config.collectAsState())
    val context = LocalContext.current
    val likeState by viewModel.likeState.collectAsState()
    // The same LazyPagingItems instance is passed to every media card, so a like in one card can
    // refresh the whole list.
    val detailItems = viewModel.pager.collectAsLazyPagingItems()

    Scaffold(modifier = Modifier.statusBarsPadding(),
        topBar = {
            TopBar(config, navController)
        }
    ) { it ->

        AnimatedVisibility(
            visible = detailItems.itemCount > 0, modifier = Modifier.padding(it), enter = fadeIn(), exit = fadeOut()
        ) {
            // The list state is held by the view model rather than created with
            // rememberLazyListState, so the scroll position lasts as long as the view model does.
            val listState = viewModel.lazyListState
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
                contentPadding = PaddingValues(vertical = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Title keys get an "a_" prefix (article 42 becomes "a_42") so they stay apart
                // from media ids. A null placeholder or any other item type falls through to Unit.
                items(
                    detailItems.itemCount,
                    key = {
                        val item = detailItems[it]

                        when (item) {
                            is SocialWallDetailItem.Title -> "a_${item.articleId}"
                            is SocialWallDetailItem.Media -> item.id
                            else -> Unit
                        }
                    }

                ) { index ->
                    val item = detailItems[index] ?: return@items
                    // A null item is a page slot that has not loaded yet, and return@items renders
                    // nothing for it.
                    when (item) {
                        is SocialWallDetailItem.Title -> {
                            Row(
                                modifier = Modifier.padding(
                                    start = 16.dp
                                ),
                                horizontalArrangement = Arrangement.spacedBy(16.dp),
                                verticalAlignment = Alignment.Top,
                            ) {

                                // weight(1f) lets the title take the row width left over after the
                                // fixed 55 dp button. A null title stays null through the
                                // safe-call uppercase.
                                NullableText(
                                    text = item.title?.uppercase(),
                                    modifier = Modifier.weight(1f),
                                    fontSize = 26.sp,
                                    fontWeight = FontWeight.ExtraBold
                                )

                                Image(
                                    painter = painterResource(id = R.drawable.ic_add),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .clickable {
                                            // Opens the upload screen for this article with the
                                            // fixed "home" argument. Because clickable comes
                                            // before background and size in the modifier chain, it
                                            // covers the whole 55 by 40 dp box.
                                            navController.navigate(
                                                Screen.MediaUploadScreen.withId(
                                                    item.articleId, "home"
                                                ),
                                            )
                                        }
                                        .background(Color.Black)
                                        .size(width = 55.dp, height = 40.dp)
                                )
                            }
                        }

                        is SocialWallDetailItem.Media -> {
                            SocialWallDetailMediaItem(
                                media = item,
                                mainActivityViewModel = mainActivityViewModel,
                                viewModel = viewModel,
                                detailItems = detailItems,
                                navController = navController
                            )
                        }

                        else -> Unit
                    }

                }
            }
        }


    }

    // Runs again whenever cameBackFromUploaded changes. After a 500 ms wait, a true value
    // refreshes the pager and sets "uploaded" on the previous back stack entry. In either case it
    // removes "uploaded" from the current entry.
    LaunchedEffect(cameBackFromUploaded) {
        delay(500)
        if (cameBackFromUploaded) {
            detailItems.refresh()
            navController.previousBackStackEntry?.savedStateHandle?.set("uploaded",true)
        }
        navController.currentBackStackEntry?.savedStateHandle?.remove<Boolean>("uploaded")

    }

    // The dialog is in the composition only while likeState is Loading, so it goes away as soon as
    // the state moves on.
    if (likeState is Resource.Loading) {
        LoadingDialog()
    }

    // Keyed on likeState, so the snackbar is raised when likeState becomes an Error, not on every
    // recomposition.
    LaunchedEffect(likeState) {
        if (likeState is Resource.Error) {
            showSnackBar(context.getString(R.string.loading_failed))
        }
    }
}


/**
 * Draws one media entry as two stacked parts, the thumbnail box and then the details row, inside
 * the LazyColumn item.
 */
@Composable
private fun SocialWallDetailMediaItem(
    media: SocialWallDetailItem.Media,
    mainActivityViewModel: MainActivityViewModel,
    viewModel: SocialWallDetailViewModel,
    detailItems: LazyPagingItems<SocialWallDetailItem>,
    navController: NavController
) {
    // The value can be null, and a null value hides the reactions and the like button below.
    val loggedIn by mainActivityViewModel.isLoggedIn().collectAsState()
    val context = LocalContext.current

    // with(media) brings the Media fields (thumbnailUrl, type, message, emojisWrapper and so on)
    // into scope without qualification.
    with(media) {
        Box {
            // The thumbnail URL goes through toAssetUrl before loading. A missing aspect ratio
            // falls back to 1f, a square, and the image is cropped to fill it.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(thumbnailUrl.toAssetUrl(context)).crossfade(true).build(),
                contentDescription = null,
                modifier = Modifier.aspectRatio(thumbnailAspectRatio ?: 1f),
                contentScale = ContentScale.Crop
            )

            // Only the exact type string "video" gets a play button. It opens the player with
            // assetUrl, not with the thumbnail URL.
            if (type == "video") {
                PlayButton(
                    padding = 30.dp,
                    insets = PaddingValues(start = 4.dp),
                    modifier = Modifier.align(Alignment.Center)
                ) {
                    navController.navigate(
                        Screen.PlayerScreen.withUrl(
                            assetUrl
                        )
                    )
                }
            }
        }

        Row(
            modifier = Modifier.padding(start = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Column(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.spacedBy(5.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The non-null assertion holds because isNullOrBlank already excluded null, and
                // blank messages are skipped entirely.
                if (!message.isNullOrBlank()) {
                    Text(text = message!!, color = Color.Black)
                }

                // Null uploader, day or hour values become empty strings, so the formatted author
                // line always renders, with gaps where data is missing.
                Text(
                    text = stringResource(
                        id = R.string.gallery_upload_author_description,
                        uploader ?: "",
                        day ?: "",
                        hour ?: ""
                    ), color = colorResource(id = R.color.grey), fontSize = 10.sp,
                )

                // Any non-null value shows the reactions, including false.
                if (loggedIn != null) {
                    EmojiCircles(
                        emojisWrapper = emojisWrapper, emojiTextSize = 14.sp, iconSize = 30.dp
                    )

                    // The reaction chosen in the like button arrives as it and is sent along with
                    // the article id, the media id and the current emojisWrapper. The completion
                    // callback refreshes the paging items so the counts and the liked state reload
                    // from the source.
                    LikeButton(emojisWrapper = emojisWrapper, isLiked = isLiked, onLike = {
                        viewModel.likeGalleryItem(articleId, id, it, emojisWrapper) {
                            detailItems.refresh()
                        }
                    })
                }
            }
        }
    }
}
