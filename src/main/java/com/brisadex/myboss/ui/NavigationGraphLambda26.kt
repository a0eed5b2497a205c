/*
 * Stateless function object whose every call returns the scope's ExitAnimation, independent of
 * which route is leaving.
 */
package com.brisadex.myboss.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry

internal object NavigationGraphLambda26 : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> {
  override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition = scope.ExitAnimation()}
