/*
 * Builds the settings list of the "more" area. It draws one titled group per non-null entry in the
 * config held by SettingsViewModel, then two fixed rows that open the system's settings for this
 * app. Tapping a group row routes on the item's url: it goes to an article screen, the contact
 * screen or an in-app web page. SettingsItem draws every row, and each caller passes in the tap
 * handler.
 */
package com.brisadex.myboss.ui.screens.more.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.brisadex.myboss.R
import com.brisadex.myboss.models.More
import com.brisadex.myboss.ui.shared.NullableText
import com.brisadex.myboss.ui.shared.TopBar
import com.brisadex.myboss.utils.Screen

@Composable
fun SettingsScreen(navController: NavController, settingsViewModel: SettingsViewModel = hiltViewModel()) {
    val context = LocalContext.current
    // The screen recomposes whenever the view model's config state emits a new value, so groups
    // and the top bar follow the latest config.
    val config by settingsViewModel.config.collectAsState()

    Scaffold(
        modifier = Modifier.statusBarsPadding(),
        topBar = {
            TopBar(config = config, navController = navController)
        },
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize()
                    .background(Color.White)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // Null groups are dropped, and a null list renders no groups at all; the two fixed
                // system rows below still appear in either case.
                val morePages = config.more?.filterNotNull()
                morePages?.let { items ->
                    items.forEach {
                        SettingsGroup(more = it, navController = navController)
                    }
                }

                Spacer(modifier = Modifier.height(24.dp))
                Divider()

                // These two rows always come after the config-driven groups, whatever the config
                // holds.
                SettingsItem(text = stringResource(R.string.settings_notifications)) {
                    notificationsClick(context)
                }

                SettingsItem(text = stringResource(R.string.settings_settings)) {
                    settingsClick(context)
                }
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    )
}

@Composable
private fun SettingsGroup(more: More, navController: NavController) {
    val context = LocalContext.current
    Spacer(modifier = Modifier.height(24.dp))
    // A null title stays null after the safe call and goes to NullableText as it is.
    NullableText(
        modifier = Modifier.padding(start = 8.dp),
        text = more.title?.uppercase(),
        fontWeight = FontWeight.Bold
    )
    Spacer(modifier = Modifier.height(8.dp))
    Divider()
    more.items?.forEach {
        SettingsItem(text = it.title) {
            // Branch order matters: any url containing "article:" goes to an article, even one
            // that also mentions "contact". Only the exact url "contact" reaches the contact
            // screen, and everything else falls through to the web screen.
            when {
                it.url != null && it.url.contains("article:") -> {
                    // The id is the text after the first "article:", up to any second one. For
                    // example, "page/article:42" splits into ["page/", "42"], giving id "42", and
                    // "more" is passed to the article route with it.
                    val itemId = it.url.split("article:").getOrNull(1)
                    itemId?.let { id ->
                        navController.navigate(Screen.ArticleScreen.withId(id, "more"))
                    }
                }

                it.url == "contact" -> {
                    navController.navigate(Screen.ContactScreen.route)
                }

                else -> navController.navigate(Screen.FeatureWebScreen.withUrl(context.getString(R.string.BASE_URL) + it.url))
            }

        }
    }
}

/**
 * The whole column, including the bottom divider, is the tap target. Weight 1 lets the text take
 * all the width the arrow does not use, so the arrow stays pinned at the row's end.
 */
@Composable
private fun SettingsItem(text: String?, onClick: () -> Unit) {
    Column(
        modifier = Modifier.clickable {
            onClick()
        }
    ) {
        Row(
            modifier = Modifier
                .padding(start = 16.dp, end = 8.dp, top = 12.dp, bottom = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            NullableText(modifier = Modifier.weight(1F), text = text)
            Image(
                modifier = Modifier.size(16.dp),
                painter = painterResource(id = R.drawable.ic_arrow),
                contentDescription = null
            )
        }
        Divider()
    }
}

/**
 * Opens the system's notification settings of this app, where its notifications are switched on
 * or off.
 */
private fun notificationsClick(context: Context) {
    val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
    context.startActivity(intent)
}

/**
 * Opens the system's settings page of this app (permissions, storage and the like).
 */
private fun settingsClick(context: Context) {
    val intent = Intent(
        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
        Uri.fromParts("package", context.packageName, null)
    )
    context.startActivity(intent)
}
