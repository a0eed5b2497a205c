package com.brisadex.myboss.ui.screens.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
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
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.brisadex.myboss.MainActivityViewModel
import com.brisadex.myboss.R
import com.brisadex.myboss.models.Dashboard
import com.brisadex.myboss.models.DashboardItem
import com.brisadex.myboss.models.HomeArticle
import com.brisadex.myboss.models.SocialWallItem
import com.brisadex.myboss.ui.shared.NullableText
import com.brisadex.myboss.ui.shared.PlayButton
import com.brisadex.myboss.ui.shared.TopBar
import com.brisadex.myboss.utils.BottomSheetData
import com.brisadex.myboss.utils.Screen
import com.brisadex.myboss.utils.toAssetUrl

/**
 * The home tab: the inbox button (signed in) in the top bar, the login teaser (signed out), the
 * home article teaser, the dashboards of the config and the social wall teaser (signed in).
 */
@Composable
fun HomeScreen(
    openPopOver: (BottomSheetData) -> Unit,
    mainActivityViewModel: MainActivityViewModel,
    navController: NavController,
    model: HomeViewModel = hiltViewModel()
) {
    val config by model.config.collectAsState()
    val isLoggedIn by mainActivityViewModel.isLoggedIn().collectAsState()
    val homeArticle by model.homeArticle.collectAsState()
    val socialWallItems by model.socialWallItems.collectAsState()
    val hasUnreadInboxMessages by model.hasUnreadInboxMessages.collectAsState()

    Scaffold(
        modifier = Modifier.statusBarsPadding(),
        topBar = {
            TopBar(config, null) {
                // The inbox holds messages to this user, so it is offered only when signed in.
                if (isLoggedIn != null) {
                    InboxButton(hasUnreadInboxMessages, OpenInboxAction(navController))
                }
            }
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .verticalScroll(rememberScrollState())
        ) {
            if (isLoggedIn == null) {
                LoginTeaser(OpenLoginSheetAction(openPopOver))
            }

            homeArticle.data?.let { article ->
                HomeArticleTeaser(article, OpenArticleAction(navController, article))
            }

            // A dashboard marked show_after_countdown waits until the config's countdown has
            // passed.
            val countdownPassed = (config.countdown ?: 0) <= System.currentTimeMillis() / 1000
            config.dashboard
                ?.filter { it.show_after_countdown != true || countdownPassed }
                ?.forEach { dashboard ->
                    DashboardSection(dashboard, model)
                }

            // The wall shows the galleries of internal articles, so only to signed-in users.
            if (isLoggedIn != null) {
                socialWallItems.data?.let { items ->
                    if (items.isNotEmpty()) {
                        SocialWallTeaser(items) {
                            navController.navigate(Screen.SocialWall.route)
                        }
                    }
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
        }
    }

    // Runs on entry and at every sign-in or sign-out; coming back from the inbox or an article
    // re-enters composition, so the unread mark is checked again.
    LaunchedEffect(isLoggedIn) {
        model.checkForUnreadInboxMessages(isLoggedIn)
        if (isLoggedIn != null) {
            model.loadHomeSocialWall()
        }
    }
}

/**
 * The mail icon that opens the inbox, with a gold dot while there are unread messages.
 */
@Composable
private fun InboxButton(hasUnreadMessages: Boolean, onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        Box {
            Image(
                painter = painterResource(R.drawable.ic_mail),
                contentDescription = stringResource(R.string.home_inbox),
                modifier = Modifier.size(24.dp)
            )
            if (hasUnreadMessages) {
                val unreadDescription = stringResource(R.string.home_inbox_unread)
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .semantics { contentDescription = unreadDescription }
                        .size(8.dp)
                        .background(colorResource(R.color.gold), CircleShape)
                )
            }
        }
    }
}

@Composable
private fun LoginTeaser(onLogin: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text(
            text = stringResource(R.string.login_description),
            color = Color.Black,
            fontSize = 16.sp
        )
        Button(
            onClick = onLogin,
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color.Black,
                contentColor = Color.White
            )
        ) {
            Text(text = stringResource(R.string.login_button))
        }
    }
}

@Composable
private fun HomeArticleTeaser(article: HomeArticle, onClick: () -> Unit) {
    val context = LocalContext.current
    Column(modifier = Modifier.clickable(onClick = onClick)) {
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(article.fullPathThumbnail.toAssetUrl(context))
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(250.dp),
            contentScale = ContentScale.Crop
        )
        NullableText(
            text = article.title?.uppercase(),
            modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp),
            color = Color.Black,
            fontSize = 22.sp,
            fontWeight = FontWeight.ExtraBold
        )
        NullableText(
            text = article.excerpt,
            modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
            color = Color.Black,
            fontSize = 16.sp
        )
        Divider(modifier = Modifier.padding(horizontal = 16.dp), color = colorResource(R.color.light_grey))
    }
}

/**
 * One dashboard: its title, its value, pie and bar items in a horizontal row, its line charts and
 * its footnote.
 */
@Composable
private fun DashboardSection(dashboard: Dashboard, homeViewModel: HomeViewModel) {
    val items = dashboard.items ?: emptyList()
    val rowItems = items.filter { it.type != "stock" }
    val lineChartItems = items.filter { it.type == "stock" }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        NullableText(
            text = dashboard.title?.uppercase(),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = Color.Black,
            fontSize = 22.sp,
            fontWeight = FontWeight.ExtraBold
        )
        if (rowItems.isNotEmpty()) {
            DashboardRow(rowItems)
        }
        lineChartItems.forEach { item ->
            DashboardLineChart(item, homeViewModel)
        }
        NullableText(
            text = dashboard.footnote,
            modifier = Modifier.padding(horizontal = 16.dp),
            color = colorResource(R.color.grey),
            fontSize = 12.sp
        )
    }
}

@Composable
private fun DashboardRow(dashboardItems: List<DashboardItem>) {
    LazyRow(contentPadding = PaddingValues(horizontal = 8.dp)) {
        // Keyed by title and subtitle, so these must differ between the items of one dashboard.
        items(
            count = dashboardItems.size,
            key = ItemKeyAtIndex({ item -> DashboardItemText(item as DashboardItem) }, dashboardItems),
            contentType = ItemContentTypeAtIndex(NullContentType, dashboardItems),
            itemContent = { index -> DashboardItemContent(dashboardItems)(this, index) }
        )
    }
}

/**
 * The first six media of the social wall in a grid of three columns; a tap opens the wall.
 */
@Composable
private fun SocialWallTeaser(items: List<SocialWallItem>, onClick: () -> Unit) {
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp)
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text(
            text = stringResource(R.string.home_social_wall_title).uppercase(),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = Color.Black,
            fontSize = 22.sp,
            fontWeight = FontWeight.ExtraBold
        )
        Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
            items.take(6).chunked(3).forEach { rowItems ->
                Row(horizontalArrangement = Arrangement.spacedBy(2.dp)) {
                    rowItems.forEach { item ->
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .aspectRatio(1f)
                                .background(colorResource(R.color.placeholder)),
                            contentAlignment = Alignment.Center
                        ) {
                            AsyncImage(
                                model = ImageRequest.Builder(context)
                                    .data(item.thumbnailUrl.toAssetUrl(context))
                                    .crossfade(true)
                                    .build(),
                                contentDescription = null,
                                modifier = Modifier.aspectRatio(1f),
                                contentScale = ContentScale.Crop
                            )
                            if (item.type == "video") {
                                PlayButton(
                                    padding = 8.dp,
                                    insets = PaddingValues(start = 2.dp),
                                    onClick = onClick
                                )
                            }
                        }
                    }
                    // A short last row keeps its cells at a third of the width.
                    repeat(3 - rowItems.size) {
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }
            }
        }
        Text(
            text = stringResource(R.string.home_social_wall_show_all),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = colorResource(R.color.gold),
            fontWeight = FontWeight.Bold
        )
    }
}
