/*
 * Supplies the menu plan screen as a destination's content, forwarding the captured controller,
 * snackbar callback and bottom-sheet opener so the screen can navigate, report messages and raise
 * sheets.
 */
package com.brisadex.myboss.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.brisadex.myboss.ui.screens.more.menuplan.MenuPlanScreen
import com.brisadex.myboss.utils.BottomSheetData

internal class NavigationGraphLambda24(
    private val navController: NavHostController,
    private val showSnackBar: (String) -> Unit,
    private val openPopOver: (BottomSheetData) -> Unit,
) {
  /**
   * Composable entry point; the scope and back stack entry are unused, so the screen gets nothing
   * from the route.
   */
  @Composable
  operator fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {
    MenuPlanScreen(navController, showSnackBar, openPopOver)
  }
}
