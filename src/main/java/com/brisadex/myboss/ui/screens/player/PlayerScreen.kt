/*
 * Plays one video full-screen with a custom Compose overlay and handles rotation and back
 * navigation around it. PlayerScreen turns the url into a source with toAssetUrl, hands it to
 * VideoPlayer, and adjusts the activity's orientation and system bar behaviour. VideoPlayer owns a
 * single ExoPlayer and keeps its state in Compose state holders: a listener updates them, and a
 * loop polls the playback position. It passes that state down as lambdas to PlayerControls and its
 * children. Taps on the video toggle the overlay, and the overlay's callbacks drive the player
 * directly.
 */
package com.brisadex.myboss.ui.screens.player

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.navigation.NavController
import com.brisadex.myboss.R
import com.brisadex.myboss.utils.toAssetUrl
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

@Composable
fun PlayerScreen(url: String, navController: NavController) {
    // The cast needs the composition's context to be an Activity itself, or it throws
    // ClassCastException before anything is shown.
    val activity = LocalContext.current as Activity
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.Black),
        contentAlignment = Alignment.Center
    ) {
        VideoPlayer(url.toAssetUrl(context))
    }

    // Runs once on entry: it lets the sensor rotate the screen freely and makes hidden system bars
    // reappear only briefly on a swipe.
    LaunchedEffect(Unit) {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).apply {
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }

    // Consumes every back press while this screen is composed, so the system never pops it alone;
    // this block restores the window and navigates.
    BackHandler(true) {
        var isLandscape = false
        // Any non-portrait orientation is forced back to portrait, and the request stays in place
        // after leaving this screen.
        if (activity.resources.configuration.orientation != ORIENTATION_PORTRAIT) {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            isLandscape = true
        }
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).apply {
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_DEFAULT
        }
        // When a rotation was just requested, the pop waits 500 ms so the orientation change can
        // start before navigation; from portrait it pops at once.
        coroutineScope.launch {
            if (isLandscape) {
                delay(500)
            }
            navController.popBackStack()
        }
    }
}

@Composable
fun VideoPlayer(
    sourceUrl: String?
) {
    // A null source renders nothing and builds no player.
    sourceUrl ?: return

    val context = LocalContext.current
    // Keyed on nothing, so the player is built and prepared once per composition, and a different
    // sourceUrl on a later recomposition is not picked up.
    val player = remember {
        ExoPlayer.Builder(context)
            .build()
            .apply {
                setMediaItem(MediaItem.fromUri(sourceUrl))
                prepare()
                playWhenReady = true
            }
    }

    val shouldShowControls = remember { mutableStateOf(false) }
    // Seeded from the freshly built player; in the shown code, PlayerListener and onPauseToggle
    // write it after that.
    val isPlaying = remember { mutableStateOf(player.isPlaying) }
    // Stays 0 until the listener writes a duration, so the slider range is 0f..0f until then.
    val totalDuration = remember { mutableLongStateOf(0L) }
    val currentTime = remember { mutableLongStateOf(0L) }
    val playbackState = remember { mutableIntStateOf(player.playbackState) }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The listener is added once; when this leaves composition it is removed and the player
        // released.
        DisposableEffect(Unit) {
            // Mirrors the player's state into the Compose state holders
            val listener = PlayerListener(totalDuration, currentTime, isPlaying, playbackState)
            player.addListener(listener)

            PlayerDisposable(player, listener)
        }

        AndroidView(
            factory = {
                PlayerView(context).apply {
                    this.player = player
                    // The built-in controller is off, so the Compose overlay below is the only way
                    // to control playback.
                    useController = false
                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }
            },
            modifier = Modifier
                .clickable(
                    onClick = { shouldShowControls.value = !shouldShowControls.value }
                )
                .fillMaxSize()
        )

        // onPauseToggle pauses a playing player and rewinds an ended one to 0 without calling
        // play(); otherwise it calls play(). It then flips isPlaying locally instead of waiting
        // for the listener. onSeekChanged turns the slider's float milliseconds into a Long for
        // seekTo.
        PlayerControls(
            modifier = Modifier.fillMaxSize(),
            isVisible = { shouldShowControls.value },
            isPlaying = { isPlaying.value },
            onPauseToggle = {
                when {
                    player.isPlaying -> player.pause()
                    !player.isPlaying && playbackState.intValue == Player.STATE_ENDED -> {
                        player.seekTo(0)
                    }

                    else -> player.play()
                }

                isPlaying.value = !isPlaying.value
            },
            totalDuration = { totalDuration.longValue },
            currentTime = { currentTime.longValue },
            playbackState = { playbackState.intValue },
            onSeekChanged = { player.seekTo(it.toLong()) }
        )
    }

    // The effect runs once for the composition and polls the position every 500 ms until it
    // leaves composition.
    LaunchedEffect(Unit) {
        // With a 500 ms poll, the time label and slider thumb move at most twice a second and can
        // lag a seek by up to that much.
        while (true) {
            delay(500)
            currentTime.longValue = player.currentPosition
        }
    }
}

@Composable
fun PlayerControls(
    modifier: Modifier = Modifier,
    isVisible: () -> Boolean,
    isPlaying: () -> Boolean,
    onPauseToggle: () -> Unit,
    totalDuration: () -> Long,
    currentTime: () -> Long,
    playbackState: () -> Int,
    onSeekChanged: (Float) -> Unit,
    onDeleteClicked: (() -> Unit)? = null
) {
    // The lambda is read here, so visibility changes recompose this function rather than
    // VideoPlayer; keying remember on the value makes it match the current flag.
    val visibility = remember(isVisible()) { isVisible() }
    AnimatedVisibility(
        modifier = modifier,
        visible = visibility,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        Box(
            modifier = Modifier.background(
                Color.Black.copy(alpha = 0.6f)
            ),
            contentAlignment = Alignment.TopStart
        ) {
            // The delete icon exists only when a callback is given; VideoPlayer passes none, so it
            // never appears on this screen.
            onDeleteClicked?.let {
                Image(
                    modifier = Modifier
                        .clickable(onClick = onDeleteClicked)
                        .align(Alignment.TopEnd)
                        .padding(top = 16.dp, end = 16.dp),
                    painter = painterResource(id = R.drawable.ic_delete),
                    colorFilter = ColorFilter.tint(Color.White),
                    contentDescription = null
                )
            }

            CenterControls(
                modifier = Modifier.align(Alignment.Center),
                isPlaying = isPlaying,
                playbackState = playbackState,
                onPauseToggle = onPauseToggle
            )
            // Besides the overlay's fade, the bottom bar slides in from below by its own full
            // height and slides back out the same way.
            BottomControls(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .animateEnterExit(
                        enter = slideInVertically(
                            initialOffsetY = { fullHeight -> fullHeight }
                        ),
                        exit = slideOutVertically(
                            targetOffsetY = { fullHeight -> fullHeight }
                        )
                    ),
                totalDuration = totalDuration,
                currentTime = currentTime,
                onSeekChanged = onSeekChanged,
            )
        }
    }
}

@Composable
private fun CenterControls(
    modifier: Modifier = Modifier,
    isPlaying: () -> Boolean,
    playbackState: () -> Int,
    onPauseToggle: () -> Unit,
) {
    // Shadows the parameter with its current value; the read here keeps playback-state
    // recomposition inside this button.
    val isPlaying = remember(isPlaying()) { isPlaying() }
    val playbackStateVal = remember(playbackState()) { playbackState() }

    IconButton(
        onClick = onPauseToggle,
        modifier = modifier
            .size(40.dp)
    ) {
        // Picks the icon: playing shows pause; stopped with STATE_ENDED shows repeat; any other
        // non-playing state, such as paused or buffering, shows play.
        val icon = when {
            isPlaying -> painterResource(id = R.drawable.ic_pause)
            !isPlaying && playbackStateVal == Player.STATE_ENDED -> painterResource(
                id = R.drawable.ic_repeat
            )

            else -> painterResource(id = R.drawable.ic_play_filled)
        }

        Image(
            modifier = Modifier.fillMaxSize(),
            painter = icon,
            contentDescription = "Play/Pause",
            contentScale = ContentScale.Crop,
        )
    }
}

@Composable
private fun BottomControls(
    modifier: Modifier = Modifier,
    totalDuration: () -> Long,
    currentTime: () -> Long,
    onSeekChanged: (Float) -> Unit,
) {
    // Both values are in milliseconds; the duration sets the slider's upper bound and the
    // right-hand label.
    val time = remember(totalDuration()) { totalDuration() }
    val position = remember(currentTime()) { currentTime() }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp)
            .padding(bottom = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        Text(text = position.formatMinSec(), color = Color.White)

        // The thumb follows currentTime, so it only moves after the next poll; each drag event
        // seeks the player immediately through onSeekChanged.
        Slider(
            modifier = Modifier.weight(1f),
            value = position.toFloat(),
            onValueChange = onSeekChanged,
            valueRange = 0f..time.toFloat(),
            colors = SliderDefaults.colors(
                thumbColor = colorResource(id = R.color.gold),
                activeTrackColor = colorResource(id = R.color.gold),
                inactiveTrackColor = Color.White,
                activeTickColor = colorResource(id = R.color.gold),
            )
        )

        Text(text = time.formatMinSec(), color = Color.White)
    }
}

/**
 * Formats milliseconds as whole minutes and leftover seconds. For example, 125000 gives 2 minutes
 * and 125 − 120 = 5 seconds, so "02:05". Minutes are not wrapped into hours, so 3725000 gives
 * "62:05". Leftover milliseconds are dropped.
 */
fun Long.formatMinSec(): String {
    return if (this == 0L) {
        "00:00"
    } else {
        String.format(
            "%02d:%02d",
            TimeUnit.MILLISECONDS.toMinutes(this),
            TimeUnit.MILLISECONDS.toSeconds(this) -
                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(this))
        )
    }
}
