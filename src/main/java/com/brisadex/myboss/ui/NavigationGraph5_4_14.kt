/*
 * Forwards the navigation controller to SettingsScreen unchanged, giving the graph a single
 * composable to call for that route.
 */
package com.brisadex.myboss.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.brisadex.myboss.ui.screens.more.settings.SettingsScreen

/**
 * Content of the settings destination.
 */
@Composable
internal fun NavigationGraph5_4_14(navController: NavHostController) {
    SettingsScreen(navController = navController)
}
