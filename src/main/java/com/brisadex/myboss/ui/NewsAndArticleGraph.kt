/*
 * When invoked with a NavGraphBuilder, adds the global news list and its article routes, both
 * under the global tag. Login state is read from a Compose State, so the list follows changes to
 * it.
 */
package com.brisadex.myboss.ui

import androidx.compose.runtime.State
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.brisadex.myboss.MainActivityViewModel
import com.brisadex.myboss.ui.screens.news.NewsScreen
import com.brisadex.myboss.utils.BottomSheetData
import com.brisadex.myboss.utils.Screen

internal class NewsAndArticleGraph(
    private val navController: NavHostController,
    private val mainActivityViewModel: MainActivityViewModel,
    private val openPopOver: (BottomSheetData?) -> Unit,
    private val showSnackBar: (String) -> Unit,
    private val isLoggedIn: State<String?>,
) : (NavGraphBuilder) -> Unit {

    override fun invoke(navigation: NavGraphBuilder) {
        // No transitions are given here, so the navigation host's defaults apply.
        navigation.composable(route = Screen.NewsScreen.route) {
            // Reading isLoggedIn.value inside the composable lambda subscribes it to that State,
            // so a change recomposes NewsScreen. Any non-null value counts as logged in.
            NewsScreen(
                openPopOver = openPopOver,
                isLoggedIn = isLoggedIn.value != null,
                tag = "global",
                navController = navController,
                showSnackBar = showSnackBar
            )
        }

        // Article routes share the "global" tag with the news list, so this list's articles open
        // under the same tag.
        navigation.articleNavigation(
            tag = "global",
            navController = navController,
            mainActivityViewModel = mainActivityViewModel,
            openPopOver = openPopOver,
            showSnackBar = showSnackBar,
        )
    }

}
