/*
 * Registers the home tab's destinations on the navigation graph: the home screen, the social wall,
 * the inbox, a social wall detail screen keyed by two integer path arguments, and then the article
 * destinations from articleNavigation. Each screen receives the same controller, view model and
 * callbacks that were passed in. The wall and detail screens also read an "uploaded" flag from a
 * saved state handle and recompose when it changes.
 */
package com.brisadex.myboss.ui

import androidx.compose.runtime.collectAsState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.brisadex.myboss.MainActivityViewModel
import com.brisadex.myboss.ui.screens.inbox.InboxScreen
import com.brisadex.myboss.ui.screens.social_wall.SocialWallScreen
import com.brisadex.myboss.ui.screens.social_wall.detail.SocialWallDetailScreen
import com.brisadex.myboss.utils.BottomSheetData
import com.brisadex.myboss.utils.Screen

/**
 * NavigationGraph handles all the possible navigation events from the Home Tab
 */
fun NavGraphBuilder.homeNavigation(
    navController: NavHostController,
    mainActivityViewModel: MainActivityViewModel,
    openPopOver: (bottomSheetData: BottomSheetData?) -> Unit,
    showSnackBar: (String) -> Unit
) {
    // The home route sets no transitions, so those of the enclosing host apply.
    composable(
        route = Screen.HomeScreen.route,
    ) {
        HomeDestination(
            openPopOver = openPopOver,
            mainActivityViewModel = mainActivityViewModel,
            navController = navController
        )
    }

    composable(
        route = Screen.SocialWall.route,
        enterTransition = SocialWallEnterTransition,
        exitTransition = SocialWallExitTransition,
        popEnterTransition = SocialWallPopEnterTransition,
        popExitTransition = { PopExitAnimation() }
    ) {
        // getStateFlow stores false under the key if it is absent. If there is no current entry or
        // handle, the chain yields null and the screen gets false. Setting "uploaded" to true on
        // this entry's handle recomposes the wall with true.
        val tweetsLoaded = navController.currentBackStackEntry?.savedStateHandle?.getStateFlow(
            "uploaded", false
        )?.collectAsState()

        SocialWallScreen(
            navController = navController,
            cameBackFromUploaded = tweetsLoaded?.value ?: false
        )
    }

    composable(
        route = Screen.InboxScreen.route,
        enterTransition = { EnterAnimation() },
        exitTransition = { ExitAnimation() },
        popEnterTransition = { PopEnterAnimation() },
        popExitTransition = InboxPopExitTransition
    ) {
        InboxScreen(navController = navController, tag = "home", mainActivityViewModel = mainActivityViewModel)
    }

    // The default values of -1 make both arguments Int-typed, so navigating to this route plus
    // "/3/0" gives itemIndex 3 and articleIndex 0.
    composable(
        route = Screen.SocialWallDetailScreen.route + "/{itemIndex}/{articleIndex}",
        arguments = listOf(navArgument("itemIndex") { defaultValue = -1 }, navArgument("articleIndex") { defaultValue = -1 }),
        enterTransition = SocialWallDetailEnterTransition,
        exitTransition = SocialWallDetailExitTransition,
        popEnterTransition = SocialWallDetailPopEnterTransition,
        popExitTransition = SocialWallDetailPopExitTransition
    ) {
        // Same "uploaded" lookup as the wall: an upload started here sets it on this entry.
        val uploaded = navController.currentBackStackEntry?.savedStateHandle?.getStateFlow(
            "uploaded", false
        )?.collectAsState()

        SocialWallDetailScreen(navController = navController, mainActivityViewModel = mainActivityViewModel, showSnackBar = showSnackBar, cameBackFromUploaded = uploaded?.value ?: false)
    }

    // This passes the same "home" tag as the inbox above.
    articleNavigation(
        tag = "home",
        navController = navController,
        mainActivityViewModel = mainActivityViewModel,
        openPopOver = openPopOver,
        showSnackBar = showSnackBar
    )
}
