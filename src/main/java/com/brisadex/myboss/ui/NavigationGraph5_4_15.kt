/*
 * Wraps EnterAnimation in an object of the transition function type, so it can be passed directly
 * as an enterTransition argument and ignores which entries are involved.
 */
package com.brisadex.myboss.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry

internal object NavigationGraph5_4_15 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition? {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition? {
        return scope.EnterAnimation()
    }
}
