/*
 * Wraps ExitAnimation in an object of the transition function type, so it can be passed directly
 * as an exitTransition argument regardless of destination.
 */
package com.brisadex.myboss.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry

internal object NavigationGraph5_4_16 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition? {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition? {
        return scope.ExitAnimation()
    }
}
