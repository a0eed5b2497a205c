/*
 * Shows a scrollable list of audiobooks followed by external links, built from three view-model
 * state flows, with loading and error feedback. Tapping an audiobook row opens the player screen
 * for that entry's map key. Tapping a link row opens its URL in the browser. While either list is
 * loading, a loading dialog covers the screen, and a failure of either list posts a snackbar.
 */
package com.brisadex.myboss.ui.screens.more.audiobook

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.brisadex.myboss.R
import com.brisadex.myboss.ui.shared.LoadingDialog
import com.brisadex.myboss.ui.shared.TopBar
import com.brisadex.myboss.utils.Resource
import com.brisadex.myboss.utils.Screen
import com.brisadex.myboss.utils.openUrlInBrowser
import java.util.Locale

@Composable
fun AudioBookScreen(
    navController: NavController,
    showSnackBar: (String) -> Unit,
    model: AudioBookViewModel = hiltViewModel()
) {
    // The config state is used only by the top bar.
    val config by model.config.collectAsState()
    val audiobooks by model.audioBooksState.collectAsState()
    val dynamicLinks by model.dynamicLinkState.collectAsState()
    val ctx = LocalContext.current
    Scaffold(
            modifier = Modifier.statusBarsPadding(),
            topBar = { TopBar(config, navController) },
            content = { paddingValues ->
                Column(
                        modifier = Modifier
                                .fillMaxSize()
                                .background(Color.White)
                                .padding(paddingValues)
                                .verticalScroll(rememberScrollState())
                ) {
                    // Entries are map pairs: the value is the shown title and the key identifies
                    // the book. When data is null, no rows are drawn for this source.
                    audiobooks.data?.forEach {
                        AudioBookItemView(name = it.value) {
                            // The map key becomes the id passed to the player screen's route.
                            navController.navigate(Screen.AudioPlayerScreen.withId(it.key))
                        }
                    }
                    // Link rows are always placed after every audiobook row, in list order.
                    dynamicLinks.data?.forEach { dl ->
                        AudioBookItemView(
                                name = dl.title,
                        ) {
                            ctx.openUrlInBrowser(dl.url)
                        }
                    }
                }
            }
    )

    // This is composed after the Scaffold, so the dialog draws over the list while either source
    // is still loading.
    if (audiobooks is Resource.Loading || dynamicLinks is Resource.Loading) {
        LoadingDialog()
    }
    // The effect is keyed on both states, so it reruns only when one of them changes. The snackbar
    // then shows once per change, not on every recomposition, as long as either state is an error.
    LaunchedEffect(audiobooks, dynamicLinks) {
        if (audiobooks is Resource.Error || dynamicLinks is Resource.Error) {
            showSnackBar(ctx.getString(R.string.loading_failed))
        }
    }
}

/**
 * This is one full-width tappable row. The clickable is applied before the padding, so the padded
 * area and both spacers also respond to taps.
 */
@Composable
private fun AudioBookItemView(name: String,
                              onClick: () -> Unit) {
        Column(
            modifier = Modifier
                .clickable(onClick = onClick)
                .padding(horizontal = 16.dp)
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            // Locale.ROOT keeps the uppercasing independent of the device language. For example,
            // "i" always becomes "I", never the Turkish dotted capital.
            Text(
                text = name.uppercase(
                    Locale.ROOT
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp),
                fontSize = 14.sp
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Every row ends with a divider, the last row included.
            Divider()
    }
}
