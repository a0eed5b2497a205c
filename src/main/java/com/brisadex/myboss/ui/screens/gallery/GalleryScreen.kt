/*
 * Builds an article's gallery screen and the muted, looping video player used for gallery items in
 * the feed. GalleryScreen observes several GalleryViewModel flows as Compose state. It starts the
 * gallery load once and scrolls to the requested item the first time the gallery arrives. It
 * overlays a GIF bottom sheet, a mention overlay, a loading dialog and error snackbars around the
 * scaffolded body. InFeedVideo owns one ExoPlayer per item; a listener and a polling loop write
 * playback state into remembered holders. PlayerControls and BottomControls read those holders
 * through lambdas and send slider drags back to the player as seeks.
 */
package com.brisadex.myboss.ui.screens.gallery

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.navigation.NavController
import com.brisadex.myboss.MainActivityViewModel
import com.brisadex.myboss.R
import com.brisadex.myboss.ui.screens.player.formatMinSec
import com.brisadex.myboss.ui.shared.GIFBottomSheet
import com.brisadex.myboss.ui.shared.GIFBottomSheetData
import com.brisadex.myboss.ui.shared.LoadingDialog
import com.brisadex.myboss.ui.shared.MentionOverlay
import com.brisadex.myboss.utils.BottomSheetData
import com.brisadex.myboss.utils.Resource
import com.brisadex.myboss.utils.toAssetUrl
import com.brisadex.myboss.models.UserGalleryItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The bottom sheet layout wraps the whole Scaffold, so the GIF sheet slides over both the top bar
 * and the body. The overlay, the dialog and the effects are declared after it, so the overlay and
 * dialog are drawn on top.
 */
@Composable
fun GalleryScreen(
    articleId: String,
    navController: NavController,
    tag: String,
    mainActivityViewModel: MainActivityViewModel,
    showSnackBar: (String) -> Unit,
    openPopOver: (BottomSheetData) -> Unit,
    cameBackFromUploaded: Boolean,
    initialGalleryItemId: String?,
    initialCommentId: String?,
    model: GalleryViewModel = hiltViewModel(),
) {
    val isLoggedIn = mainActivityViewModel.isLoggedIn().collectAsState()
    val context = LocalContext.current
    val config = model.config.collectAsState()
    val galleryState = model.galleryState.collectAsState()
    val likeState = model.likeState.collectAsState()
    val deleteState = model.deleteState.collectAsState()
    val commentState = model.commentState.collectAsState()
    val translateState = model.translateState.collectAsState()
    val mentionSuggestions = model.mentionSuggestions.collectAsState()
    val initializedScroll = model.initializedScroll.collectAsState()
    val coroutineScope = rememberCoroutineScope()
    val lazyListState = rememberLazyListState()
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden
    )
    // One holder is passed to both the sheet content and GalleryScreenBody, so both read the same
    // value. It stays null until something assigns it.
    var sheetData = remember {
        mutableStateOf<GIFBottomSheetData?>(null)
    }


    // MARK: Body
    ModalBottomSheetLayout(
        sheetContent = {
            GIFBottomSheet(
                model,
                sheetData.value,
                GifSelectedAction(
                    coroutineScope,
                    openPopOver,
                    model,
                    articleId,
                    sheetState,
                    isLoggedIn
                )
            )
        },
        sheetState = sheetState
    ) {
        // GalleryScreenBody is first called with the shared state, and the value it returns is
        // then invoked with the Scaffold's inner padding.
        Scaffold(
            modifier = Modifier.statusBarsPadding(),
            topBar = {
                GalleryTopBarContent(navController, config, articleId, tag).Content()
            }
        ) { it ->
            GalleryScreenBody(
                galleryState,
                lazyListState,
                context,
                articleId,
                mainActivityViewModel,
                model,
                initialCommentId,
                isLoggedIn,
                navController,
                coroutineScope,
                sheetData,
                sheetState
            )(it)
        }
    }

    // The dismiss callback clears the suggestions in the view model.
    MentionOverlay(
        mentionSuggestions.value,
        { model.resetMentionSuggestions() }
    )

    // Only the four action states are checked, so a Loading galleryState does not raise this
    // blocking dialog. The dialog stays up while any one of the four is still loading.
    if (
        likeState.value is Resource.Loading ||
        deleteState.value is Resource.Loading ||
        commentState.value is Resource.Loading ||
        translateState.value is Resource.Loading
    ) {
        LoadingDialog()
    }

    // This effect restarts each time galleryState changes, and the initializedScroll flag keeps
    // the scroll to a single run. The scroll is launched in the remembered scope rather than the
    // effect's own scope, so a later gallery update that restarts this effect does not cancel a
    // scroll still in progress.
    LaunchedEffect(galleryState.value) {
        if (galleryState.value is Resource.Success && !initializedScroll.value) {
            coroutineScope.launch {
                scrollToInitialItem(lazyListState, model, galleryState, initialGalleryItemId)
            }
        }
    }

    // The effect is keyed on a constant, so it runs once each time the screen enters composition.
    // After an upload, the flag is set on the previous back-stack entry's saved state, and any
    // "uploaded" flag left on this entry's own handle is removed.
    LaunchedEffect(true) {
        model.loadGallery(articleId, cameBackFromUploaded, ScrollToTopAction(coroutineScope, lazyListState))
        if (cameBackFromUploaded) navController.previousBackStackEntry?.savedStateHandle?.set("uploaded", true)
        navController.currentBackStackEntry?.savedStateHandle?.remove<Boolean>("uploaded")
    }

    // Any of the five states turning into Error shows the same generic message, whichever request
    // failed.
    LaunchedEffect(likeState.value, galleryState.value, deleteState.value, commentState.value, translateState.value) {
        if (likeState.value is Resource.Error || galleryState.value is Resource.Error || deleteState.value is Resource.Error || commentState.value is Resource.Error || translateState.value is Resource.Error) {
            // Load errors.
            showSnackBar(context.getString(R.string.loading_failed))
        }
    }
}

/**
 * Shows the item in a black square box. Playback is muted, loops the single item and starts as
 * soon as the player is prepared.
 */
@Composable
fun InFeedVideo(
    item: UserGalleryItem
) {
    val context = LocalContext.current
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .background(Color.Black)
            .aspectRatio(1f)
    ) {
        // The player is remembered, so one instance lives as long as this item stays composed. If
        // toAssetUrl returns null, an empty string is used as the URI.
        val exoPlayer = remember {
            ExoPlayer.Builder(context).build().apply {
                repeatMode = Player.REPEAT_MODE_ONE
                volume = 0f
                setMediaItem(MediaItem.fromUri(item.url.toAssetUrl(context) ?: ""))
                prepare()
                playWhenReady = true
            }
        }

        val shouldShowControls = remember { mutableStateOf(false) }
        // Both holders start from the player's current values and are updated afterwards by the
        // listener.
        val isPlaying = remember { mutableStateOf(exoPlayer.isPlaying) }
        val totalDuration = remember { mutableLongStateOf(0L) }
        val currentTime = remember { mutableLongStateOf(0L) }
        val playbackState = remember { mutableIntStateOf(exoPlayer.playbackState) }

        // Keyed on Unit, so the listener is attached once; when this item leaves composition the
        // listener is removed and the player released.
        DisposableEffect(Unit) {
            val listener = InFeedVideoListener(totalDuration, currentTime, isPlaying, playbackState)
            exoPlayer.addListener(listener)
            InFeedVideoDisposable(exoPlayer, listener)
        }

        // A spinner is shown until the listener reports STATE_READY. The PlayerView is only
        // composed after that, while the player keeps preparing in the background either way.
        if (playbackState.intValue == Player.STATE_READY) {
            // Tapping the video toggles the custom overlay. The built-in PlayerView controller is
            // switched off, so this overlay is the only set of controls.
            val modifier = Modifier
                .fillMaxSize()
                .clickable {
                    shouldShowControls.value = !shouldShowControls.value
                }
                .clip(RectangleShape)
            AndroidView(
                factory = {
                    PlayerView(context).apply {
                        player = exoPlayer
                        useController = false
                    }
                },
                modifier = modifier
            )
            // Values are passed as lambdas so the controls read the current holder values when
            // they need them. The slider's Float milliseconds are truncated to Long for seekTo.
            PlayerControls(
                modifier = Modifier.fillMaxSize(),
                isVisible = { shouldShowControls.value },
                totalDuration = { totalDuration.longValue },
                currentTime = { currentTime.longValue },
                onSeekChanged = { exoPlayer.seekTo(it.toLong()) }
            )
        } else {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = colorResource(id = R.color.gold)
            )
        }

        // Poll the playback position while the video runs.
        LaunchedEffect(Unit) {
            // The effect runs once for the composition and reads the position every 500 ms until
            // it leaves composition.
            while (true) {
                delay(500)
                // Because the position is sampled every 500 ms, the slider and label move in
                // half-second steps. For example, at 1.2 s of playback they still show the value
                // read at 1.0 s.
                currentTime.longValue = exoPlayer.currentPosition
            }
        }
    }
}

/**
 * Fades in a 60% black scrim whenever isVisible returns true. The bottom bar inside it also slides
 * in and out vertically.
 */
@Composable
private fun PlayerControls(
    modifier: Modifier = Modifier,
    isVisible: () -> Boolean,
    totalDuration: () -> Long,
    currentTime: () -> Long,
    onSeekChanged: (Float) -> Unit,
) {
    AnimatedVisibility(
        visible = remember(isVisible()) {
            isVisible()
        },
        modifier = modifier,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        Box(modifier = Modifier.background(Color.Black.copy(0.6f))) {
            BottomControls(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .animateEnterExit(
                        enter = slideInVertically(initialOffsetY = PlayerControlsIntIdentityFirst),
                        exit = slideOutVertically(targetOffsetY = PlayerControlsIntIdentitySecond)
                    ),
                totalDuration = totalDuration,
                currentTime = currentTime,
                onSeekChanged = { timeMs ->
                    onSeekChanged(timeMs)
                }
            )
        }
    }
}

@Composable
private fun BottomControls(
    modifier: Modifier = Modifier,
    totalDuration: () -> Long,
    currentTime: () -> Long,
    onSeekChanged: (timeMs: Float) -> Unit
) {

    // Both remembers are keyed on the value itself, so each one recomputes on every change.
    // BottomControls therefore recomposes with the latest duration and position.
    val duration = remember(totalDuration()) {
        totalDuration()
    }
    val position = remember(currentTime()) {
        currentTime()
    }

    val sliderColors = SliderDefaults.colors(
        activeTickColor = colorResource(id = R.color.gold),
        activeTrackColor = colorResource(id = R.color.gold),
        inactiveTrackColor = Color.White,
        thumbColor = colorResource(id = R.color.gold)
    )

    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp)
            .padding(bottom = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        Text(text = position.formatMinSec(), color = Color.White)
        // Slider values are in milliseconds, the same unit as the duration. With a 90000 ms video,
        // dragging to the middle emits about 45000f, which becomes seekTo(45000). Before the
        // listener sets a duration, the range is 0f..0f.
        Slider(
            modifier = Modifier.weight(1f),
            value = position.toFloat(),
            onValueChange = onSeekChanged,
            valueRange = 0f..duration.toFloat(),
            colors = sliderColors
        )
        Text(text = duration.formatMinSec(), color = Color.White)
    }
}
