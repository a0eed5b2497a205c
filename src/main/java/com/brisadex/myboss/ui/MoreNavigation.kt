/*
 * Returns a NavGraphBuilder extension that, when run inside a NavHost builder, registers the More
 * tab's screen and each screen reached from it, then adds the article routes under the "more" key
 * through articleNavigation. The navController, view model, snack bar and bottom sheet callbacks
 * are captured once and handed to the screen composables, so they share one back stack, snack bar
 * and sheet host. Apart from MoreScreen, each destination declared directly here uses the same
 * four slide animations.
 */
package com.brisadex.myboss.ui

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.brisadex.myboss.MainActivityViewModel
import com.brisadex.myboss.ui.screens.more.MoreScreen
import com.brisadex.myboss.ui.screens.more.audiobook.AudioBookScreen
import com.brisadex.myboss.ui.screens.more.audiobook.player.AudioPlayerScreen
import com.brisadex.myboss.ui.screens.more.business_card.BusinessCardScreen
import com.brisadex.myboss.ui.screens.more.business_card.edit.BusinessCardEditScreen
import com.brisadex.myboss.ui.screens.more.contact.ContactScreen
import com.brisadex.myboss.ui.screens.more.menuplan.MenuPlanScreen
import com.brisadex.myboss.ui.screens.more.settings.SettingsScreen
import com.brisadex.myboss.ui.screens.web.WebScreen
import com.brisadex.myboss.utils.BottomSheetData
import com.brisadex.myboss.utils.Screen

/**
 * Calling this function registers nothing; routes are added only when the returned lambda runs
 * with a NavGraphBuilder receiver.
 */
internal fun moreNavigation(navController: NavHostController, mainActivityViewModel: MainActivityViewModel, openPopOver: (BottomSheetData?) -> Unit, showSnackBar: (String) -> Unit, ) :  NavGraphBuilder.() -> Unit  {
            return {
                // Only exit and pop-enter transitions are set here, so entering MoreScreen and
                // popping off it use the NavHost defaults. Both slide only towards and back from
                // the web, settings, business card and audiobook screens.
                composable(
                    Screen.MoreScreen.route,
                    exitTransition = MoreExitTransition,
                    popEnterTransition = MorePopEnterTransition,
                ) {

                    // MoreScreen is the only destination here that gets the view model; the
                    // sub-screens below get at most navController, showSnackBar and openPopOver.
                    MoreScreen(
                        navController, mainActivityViewModel, showSnackBar, openPopOver
                    )

                }


                //region Web
                composable(
                    route = Screen.FeatureWebScreen.route+"/{url}",
                    arguments = listOf(
                        navArgument("url") {
                            // The url sits in a path segment, so a value containing slashes or
                            // query characters must be URI-encoded by the caller before
                            // navigating, or the route will not match.
                            type = NavType.StringType
                        }
                    ),
                    enterTransition = { EnterAnimation() },
                    exitTransition = { ExitAnimation() },
                    popEnterTransition = { PopEnterAnimation() },
                    popExitTransition = { PopExitAnimation() }
                ) {
                    // arguments may be null and the string is read back as String?, so a missing
                    // url gives null here.
                    val url = it.arguments?.getString("url")
                    // When url is null nothing is composed, so the destination stays blank instead
                    // of failing.
                    url?.let {
                        WebScreen(url, false, navController)
                    }
                }
                //endregion

                //region Settings
                composable(
                    Screen.SettingsScreen.route,
                    enterTransition = { EnterAnimation() },
                    exitTransition = { ExitAnimation() },
                    popEnterTransition = { PopEnterAnimation() },
                    popExitTransition = { PopExitAnimation() }
                ) {
                    // Settings, contact, menu plan, business card, its edit screen and audiobook
                    // use fixed routes with no arguments, so each is reached by navigating to its
                    // plain Screen route.
                    SettingsScreen(navController)
                }
                //endregion

                //region Contact
                composable(
                    Screen.ContactScreen.route,
                    enterTransition = { EnterAnimation() },
                    exitTransition = { ExitAnimation() },
                    popEnterTransition = { PopEnterAnimation() },
                    popExitTransition = { PopExitAnimation() }
                ) {
                    ContactScreen(navController, showSnackBar)
                }
                //endregion

                //region MenuPlan
                composable(
                    Screen.MenuPlanScreen.route,
                    enterTransition = { EnterAnimation() },
                    exitTransition = { ExitAnimation() },
                    popEnterTransition = { PopEnterAnimation() },
                    popExitTransition = { PopExitAnimation() }
                ) {
                    // Menu plan and business card also receive openPopOver and can request the
                    // shared bottom sheet through it; contact and the edit screen get only the
                    // snack bar callback.
                    MenuPlanScreen(navController, showSnackBar, openPopOver)
                }
                //endregion

                //region BusinessCard
                composable(
                    Screen.BusinessCardScreen.route,
                    enterTransition = { EnterAnimation() },
                    exitTransition = { ExitAnimation() },
                    popEnterTransition = { PopEnterAnimation() },
                    popExitTransition = { PopExitAnimation() }
                )
                {
                    BusinessCardScreen(navController, showSnackBar, openPopOver)
                }
                //endregion

                //region BusinessCardEdit
                composable(
                    Screen.BusinessCardEditScreen.route,
                    enterTransition = { EnterAnimation() },
                    exitTransition = { ExitAnimation() },
                    popEnterTransition = { PopEnterAnimation() },
                    popExitTransition = { PopExitAnimation() }
                )
                {
                    BusinessCardEditScreen(navController, showSnackBar)
                }
                //endregion

                //region AudioBook
                composable(
                    Screen.AudioBookScreen.route,
                    enterTransition = { EnterAnimation() },
                    exitTransition = { ExitAnimation() },
                    popEnterTransition = { PopEnterAnimation() },
                    popExitTransition = { PopExitAnimation() }
                ) {
                    AudioBookScreen(navController, showSnackBar)
                }
                //endregion

                //region AudioPlayer
                composable(
                    route = Screen.AudioPlayerScreen.route + "/{id}",
                    arguments = listOf(navArgument("id") {
                        // id is a string path argument, so navigating to AudioPlayerScreen.route +
                        // "/7" matches with id "7"; the value is not parsed into a number.
                        type = NavType.StringType
                    }),
                    enterTransition = { EnterAnimation() },
                    exitTransition = { ExitAnimation() },
                    popEnterTransition = { PopEnterAnimation() },
                    popExitTransition = { PopExitAnimation() }
                ) {
                    // The id argument is not passed to AudioPlayerScreen here, and this block does
                    // not read it from the back stack entry.
                    AudioPlayerScreen(navController, showSnackBar)
                }
                //endregion


                articleNavigation("more",navController,mainActivityViewModel,openPopOver,showSnackBar)


            }
}
