/*
 * Wraps PopExitAnimation as a popExitTransition value; unlike the other wrappers, its return type
 * is a non-null ExitTransition rather than a nullable one.
 */
package com.brisadex.myboss.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry

internal object NavigationGraph5_4_13 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        return scope.PopExitAnimation()
    }
}
