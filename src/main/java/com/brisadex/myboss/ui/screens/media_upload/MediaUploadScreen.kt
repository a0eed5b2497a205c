/*
 * Lets the user pick one image or video, preview it, write a message with mention suggestions, and
 * upload it for the given articleId. The picker result is passed to SavePickedPhoto together with
 * selectedImageFile and selectedVideoFile. Those two states then choose which preview is shown,
 * enable the upload button, and feed the player's media item. The video area keeps an ExoPlayer
 * for the life of the composition. Its duration, position, playing and playback-state values are
 * mirrored into Compose state for PlayerControls. uploadState then drives a loading dialog, an
 * error snackbar, or a return to the previous screen with an "uploaded" flag.
 */
package com.brisadex.myboss.ui.screens.media_upload

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.NavController
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.brisadex.myboss.MainActivityViewModel
import com.brisadex.myboss.R
import com.brisadex.myboss.ui.screens.article.keyboardAsState
import com.brisadex.myboss.ui.screens.player.PlayerControls
import com.brisadex.myboss.ui.shared.LoadingDialog
import com.brisadex.myboss.ui.shared.MentionOverlay
import com.brisadex.myboss.ui.shared.MentionTextFieldState
import com.brisadex.myboss.ui.shared.TopBar
import com.brisadex.myboss.ui.shared.rememberMentionTextFieldState
import com.brisadex.myboss.utils.Resource
import kotlinx.coroutines.launch
import java.io.File

@Composable
fun MediaUploadScreen(
    articleId: String,
    navController: NavController,
    showSnackBar: (String) -> Unit,
    mainActivityViewModel: MainActivityViewModel,
    model: MediaUploadViewModel = hiltViewModel(),
) {
    // Each collected StateFlow recomposes this screen when its value changes.
    val config = model.config.collectAsState()
    val context = LocalContext.current
    // Read at click time by UploadImageAction rather than used to gate the UI.
    val isLoggedIn = mainActivityViewModel.isLoggedIn().collectAsState()
    val uploadState = model.uploadState.collectAsState()
    val coroutineScope = rememberCoroutineScope()
    // Held with remember, so the picked files do not survive a configuration change or process
    // recreation.
    val selectedImageFile = remember { mutableStateOf<File?>(null) }
    val selectedVideoFile = remember { mutableStateOf<File?>(null) }

    val mentionSuggestions = model.mentionSuggestions.collectAsState()
    val singlePhotoPickerLauncher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.PickVisualMedia()) { uri ->
            selectedImageFile.value = null
            selectedVideoFile.value = null

            if (uri == null) return@rememberLauncherForActivityResult

            // A uri without a MIME type is ignored, which leaves nothing selected.
            val type = context.contentResolver.getType(uri) ?: return@rememberLauncherForActivityResult


            // A substring test, so "image/jpeg" counts as an image and "video/mp4" does not.
            val isImage = type.contains("image")

            // Takes the MIME subtype, so "image/png" gives "png" and "video/mp4" gives "mp4".
            val fileName = type.split("/").last()

            // Runs in the composition's scope, so the save is cancelled if the screen leaves
            // composition first.
            coroutineScope.launch {
                SavePickedPhoto(
                    isImage,
                    fileName,
                    context,
                    uri,
                    selectedImageFile,
                    selectedVideoFile
                )()
            }
        }


    Scaffold(
        modifier = Modifier.statusBarsPadding(),
        topBar = {
            TopBar(config = config.value, navController = navController)
        }
    ) { padding ->

        val scrollState = rememberScrollState()
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues = padding)
                .verticalScroll(scrollState)
                .imePadding()
        ) {

            // animateContentSize animates the inner box's height as it switches between 0 and 300
            // dp.
            Box(modifier = Modifier.animateContentSize()) {
                // The player stays composed, but takes room only while a video is picked.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(if (selectedVideoFile.value != null) 300.dp else 0.dp)
                        .background(Color.Black)
                ) {
                    // Built once per composition of this box: muted, looping a single item,
                    // prepared, and set to start playing as soon as a media item is set.
                    val player = remember {
                        ExoPlayer.Builder(context).build().apply {
                            volume = 0f
                            repeatMode = Player.REPEAT_MODE_ONE
                            prepare()
                            playWhenReady = true
                        }
                    }

                    val showControls = remember { mutableStateOf(false) }
                    // These four states are seeded from the player only at first composition.
                    // PlayerDisposableEffect is handed them to keep them current.
                    val isPlaying = remember { mutableStateOf(player.isPlaying) }
                    val duration = remember { mutableLongStateOf(0L) }
                    val position = remember { mutableLongStateOf(0L) }
                    val playbackState = remember { mutableIntStateOf(player.playbackState) }

                    // Keyed on Unit, so it is set up once. PlayerDisposableEffect(...) returns a
                    // function that is applied to the effect scope, and its result is the disposal
                    // handler.
                    DisposableEffect(Unit) {
                        PlayerDisposableEffect(
                            player,
                            duration,
                            position,
                            isPlaying,
                            playbackState
                        )(this)
                    }

                    // Re-runs every time the selected video changes, including when it becomes
                    // null after clearing.
                    LaunchedEffect(selectedVideoFile.value) {
                        MediaItemUpdater(player, selectedVideoFile).update()
                    }


                    // The factory runs once to create the player view for the same remembered
                    // player.
                    AndroidView(
                        factory = { PlayerViewFactory(context, player)(it) },
                        modifier = Modifier
                            .clickable {
                                // A tap on the video flips showControls, which PlayerControls
                                // reads through its first lambda.
                                ToggleControlsAction(showControls)()
                            }
                            .fillMaxWidth()
                            .height(300.dp)
                    )

                    // The state is passed as lambdas, so the controls read current values when
                    // they recompose instead of a captured snapshot. The last action clears the
                    // video selection, which collapses this box to zero height.
                    PlayerControls(
                        Modifier.fillMaxSize(),
                        { showControls.value },
                        { isPlaying.value },
                        PlayPauseAction(player, playbackState, isPlaying),
                        { duration.longValue },
                        { position.longValue },
                        { playbackState.intValue },
                        SeekToAction(player),
                        ClearSelectedFileAction(selectedVideoFile)
                    )

                    // Runs once for the composition and samples the position every 500 ms until
                    // it leaves composition.
                    LaunchedEffect(Unit) {
                        while (true) CurrentTimeUpdater(player, position).update()
                    }
                }
            }

            // With nothing picked, a placeholder opens the picker. With an image, a preview is
            // shown. With a video, only the player box above takes room.
            if (selectedImageFile.value == null && selectedVideoFile.value == null) {
                Box(
                    modifier = Modifier
                        .clickable {
                            PickMediaAction(
                                singlePhotoPickerLauncher = singlePhotoPickerLauncher
                            )()
                        }
                        .fillMaxWidth()
                        .height(300.dp)
                        .background(colorResource(id = R.color.light_grey))
                ) {
                    Image(
                        modifier = Modifier
                            .size(100.dp)
                            .align(alignment = Alignment.Center),
                        painter = painterResource(id = R.drawable.ic_upload_placeholder),
                        contentDescription = null
                    )
                }
            } else if (selectedImageFile.value != null) {
                // Tapping the preview reopens the picker, and that pick clears both selections
                // again.
                AsyncImage(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            PickMediaAgainAction(
                                singlePhotoPickerLauncher = singlePhotoPickerLauncher
                            )()
                        },
                    model = ImageRequest
                        .Builder(context)
                        .data(selectedImageFile.value)
                        .crossfade(enable = true)
                        .build(),
                    contentDescription = null,
                    contentScale = ContentScale.FillWidth
                )
            }


            Text(
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 32.dp,
                    end = 16.dp,
                    bottom = 0.dp
                ),
                text = stringResource(id = R.string.upload_message_title).uppercase(),
                fontSize = 24.sp,
                fontWeight = FontWeight.ExtraBold
            )

            // Black handles with a 20% black highlight, applied to the message field through
            // CompositionLocalProvider below.
            val customColor = TextSelectionColors(
                handleColor = colorResource(id = R.color.black),
                backgroundColor = colorResource(id = R.color.black).copy(alpha = 0.20f),
            )


            val isKeyboardOpen = keyboardAsState()
            val focusManager = LocalFocusManager.current
            // Re-runs on every change in keyboard visibility.
            LaunchedEffect(isKeyboardOpen.value) {
                ClearFocusWhenKeyboardClosed(focusManager, isKeyboardOpen)()
            }
            // The same int state is shared by the focus handler and MessageFieldContent.
            var mentionQuery = remember { mutableIntStateOf(0) }

            // Text field state that detects mentions and requests suggestions
            val mentionState: MentionTextFieldState = rememberMentionTextFieldState(
                onLoadMentions = { query, state ->
                    MentionSuggestionsHandler(
                        model
                    )(query, state)
                },
                onFocus = {
                    ScrollToMessageField(
                        coroutineScope,
                        scrollState,
                        context,
                        mentionQuery
                    )()
                }
            )

            CompositionLocalProvider(
                LocalTextSelectionColors provides customColor
            ) {
                MessageFieldContent(
                    mentionState,
                    mentionQuery
                )()
            }

            val buttonColors = ButtonDefaults.buttonColors(
                backgroundColor = Color.Black
            )

            // Enabled only while an image or a video is selected. The click hands every input to
            // UploadImageAction.
            Button(
                colors = buttonColors,
                onClick = {
                    UploadImageAction(isLoggedIn, model, articleId, mentionState, selectedImageFile, selectedVideoFile)()
                },
                modifier = Modifier
                    .padding(end = 16.dp)
                    .align(Alignment.End),
                enabled = selectedImageFile.value != null || selectedVideoFile.value != null,
            ) {
                uploadButtonLabel()
            }
        }
    }

    // Drawn after the Scaffold, so it sits above the screen content; dismissing it clears the
    // model's suggestions.
    MentionOverlay(mentionSuggestions = mentionSuggestions.value, onDismiss = {
        model.resetMentionSuggestions()
    })
    // The dialog stays shown for as long as the upload is Loading.
    if (uploadState.value is Resource.Loading) {
        LoadingDialog()
    }

    // Keyed on the upload state, so each new value is handled once. Loading and other states do
    // nothing here.
    LaunchedEffect(uploadState.value) {

        if (uploadState.value is Resource.Error) {
            showSnackBar(context.getString(R.string.loading_failed))
        } else if (uploadState.value is Resource.Success) {
            // Tell the previous screen that the upload finished
            navController.previousBackStackEntry?.savedStateHandle?.set("uploaded", true)
            // Popped only after the flag is set, so the previous entry already holds "uploaded"
            // when it resumes.
            navController.popBackStack()
        }

    }
}
