/*
 * Picks the exit animation for the screen being left: ExitAnimation when the target is one of four
 * routes, otherwise ExitTransition.None, so the screen leaves without animating.
 */
package com.brisadex.myboss.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import com.brisadex.myboss.utils.Screen

internal object MoreExitTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition? {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition? {
        // The route is the target's registered pattern, so the web screen matches as its route
        // plus "/{url}" whatever url was passed.
        val route = scope.targetState.destination.route
        return when {
            route == Screen.FeatureWebScreen.route + "/{url}" -> scope.ExitAnimation()
            route == Screen.SettingsScreen.route -> scope.ExitAnimation()
            route == Screen.BusinessCardScreen.route -> scope.ExitAnimation()
            route == Screen.AudioBookScreen.route -> scope.ExitAnimation()
            else -> ExitTransition.None
        }
    }
}
