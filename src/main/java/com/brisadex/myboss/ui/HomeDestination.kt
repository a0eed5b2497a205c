/*
 * Shows the home tab's start screen by passing the pop-over callback, the activity view model and
 * the nav controller straight to HomeScreen, with no state or logic of its own.
 */
package com.brisadex.myboss.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.brisadex.myboss.MainActivityViewModel
import com.brisadex.myboss.ui.screens.home.HomeScreen
import com.brisadex.myboss.utils.BottomSheetData

/**
 * Content of the home destination, the start of the Home tab.
 */
@Composable
internal fun HomeDestination(
    openPopOver: (BottomSheetData) -> Unit,
    mainActivityViewModel: MainActivityViewModel,
    navController: NavHostController
) {
    HomeScreen(
        openPopOver = openPopOver,
        mainActivityViewModel = mainActivityViewModel,
        navController = navController
    )
}
