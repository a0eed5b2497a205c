/*
 * Builds the navigation block for the ceo news section: the news list route, then the article
 * routes under the "ceo" tag through articleNavigation. The list's exit and pop-enter transitions
 * animate only towards and back from the ceo article route. Its other transitions use the NavHost
 * defaults.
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

internal fun ceoNewsNavigation(navController: NavHostController, mainActivityViewModel: MainActivityViewModel, openPopOver: (BottomSheetData?) -> Unit, showSnackBar: (String) -> Unit, isLoggedIn: State<String?>, ) :  NavGraphBuilder.() -> Unit  {
            // Nothing is registered until the caller applies this lambda to a NavGraphBuilder.
            return {


                // region News
                composable(
                    route = Screen.NewsScreen.route,
                    exitTransition = ceoNewsExitTransition(),
                    popEnterTransition = ceoNewsPopEnterTransition()
                ) {
                    // isLoggedIn.value is read inside the composable, so the screen recomposes
                    // when it changes. Any non-null value counts as logged in.
                    NewsScreen(openPopOver, isLoggedIn.value != null, "ceo", navController, showSnackBar)
                }
                // endregion

                articleNavigation("ceo",navController,mainActivityViewModel, openPopOver = openPopOver, showSnackBar = showSnackBar)

            }
}
