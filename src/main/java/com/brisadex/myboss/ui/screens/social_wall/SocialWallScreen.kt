/*
 * Shows the social wall as a fading-in, three-column grid of square tiles built from the view
 * model's item list, with the top bar fed by the view model's config. Video items play as muted,
 * looping previews with one player per cell, and other items load as cropped images. Tapping a
 * tile navigates to the detail route for that item's position. When the screen is entered with
 * cameBackFromUploaded true, it asks the view model to reload, and each time that effect runs it
 * clears the "uploaded" entry from the current back stack entry's saved state.
 */
package com.brisadex.myboss.ui.screens.social_wall

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.navigation.NavController
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.brisadex.myboss.ui.shared.TopBar
import com.brisadex.myboss.utils.Screen
import com.brisadex.myboss.utils.toAssetUrl

/**
 * The cameBackFromUploaded flag only keys the reload effect at the bottom, and the model defaults
 * to the Hilt-scoped view model for this destination.
 */
@Composable
fun SocialWallScreen(
    navController: NavController,
    cameBackFromUploaded: Boolean,
    model: SocialWallViewModel = hiltViewModel()
) {
    // collectAsState recomposes the screen whenever either flow emits; a null data field keeps the
    // grid hidden.
    val socialWallState = model.socialWallItems.collectAsState()
    val configState = model.config.collectAsState()

    // The remembered grid state keeps the scroll position across recompositions.
    val lazyGridState: LazyGridState = rememberLazyGridState()
    val context = LocalContext.current

    Scaffold(
        modifier = Modifier
            .statusBarsPadding(),
        topBar = {
            TopBar(configState.value, navController)
        }
    ) {
        // The grid fades in the first time data becomes non-null and fades out if it turns null
        // again.
        AnimatedVisibility(
            visible = socialWallState.value.data != null,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            val socialWallItems = socialWallState.value.data

            // This check is still needed inside the animation, because the exit fade keeps this
            // content composed after data has already gone null.
            if (socialWallItems != null) {
                LazyVerticalGrid(
                    columns = GridCells.Fixed(3),
                    modifier = Modifier.padding(it),
                    state = lazyGridState
                ) {
                    // Keying cells by id keeps each cell's remembered player attached to its item
                    // when the list changes; the lazy grid requires these ids to be unique.
                    items(
                        count = socialWallItems.size,
                        key = { index -> socialWallItems[index].id }
                    ) { index ->

                        val item = socialWallItems[index]

                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .clickable {
                                    // The detail route is built from the item's position inside
                                    // its article plus the article's index, not from the item id.
                                    val detailRoute = Screen.SocialWallDetailScreen.withInitialId(
                                        item.indexInArticle,
                                        item.articleIndex
                                    )

                                    navController.navigate(detailRoute)
                                },
                            contentAlignment = Alignment.TopStart
                        ) {
                            // Only the exact string "video" gets a player, and every other type
                            // falls through to the image branch.
                            if (item.type == "video") {
                                // Muted, looping preview; released when the cell leaves composition
                                val exoPlayer = remember {
                                    // Because this remember has no keys, the player is built once
                                    // per cell and reused on every recomposition of that cell.
                                    ExoPlayer.Builder(context)
                                        .build().apply {
                                            // REPEAT_MODE_ONE replays the single media item
                                            // endlessly.
                                            repeatMode = Player.REPEAT_MODE_ONE
                                            volume = 0f
                                            setMediaItem(
                                                MediaItem.fromUri(
                                                    item.assetUrl.toAssetUrl(context) ?: ""
                                                )
                                            )
                                            // prepare starts buffering, and playWhenReady begins
                                            // playback as soon as enough is buffered, with no user
                                            // action.
                                            prepare()
                                            playWhenReady = true
                                        }
                                }

                                // The Unit key means onDispose runs only when the cell leaves
                                // composition, such as when it scrolls out of the grid, and
                                // releasing there frees the player's decoder.
                                DisposableEffect(Unit) {
                                    onDispose { exoPlayer.release() }
                                }

                                // The factory runs once per view, attaching the remembered player,
                                // with the built-in controls hidden so taps reach the clickable
                                // Box.
                                AndroidView(factory = {
                                    PlayerView(context).apply {
                                        player = exoPlayer
                                        useController = false
                                        layoutParams = FrameLayout.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.MATCH_PARENT
                                        )
                                    }
                                }, modifier = Modifier.aspectRatio(1f))
                            } else {
                                // Crop scaling fills the square tile, trimming whichever image
                                // dimension overflows.
                                AsyncImage(
                                    model = ImageRequest
                                        .Builder(context)
                                        .data(
                                            item.assetUrl.toAssetUrl(context)
                                        )
                                        .crossfade(true)
                                        .build(),
                                    contentDescription = null,
                                    modifier = Modifier.aspectRatio(1f),
                                    contentScale = ContentScale.Crop
                                )
                            }
                        }

                    }
                }
            }
        }
    }

    // The effect reruns whenever the flag's value changes, and it reloads only when the flag is
    // true.
    LaunchedEffect(cameBackFromUploaded) {
        if (cameBackFromUploaded) {
            model.loadSocialWall()
        }

        // The safe calls make this a no-op when there is no current entry, and the removal runs
        // whether or not a reload happened.
        navController.currentBackStackEntry?.savedStateHandle?.remove<Boolean>("uploaded")
    }
}
