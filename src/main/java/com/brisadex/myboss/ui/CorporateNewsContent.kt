/*
 * Builds the Corporate News tab's navigation. One CorporateNewsContent is made per graph build and
 * renders NewsScreen for the news route, with the corporate exit and pop-enter transitions
 * attached. The corporate article routes are then added after it.
 */
package com.brisadex.myboss.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.brisadex.myboss.MainActivityViewModel
import com.brisadex.myboss.ui.screens.news.NewsScreen
import com.brisadex.myboss.utils.BottomSheetData
import com.brisadex.myboss.utils.Screen

/**
 * Holds the callbacks NewsScreen needs. A (BottomSheetData?) -> Unit from the caller fits here,
 * because a function that accepts null also accepts a non-null value.
 */
internal class CorporateNewsContent(
    private val openPopOver: (BottomSheetData) -> Unit,
    private val navController: NavHostController,
    private val showSnackBar: (String) -> Unit,
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Unlike the global list, the login flag is fixed to false rather than read from session
        // state.
        NewsScreen(
            openPopOver = openPopOver,
            isLoggedIn = false,
            tag = "corporate",
            navController = navController,
            showSnackBar = showSnackBar
        )
    }

}

/**
 * The Corporate News tab: the public news list and the article routes under the "corporate" tag.
 * The list slides out only towards a corporate article and back in only when popping from one.
 */
internal fun NavGraphBuilder.corporateNewsNavigation(
    navController: NavHostController,
    mainActivityViewModel: MainActivityViewModel,
    openPopOver: (BottomSheetData?) -> Unit,
    showSnackBar: (String) -> Unit
) {
    val newsContent = CorporateNewsContent(openPopOver, navController, showSnackBar)
    composable(
        route = Screen.NewsScreen.route,
        exitTransition = CorporateArticleExit,
        popEnterTransition = CorporateArticlePopEnter,
        content = { newsContent(this, it) }
    )

    // Adds the article routes for the same tag, which the list's exit and pop-enter checks look
    // for.
    articleNavigation("corporate", navController, mainActivityViewModel, openPopOver, showSnackBar)
}
