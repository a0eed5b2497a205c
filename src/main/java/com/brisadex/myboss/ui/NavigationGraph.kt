/*
 * Builds the app's navigation: a NavHost that starts at the home tab and holds one nested graph
 * per tab, each started at its own screen and filled by a builder that gets the controller, the
 * view model and the pop-over and snack bar callbacks. articleNavigation adds the article,
 * gallery, media upload and player destinations to whichever graph calls it, embedding a tag in
 * most routes so several graphs can host the same screens under distinct routes and deep links.
 * Slides are layered: the host sets defaults, four tab graphs override exit and pop-enter, and
 * single destinations set their own, with four helper extensions giving the article screen a
 * delayed 300 ms slide. Navigation Compose resolves each transition from the destination outward,
 * so the nearest level that sets one wins.
 */
package com.brisadex.myboss.ui

import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation

import com.brisadex.myboss.MainActivityViewModel
import com.brisadex.myboss.ui.screens.article.ArticleScreen
import com.brisadex.myboss.ui.screens.gallery.GalleryScreen
import com.brisadex.myboss.ui.screens.media_upload.MediaUploadScreen
import com.brisadex.myboss.ui.screens.player.PlayerScreen
import com.brisadex.myboss.ui.shared.TabItem
import com.brisadex.myboss.utils.BottomSheetData
import com.brisadex.myboss.utils.Screen

/**
 * Hosts every tab graph in one NavHost over the given controller. The BackHandler added after it
 * is enabled only while the pop-over sheet is visible, so at other times back presses go on to
 * navigation.
 */
@OptIn(ExperimentalAnimationApi::class, ExperimentalMaterialApi::class)
@Composable
fun NavigationGraph(
    navController: NavHostController,
    openPopOver: (BottomSheetData?) -> Unit,
    closePopOver: () -> Unit,
    popOverState: ModalBottomSheetState,
    mainActivityViewModel: MainActivityViewModel,
    showSnackBar: (String) -> Unit
) {
    // Collected here as State and handed to both news graphs, which read its value inside their
    // screens, so a change in login state reaches them.
    val isLoggedIn = mainActivityViewModel.isLoggedIn().collectAsState()

    // These defaults apply to any destination whose own and enclosing graph's transitions are
    // unset. Forward, the new screen slides in over the full distance while the old one moves only
    // half of it. For example, on a 1080 px wide container the old screen travels 540 px. On pop,
    // the returning screen likewise starts from half the distance.
    NavHost(
        navController = navController,
        startDestination = TabItem.HomeTab.route,
        enterTransition = {
            slideIntoContainer(
                AnimatedContentTransitionScope.SlideDirection.Left,
                TNavTween()
            )
        },
        exitTransition = {
            slideOutOfContainer(
                AnimatedContentTransitionScope.SlideDirection.Left,
                TNavTween()
            ) { offset -> offset.div(2) }
        },
        popEnterTransition = {
            slideIntoContainer(
                AnimatedContentTransitionScope.SlideDirection.Right,
                TNavTween()
            ) { offset -> -offset.div(2) }
        },
        popExitTransition = {
            slideOutOfContainer(
                AnimatedContentTransitionScope.SlideDirection.Right,
                TNavTween()
            )
        }
    ) {
        // Overrides only exit and pop-enter for screens in this tab, using 200 ms with
        // LinearOutSlowIn over a quarter of the distance, e.g. 270 px of 1080. The covered screen
        // therefore moves less and finishes sooner than with the host's 300 ms half slide. Enter
        // and pop-exit still come from the destination or the host.
        navigation(
            startDestination = Screen.HomeScreen.route,
            route = TabItem.HomeTab.route,
            exitTransition = {
                slideOutOfContainer(
                    towards = AnimatedContentTransitionScope.SlideDirection.Left,
                    animationSpec = tween(
                        delayMillis = 0,
                        durationMillis = 200,
                        easing = LinearOutSlowInEasing
                    ),
                    targetOffset = { offset -> offset.div(4) },
                )
            },
            popEnterTransition = {
                slideIntoContainer(
                    AnimatedContentTransitionScope.SlideDirection.Right,
                    tween(
                        delayMillis = 0,
                        durationMillis = 200,
                        easing = LinearOutSlowInEasing
                    ),
                    initialOffset = { offset -> -offset.div(4) }
                )
            }
        ) {
            homeNavigation(navController, mainActivityViewModel, openPopOver, showSnackBar)
        }
        // Sets no transitions, so screens in this tab use their own slides or the host's.
        navigation(
            startDestination = Screen.MoreScreen.route,
            route = TabItem.MoreTab.route
        ) {
            // moreNavigation returns a builder block, and invoke(this) runs it against this nested
            // graph. Its destinations therefore land inside the More tab and not in the host
            // graph.
            moreNavigation(navController, mainActivityViewModel, openPopOver, showSnackBar).invoke(this)
        }
        // Uses the same 200 ms quarter-distance overrides as the home tab, copied here, so a
        // timing change must be made in each copy.
        navigation(
            startDestination = Screen.NewsScreen.route,
            route = TabItem.CeoNewsTab.route,
            exitTransition = {
                slideOutOfContainer(
                    towards = AnimatedContentTransitionScope.SlideDirection.Left,
                    animationSpec = tween(
                        delayMillis = 0,
                        durationMillis = 200,
                        easing = LinearOutSlowInEasing
                    ),
                    targetOffset = { offset -> offset.div(4) },
                )
            },
            popEnterTransition = {
                slideIntoContainer(
                    AnimatedContentTransitionScope.SlideDirection.Right,
                    tween(
                        delayMillis = 0,
                        durationMillis = 200,
                        easing = LinearOutSlowInEasing
                    ),
                    initialOffset = { offset -> -offset.div(4) }
                )
            }
        ) {
            ceoNewsNavigation(navController, mainActivityViewModel, openPopOver, showSnackBar, isLoggedIn)(this)
        }
        // Same start screen as the CEO news graph, built by the global news piece.
        navigation(
            startDestination = Screen.NewsScreen.route,
            route = TabItem.GlobalNewsTab.route,
            exitTransition = {
                slideOutOfContainer(
                    towards = AnimatedContentTransitionScope.SlideDirection.Left,
                    animationSpec = tween(
                        delayMillis = 0,
                        durationMillis = 200,
                        easing = LinearOutSlowInEasing
                    ),
                    targetOffset = { offset -> offset.div(4) },
                )
            },
            popEnterTransition = {
                slideIntoContainer(
                    AnimatedContentTransitionScope.SlideDirection.Right,
                    tween(
                        delayMillis = 0,
                        durationMillis = 200,
                        easing = LinearOutSlowInEasing
                    ),
                    initialOffset = { offset -> -offset.div(4) }
                )
            }
        ) {
            NewsAndArticleGraph(
                navController,
                mainActivityViewModel,
                openPopOver,
                showSnackBar,
                isLoggedIn
            )(this)
        }

        // The literal "intranet" segment must equal the tag IntranetArticleRoute passes to
        // articleNavigation, which builds its route from that tag; the start destination must
        // match that route exactly. The route's default id opens the intranet article.
        navigation(
            startDestination = Screen.ArticleScreen.route + "/intranet/{id}?commentId={commentId}&galleryItemId={galleryItemId}",
            route = TabItem.IntranetTab.route,
        ) {
            IntranetArticleRoute(
                navController,
                mainActivityViewModel,
                openPopOver,
                showSnackBar
            )(this)
        }

        // Has no transition overrides. WebRouteGraph returns a block that is applied to this graph
        // the same way as the other tab builders.
        navigation(startDestination = Screen.WebScreen.route, route = TabItem.WebTab.route) {
            WebRouteGraph(navController)(this)
        }
        // This is another copy of the home tab's exit and pop-enter overrides.
        navigation(
            startDestination = Screen.NewsScreen.route,
            route = TabItem.CorporateNewsTab.route,
            exitTransition = {
                slideOutOfContainer(
                    towards = AnimatedContentTransitionScope.SlideDirection.Left,
                    animationSpec = tween(
                        delayMillis = 0,
                        durationMillis = 200,
                        easing = LinearOutSlowInEasing
                    ),
                    targetOffset = { offset -> offset.div(4) },
                )
            },
            popEnterTransition = {
                slideIntoContainer(
                    AnimatedContentTransitionScope.SlideDirection.Right,
                    tween(
                        delayMillis = 0,
                        durationMillis = 200,
                        easing = LinearOutSlowInEasing
                    ),
                    initialOffset = { offset -> -offset.div(4) }
                )
            }
        ) {
            corporateNewsNavigation(
                navController,
                mainActivityViewModel,
                openPopOver,
                showSnackBar
            )
        }
    }

    // Back closes the pop-over while it is shown
    BackHandler(popOverState.isVisible) {
        closePopOver()
    }
}

/**
 * Registers four destinations in the receiving graph. Article, gallery and media upload embed tag
 * after the screen's base route, and each screen is given the tag as well. The player route
 * carries no tag. Passing false for withAnimation swaps the article screen's four slides for None,
 * while the other three destinations keep their fixed slides. articleDefaultValue becomes the id
 * used when the article route is entered without one, as happens when it serves as a graph's start
 * destination.
 */
internal fun NavGraphBuilder.articleNavigation(
    tag: String,
    navController: NavController,
    mainActivityViewModel: MainActivityViewModel,
    openPopOver: (BottomSheetData?) -> Unit,
    showSnackBar: (String) -> Unit,
    withAnimation: Boolean = true,
    articleDefaultValue: String? = null
) {
    // With tag "news" and id 42, a matching route is the article base followed by "/news/42", with
    // commentId and galleryItemId as optional query values.
    composable(
        route = Screen.ArticleScreen.route + "/${tag}/{id}?commentId={commentId}&galleryItemId={galleryItemId}",
        arguments = listOf(
            navArgument("id") {
                type = NavType.StringType
                // This is null unless the caller passes a default. With no id supplied and no
                // default, articleId below is null and the destination draws nothing.
                defaultValue = articleDefaultValue
                nullable = true
            },
            navArgument("commentId") {
                type = NavType.StringType
                // A missing query value reads back as null and is handed to ArticleScreen
                // unchanged.
                defaultValue = null
                nullable = true
            },
            navArgument("galleryItemId") {
                type = NavType.StringType
                defaultValue = null
                nullable = true
            },
        ),
        deepLinks = listOf(
            navDeepLink {
                // These four view-intent patterns under the same tag map path segments onto id,
                // commentId and galleryItemId. A link that lacks a segment leaves that argument at
                // its null default.
                uriPattern =
                    "https://app.portal.example/article/" + "${tag}/{id}/comment/{commentId}"
                // Only intents carrying the view action match these patterns.
                action = Intent.ACTION_VIEW
            },
            navDeepLink {
                uriPattern = "https://app.portal.example/article/" + "${tag}/{id}"
                action = Intent.ACTION_VIEW
            },
            navDeepLink {
                uriPattern =
                    "https://app.portal.example/article/" + "${tag}/{id}/gallery/{galleryItemId}"
                action = Intent.ACTION_VIEW
            },
            navDeepLink {
                uriPattern =
                    "https://app.portal.example/article/" + "${tag}/{id}/gallery/{galleryItemId}/comment/{commentId}"
                action = Intent.ACTION_VIEW
            }
        ),
        enterTransition = if (withAnimation) {
            { EnterAnimation() }
        } else {
            { EnterTransition.None }
        },
        exitTransition = if (withAnimation) {
            { ExitAnimation() }
        } else {
            { ExitTransition.None }
        },
        popEnterTransition = if (withAnimation) {
            { PopEnterAnimation() }
        } else {
            { EnterTransition.None }
        },
        popExitTransition = if (withAnimation) {
            { PopExitAnimation() }
        } else {
            { ExitTransition.None }
        }
    ) {
        // Values come from the route, a matched deep link or the defaults above. Bundle.getString
        // returns null for an absent key.
        val articleId = it.arguments?.getString("id")
        val commentId = it.arguments?.getString("commentId")
        val galleryItemId = it.arguments?.getString("galleryItemId")

        // When articleId is null, ArticleScreen is skipped and the destination stays empty.
        articleId?.let {
            // This is a Boolean stored under "uploaded" in the current back stack entry's saved
            // state, and it is false when there is no entry, no handle or no stored value. Because
            // it is collected as state, storing true later recomposes this destination and passes
            // true to ArticleScreen.
            val uploaded =
                navController.currentBackStackEntry?.savedStateHandle?.getStateFlow(
                    "uploaded",
                    false
                )?.collectAsState()?.value ?: false
            ArticleScreen(
                articleId,
                navController,
                openPopOver,
                mainActivityViewModel,
                showSnackBar,
                tag,
                uploaded,
                commentId,
                galleryItemId
            )
        }
    }

    // The article id is a required path value and the two item ids are optional query values.
    // These slides are fixed and ignore withAnimation: entering takes 200 ms, but when another
    // screen covers this one it slides out over 400 ms.
    composable(
        route = Screen.GalleryScreen.route + "/${tag}/{articleId}?galleryItemId={galleryItemId}&commentId={commentId}",
        arguments = listOf(
            navArgument("articleId") { type = NavType.StringType },
            navArgument("galleryItemId") {
                type = NavType.StringType
                nullable = true
            },
            navArgument("commentId") {
                type = NavType.StringType
                nullable = true
            },
        ),
        enterTransition = {
            slideIntoContainer(
                AnimatedContentTransitionScope.SlideDirection.Left,
                animationSpec = tween(200, easing = FastOutSlowInEasing)
            )
        },
        exitTransition = {
            slideOutOfContainer(
                AnimatedContentTransitionScope.SlideDirection.Left,
                animationSpec = tween(400, easing = FastOutSlowInEasing)
            )
        },
        popEnterTransition = {
            slideIntoContainer(
                AnimatedContentTransitionScope.SlideDirection.Right,
                animationSpec = tween(200),
                initialOffset = { offset -> -offset.div(2) }
            )
        },
        popExitTransition = {
            slideOutOfContainer(
                AnimatedContentTransitionScope.SlideDirection.Right,
                animationSpec = tween(200)
            )
        }
    ) { backStackEntry ->
        val articleId = backStackEntry.arguments?.getString("articleId")
        // Nothing is drawn without an article id. The optional ids stay null when absent.
        articleId?.let {
            val galleryItemId = backStackEntry.arguments?.getString("galleryItemId")
            val commentId = backStackEntry.arguments?.getString("commentId")
            // This is read the same way as on the article screen: false until true is stored under
            // "uploaded" in the current entry's saved state.
            val uploaded =
                navController.currentBackStackEntry?.savedStateHandle?.getStateFlow(
                    "uploaded",
                    false
                )?.collectAsState()?.value ?: false
            GalleryScreen(
                articleId,
                navController,
                tag,
                mainActivityViewModel,
                showSnackBar,
                openPopOver,
                uploaded,
                galleryItemId,
                commentId
            )
        }
    }

    // Takes one required path value and uses the same slide timings as the gallery destination.
    composable(
        route = Screen.MediaUploadScreen.route + "/${tag}/{articleId}",
        arguments = listOf(
            navArgument("articleId") { type = NavType.StringType }
        ),
        enterTransition = {
            slideIntoContainer(
                AnimatedContentTransitionScope.SlideDirection.Left,
                animationSpec = tween(200, easing = FastOutSlowInEasing)
            )
        },
        exitTransition = {
            slideOutOfContainer(
                AnimatedContentTransitionScope.SlideDirection.Left,
                animationSpec = tween(400, easing = FastOutSlowInEasing)
            )
        },
        popEnterTransition = {
            slideIntoContainer(
                AnimatedContentTransitionScope.SlideDirection.Right,
                animationSpec = tween(200),
                initialOffset = { offset -> -offset.div(2) }
            )
        },
        popExitTransition = {
            slideOutOfContainer(
                AnimatedContentTransitionScope.SlideDirection.Right,
                animationSpec = tween(200)
            )
        }
    ) {
        val articleId = it.arguments?.getString("articleId")
        articleId?.let {
            MediaUploadScreen(articleId, navController, showSnackBar, mainActivityViewModel)
        }
    }

    // Because this route has no tag, every graph that calls articleNavigation registers this
    // identical route in its own graph. Only enter and pop-exit are set: the player rises from the
    // bottom in 200 ms and drops back down in 300 ms. Its exit and pop-enter fall back to the
    // enclosing graph or the host.
    composable(
        route = Screen.PlayerScreen.route + "/{url}",
        arguments = listOf(navArgument("url") { type = NavType.StringType }),
        enterTransition = {
            slideIntoContainer(
                AnimatedContentTransitionScope.SlideDirection.Up,
                animationSpec = tween(200, easing = FastOutSlowInEasing)
            )
        },
        popExitTransition = {
            slideOutOfContainer(
                AnimatedContentTransitionScope.SlideDirection.Down,
                animationSpec = tween(300, easing = LinearOutSlowInEasing)
            )
        }
    ) {
        // The URL travels encoded as one path segment; Navigation decodes the argument already.
        val url = it.arguments?.getString("url")
        // A missing url shows nothing.
        url?.let {
            PlayerScreen(url, navController)
        }
    }
}

/**
 * Waits 200 ms, then over 300 ms brings the returning article screen in from half the distance, so
 * it settles 500 ms after the pop begins.
 */
@OptIn(ExperimentalAnimationApi::class)
fun AnimatedContentTransitionScope<NavBackStackEntry>.PopEnterAnimation(): EnterTransition {
    return slideIntoContainer(
        AnimatedContentTransitionScope.SlideDirection.Right,
        animationSpec = tween(durationMillis = 300, delayMillis = 200),
        initialOffset = { offset -> -offset.div(2) }
    )
}

/**
 * Waits 200 ms, then slides in over the full distance with FastOutSlowIn, ending 500 ms after
 * navigation starts.
 */
@OptIn(ExperimentalAnimationApi::class)
fun AnimatedContentTransitionScope<NavBackStackEntry>.EnterAnimation(): EnterTransition {
    return slideIntoContainer(
        AnimatedContentTransitionScope.SlideDirection.Left,
        animationSpec = tween(durationMillis = 300, delayMillis = 200, easing = FastOutSlowInEasing)
    )
}

/**
 * Makes a full-distance slide after the same 200 ms delay, so the popped article stays in place
 * until the returning screen starts moving.
 */
@OptIn(ExperimentalAnimationApi::class)
fun AnimatedContentTransitionScope<NavBackStackEntry>.PopExitAnimation(): ExitTransition {
    return slideOutOfContainer(
        AnimatedContentTransitionScope.SlideDirection.Right,
        animationSpec = tween(durationMillis = 300, delayMillis = 200)
    )
}

/**
 * Moves the covered article screen half the distance after a 200 ms delay, e.g. 540 px on a 1080
 * px container, in step with EnterAnimation's timing.
 */
@OptIn(ExperimentalAnimationApi::class)
fun AnimatedContentTransitionScope<NavBackStackEntry>.ExitAnimation(): ExitTransition {
    return slideOutOfContainer(
        AnimatedContentTransitionScope.SlideDirection.Left,
        animationSpec = tween(durationMillis = 300, delayMillis = 200),
        targetOffset = { offset -> offset.div(2) }
    )
}

/**
 * The host's default slide: 300 ms with FastOutSlowIn easing, slower than the 200 ms slides the
 * tab graphs set for themselves.
 */
fun <T> TNavTween(): FiniteAnimationSpec<T> =
    tween(durationMillis = 300, easing = FastOutSlowInEasing)
