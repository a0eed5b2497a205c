/*
 * Builds the "more" menu screen from a view model's state flows: a top bar from the config, two
 * fixed link entries, the server-provided services, then audiobook, settings, language, sign-out
 * and a version line. Service entries are sorted by a fixed rank and shown only when their id maps
 * to an icon. Each service tap logs an analytics event and then opens a native screen or a web
 * view. Changing the language or the debug flag goes through the view model and then reloads the
 * config through the activity view model. A hidden debug toggle fires after seven taps on the
 * version text.
 */
package com.brisadex.myboss.ui.screens.more

import android.os.Bundle
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.google.firebase.analytics.FirebaseAnalytics
import com.brisadex.myboss.MainActivityViewModel
import com.brisadex.myboss.R
import com.brisadex.myboss.availableLanguages
import com.brisadex.myboss.ui.shared.LoadingDialog
import com.brisadex.myboss.ui.shared.NullableText
import com.brisadex.myboss.ui.shared.TopBar
import com.brisadex.myboss.utils.BottomSheetData
import com.brisadex.myboss.utils.Resource
import com.brisadex.myboss.utils.Screen
import com.brisadex.myboss.utils.openUrlInBrowser

@Composable
fun MoreScreen(
    navController: NavController,
    mainActivityViewModel: MainActivityViewModel,
    showSnackBar: (String) -> Unit,
    openPopOver: (BottomSheetData) -> Unit,
    model: MoreViewModel = hiltViewModel()
) {
    // Each collectAsState recomposes the screen on every new emission; config feeds both the top
    // bar and the two link entries.
    val config by model.config.collectAsState()
    val context = LocalContext.current
    val defaultLanguage by model.defaultLanguage.collectAsState()
    val isDebugEnabled by model.isDebugEnabled.collectAsState()
    val moreMenuState by model.moreMenuState.collectAsState()

    Scaffold(
        modifier = Modifier.statusBarsPadding(),
        topBar = {
            TopBar(
                config,
                null
            )
        },
        content = { paddingValues ->
            AnimatedVisibility(
                visible = moreMenuState is Resource.Success, enter = fadeIn()
            ) {
                // The whole column, fixed entries and sign-out included, is visible only while the
                // menu state is Success, so in Loading or Error nothing of the menu is shown.
                Column(
                    modifier = Modifier
                        .padding(paddingValues)
                        .verticalScroll(rememberScrollState())
                ) {

                    MoreMenuItem(
                        stringResource(R.string.more_menu_my_services),
                        R.drawable.ic_my_services
                    ) { // -- my services - custom entry
                        context.openUrlInBrowser(config.myservicesLink)
                    }

                    MoreMenuItem(
                        stringResource(R.string.more_menu_hr4me),
                        R.drawable.ic_hr4me
                    ) { // -- hr4me - custom entry
                        context.openUrlInBrowser(config.hr4meLink)
                    }

                    // Sorting is by rank from getServiceOrder and is stable, so equal ranks keep
                    // server order; ids with no icon are dropped. Example: [hubo, owa,
                    // business-card, news] gives business-card (1), owa (2), hubo (6), and news is
                    // skipped.
                    moreMenuState.data?.sortedBy { getServiceOrder(it.serviceId) }
                        ?.forEach { data_source ->
                            getServiceIcon(data_source.serviceId)?.let { icon ->
                                MoreMenuItem(
                                    data_source.title, icon
                                ) {
                                    // A null service id is logged as "-", so the event name
                                    // becomes "features_-".
                                    val hService = data_source.serviceId ?: "-"

                                    val bundle = Bundle()
                                    bundle.putString(
                                        FirebaseAnalytics.Param.ITEM_CATEGORY, "features"
                                    )
                                    bundle.putString(
                                        FirebaseAnalytics.Param.ITEM_NAME, hService
                                    )
                                    // For serviceId "owa" this logs the event "features_owa" with
                                    // category "features" and item name "owa".
                                    val event =
                                        FirebaseAnalytics.getInstance(context)
                                    event.logEvent(
                                        "features_${hService}", bundle
                                    )

                                    // ----- check which feature is tapped
                                    if (data_source.serviceId == "business-card") {
                                        navController.navigate(Screen.BusinessCardScreen.route)
                                        return@MoreMenuItem
                                    } else if (data_source.serviceId == "menu-card") {
                                        navController.navigate(Screen.MenuPlanScreen.route)
                                        return@MoreMenuItem
                                    } else if (data_source.data != null) {
                                        // Any other id opens the web screen with the service's
                                        // data; when data is null the tap only logs the event.
                                        navController.navigate(
                                            Screen.FeatureWebScreen.withUrl(
                                                data_source.data
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    MoreMenuItem(
                        stringResource(R.string.more_menu_audiobook), R.drawable.ic_audiobook
                    ) { // -- audiobook - custom entry
                        navController.navigate(Screen.AudioBookScreen.route)
                    }
                    MoreMenuItem(
                        stringResource(R.string.more_menu_general), R.drawable.ic_general_settings
                    ) { // -- general settings
                        navController.navigate(Screen.SettingsScreen.route)
                    }
                    // The extra label is the full name of the first available language whose short
                    // code string equals the stored default; with no match, no label is shown.
                    MoreMenuItem(
                        stringResource(R.string.more_menu_language),
                        R.drawable.ic_language,
                        availableLanguages.firstOrNull { stringResource(it.shortCode) == defaultLanguage }?.fullName?.let { stringResource(it) }) {
                        // The sheet hands back a nullable language; null changes nothing and skips
                        // the config reload.
                        openPopOver(BottomSheetData.LanguageChangeData { language ->
                            language?.let {
                                model.changeLanguage(it)
                                // The config is served in the content language, so it is fetched
                                // again.
                                mainActivityViewModel.loadConfig()
                            }
                        })
                    }
                    SignOutButton {
                        // The callback runs after sign-out and pops the back stack down to Home,
                        // keeping Home itself because inclusive is false.
                        model.signOut(mainActivityViewModel) {
                            navController.popBackStack(
                                Screen.HomeScreen.route, inclusive = false
                            )
                        }
                    }
                    // The flag passed to the callback is the value before toggling, so true means
                    // debug is being turned off, which is why it shows the "disabled" message.
                    VersionInfo(
                        debugEnabled = isDebugEnabled,
                        onToggleDebug = { isDebugging ->
                            model.toggleDebug()
                            // The config request carries the debug flag, so it is fetched again.
                            mainActivityViewModel.loadConfig()
                            if (isDebugging) {
                                showSnackBar(context.getString(R.string.more_menu_debug_disabled))
                            } else {
                                showSnackBar(context.getString(R.string.more_menu_debug_enabled))
                            }
                        }
                    )
                }
            }
        })

    // The loading dialog is drawn over the Scaffold for as long as the state stays Loading.
    if (moreMenuState is Resource.Loading) {
        LoadingDialog()
    }

    // Keyed on the state, the effect runs again on each state change, so the error snackbar shows
    // once per move into Error, not on every recomposition.
    LaunchedEffect(moreMenuState) {
        if (moreMenuState is Resource.Error) {
            showSnackBar(context.getString(R.string.loading_failed))
        }
    }
}

@Composable
private fun VersionInfo(
    debugEnabled: Boolean, onToggleDebug: (Boolean) -> Unit
) {
    // The tap count survives recompositions but has no time limit, so seven taps spread over any
    // length of time still trigger the toggle; it starts from zero again if the composable leaves
    // composition.
    var clicked by remember { mutableIntStateOf(0) }

    // The suffix " (DEBUG)" is appended only while debug is enabled.
    Text(
        text = "1.1.1 (115)${if (debugEnabled) " (DEBUG)" else ""}",
        modifier = Modifier
            .padding(start = 16.dp, top = 32.dp, bottom = 32.dp)
            .clickable {
                // On the seventh tap the count goes back to zero, so each further seven taps
                // toggle the flag again.
                clicked++
                if (clicked == 7) {
                    clicked = 0
                    // It passes the current, pre-toggle debugEnabled value rather than the new
                    // state.
                    onToggleDebug(debugEnabled)
                }
            },
        fontSize = 12.sp
    )
}

@Composable
private fun SignOutButton(
    onClick: () -> Unit
) {
    // clickable comes before the inner padding, so the whole black bar, padding included, is the
    // tap target.
    Row(modifier = Modifier
        .padding(top = 16.dp)
        .fillMaxWidth()
        .background(Color.Black)
        .clickable { onClick() }
        .padding(horizontal = 32.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        content = {
            Image(
                painter = painterResource(R.drawable.ic_logout),
                contentDescription = null,
                modifier = Modifier.size(44.dp)
            )
            Text(
                stringResource(R.string.more_menu_logout).uppercase(),
                color = Color.White,
                fontSize = 20.sp,
                fontWeight = FontWeight.ExtraBold
            )
        })
}

@Composable
private fun MoreMenuItem(
    title: String?, iconRes: Int, additionalInfo: String? = null, onClick: () -> Unit
) {
    // clickable is applied before padding, so the padded area is tappable too; the divider at the
    // bottom is part of each item.
    Column(modifier = Modifier
        .clickable { onClick() }
        .padding(start = 16.dp, end = 16.dp, top = 16.dp)) {
        // The weight(1f) on the title pushes the optional extra label to the row's right edge.
        Row(modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            content = {
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(44.dp)
                )
                NullableText(
                    title?.uppercase(),
                    modifier = Modifier.weight(1f),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.ExtraBold
                )
                additionalInfo?.let {
                    // The extra label is upper-cased and drawn smaller than the title.
                    Text(
                        additionalInfo.uppercase(), fontSize = 12.sp
                    )
                }
            })
        Divider()
    }
}

/**
 * A null result tells the caller to leave the service out; a null id also gives null.
 */
private fun getServiceIcon(serviceId: String?): Int? {
    val iconRes = when (serviceId) {
        "hubo" -> R.drawable.ic_more_menu_hubo
        "owa" -> R.drawable.ic_more_menu_mail
        "menu-card" -> R.drawable.ic_more_menu_menuplan
        "business-card" -> R.drawable.ic_more_menu_business_card
        "globaljobs" -> R.drawable.ic_more_menu_global_jobs
        "survey" -> R.drawable.ic_more_menu_survey
        else -> null
    }
    return iconRes
}

// ----- this function determines the order of the features
private fun getServiceOrder(hService: String?): Int {
    // Lower numbers sort first; every id not listed, including "hubo" and null, gets 6 and ends up
    // after "survey".
    val order = when (hService) {
        "business-card" -> 1
        "owa" -> 2
        "menu-card" -> 3
        "globaljobs" -> 4
        "survey" -> 5
        else -> 6
    }
    return order
}
