/*
 * Shows an audiobook detail page with a header image, an uppercase title, an HTML description and
 * an ExoPlayer-backed seek bar with a play/pause button. It collects config and audioBookState
 * from the view model. The content fades in only while the state is Resource.Success, a loading
 * dialog covers Resource.Loading, and Resource.Error triggers a snackbar. Inside the content, one
 * player is remembered, and a listener plus a 500 ms poll copy its duration, position, playing
 * flag and playback state into Compose state. That state drives the time labels, slider and
 * button, and leaving composition removes the listener and releases the player.
 */
package com.brisadex.myboss.ui.screens.more.audiobook.player

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.NavController
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.brisadex.myboss.R
import com.brisadex.myboss.ui.screens.player.formatMinSec
import com.brisadex.myboss.ui.shared.HtmlText
import com.brisadex.myboss.ui.shared.LoadingDialog
import com.brisadex.myboss.ui.shared.NullableText
import com.brisadex.myboss.ui.shared.TopBar
import com.brisadex.myboss.utils.Resource
import com.brisadex.myboss.utils.toAssetUrl
import kotlinx.coroutines.delay
import java.util.Locale

/**
 * The view model defaults to the Hilt-provided instance for the current ViewModelStoreOwner, so
 * callers normally pass only navigation and snackbar callbacks.
 */
@Composable
fun AudioPlayerScreen(
    navController: NavController,
    showSnackBar: (String) -> Unit,
    model: AudioPlayerViewModel = hiltViewModel()
) {
    val config by model.config.collectAsState()
    val audioBookState by model.audioBookState.collectAsState()
    val context = LocalContext.current

    Scaffold(
        modifier = Modifier.statusBarsPadding(),
        topBar = {
            TopBar(config, navController)
        }
    ) {
        // Once the state leaves Success, the content is removed after the fade-out, which also
        // disposes the player that is created and remembered inside it.
        AnimatedVisibility(visible = audioBookState is Resource.Success,
            enter = fadeIn(),
            exit = fadeOut()) {
            Column(
                modifier = Modifier
                    .background(color = Color.White)
                    .padding(
                        it
                    )
                    .verticalScroll(rememberScrollState())
                    .padding(bottom = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(audioBookState.data?.fullPathHeaderUrl?.let { it.toAssetUrl(context) })
                        .crossfade(true)
                        .build(),
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .height(250.dp)
                        .fillMaxWidth()
                )
                NullableText(
                    audioBookState.data?.title?.uppercase(Locale.ROOT),
                    fontSize = 30.sp,
                    fontWeight = FontWeight.ExtraBold,
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp)
                )
                HtmlText(text = audioBookState.data?.description, modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp), navController = navController, fontRes = R.font.averta_light, tag = "more")
                // remember has no keys, so the player and its media item are built once, from the
                // audio URL present on first composition of this Column. Later changes to
                // audioBookState do not rebuild the player, and re-entering composition builds a
                // new one.
                val player = remember {
                    ExoPlayer.Builder(context)
                        .build()
                        .apply {
                            // REPEAT_MODE_ONE makes the player repeat the current item.
                            setRepeatMode(ExoPlayer.REPEAT_MODE_ONE)
                            val mediaItem = MediaItem.fromUri(audioBookState.data?.audioUrl?.let { it.toAssetUrl(context) }.orEmpty())
                            setMediaItem(mediaItem)
                            prepare()
                        }
                }
                // These state holders start from the newly built player's values; duration and
                // position stay 0 until the listener or the poll updates them.
                val isPlayingState = remember { mutableStateOf(player.isPlaying) }
                val totalDuration = remember { mutableLongStateOf(0L)}
                val currentTime = remember { mutableLongStateOf(0L)}
                val playbackState = remember { mutableIntStateOf(player.playbackState) }

                DisposableEffect(Unit) {
                    val listener = object : Player.Listener {
                        // onEvents runs after each batch of player events, so every change
                        // (prepare, play, pause, seek, buffering) refreshes all four state values
                        // together.
                        override fun onEvents(player: Player, events: Player.Events) {
                            super.onEvents(player, events)
                            // Before the duration is known, ExoPlayer reports a negative unset
                            // value. Clamping it to 0 keeps the slider range at 0f..0f instead of
                            // an inverted range.
                            totalDuration.longValue = player.duration.coerceAtLeast(0L)
                            currentTime.longValue = player.currentPosition.coerceAtLeast(0L)
                            isPlayingState.value = player.isPlaying
                            playbackState.intValue = player.playbackState
                        }
                    }
                    player.addListener(listener)
                    // The listener is removed first, then the player is released. After release
                    // the player cannot be reused, which is why a later composition needs a fresh
                    // remember.
                    onDispose {
                        player.removeListener(listener)
                        player.release()
                    }
                }

                // Runs once for the composition and polls the position every 500 ms until it
                // leaves composition.
                LaunchedEffect(Unit) {
                    while (true) {
                        // The delay comes first, so the first poll lands 500 ms after the effect
                        // starts. Events alone would not move the position while audio plays
                        // steadily.
                        delay(500L)
                        currentTime.longValue = player.currentPosition
                    }
                }

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 10.dp)
                        .padding(bottom = 16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(20.dp),
                ) {
                    Text(
                        text = currentTime.longValue.formatMinSec(),
                        color = Color.Black
                    )
                    // Each drag step seeks immediately; the thumb then follows the position
                    // written by the next listener event or poll. With a total of 180000 ms,
                    // dragging to the middle seeks to 90000 ms.
                    Slider(
                        modifier = Modifier.weight(1f),
                        value = currentTime.longValue.toFloat(),
                        onValueChange = {
                            player.seekTo(it.toLong())
                        },
                        valueRange = 0f..(totalDuration.longValue.toFloat()),
                        colors = SliderDefaults.colors(activeTrackColor = colorResource(R.color.gold), thumbColor = colorResource(R.color.gold), activeTickColor = colorResource(R.color.gold), inactiveTrackColor = Color.Black)
                    )
                    Text(
                        text = totalDuration.longValue.formatMinSec(),
                        color = Color.Black
                    )
                }
                // While the player is buffering, a spinner takes the button's place, so no play or
                // pause clicks are possible.
                if (playbackState.intValue == ExoPlayer.STATE_BUFFERING) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(40.dp)
                            .align(Alignment.CenterHorizontally),
                        color = Color.Black
                    )
                } else {
                    // If playing, it pauses. If playback has ended, it only seeks back to 0 and
                    // does not call play. In every other case it calls play.
                    IconButton(
                        onClick = {
                            if (player.isPlaying) {
                                player.pause()
                            } else {
                                if (!player.isPlaying && playbackState.intValue == ExoPlayer.STATE_ENDED) {
                                    player.seekTo(0L)
                                } else {
                                    player.play()
                                }
                            }
                            isPlayingState.value = !isPlayingState.value
                        },
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .size(40.dp),
                    ) {
                        // The icon shows pause while isPlayingState is true and play otherwise.
                        Image(
                            modifier = Modifier.fillMaxSize(),
                            painter = if (isPlayingState.value) painterResource(R.drawable.ic_pause) else painterResource(R.drawable.ic_play_filled),
                            contentDescription = "Play/Pause",
                            contentScale = ContentScale.Crop,
                            colorFilter = ColorFilter.tint(Color.Black)
                        )
                    }
                }
            }
        }
    }
    // The loading dialog is drawn outside the Scaffold, over the whole screen, only while the
    // state is Loading.
    if (audioBookState is Resource.Loading) {
        LoadingDialog()
    }
    // The effect is keyed on the state object, so the snackbar appears once each time a new state
    // arrives that is an Error. Plain recompositions with the same state do not repeat it.
    LaunchedEffect(audioBookState) {
        if (audioBookState is Resource.Error) {
            showSnackBar(context.getString(R.string.loading_failed))
        }
    }
}
