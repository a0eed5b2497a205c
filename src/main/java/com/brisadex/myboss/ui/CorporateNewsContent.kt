package com.brisadex.myboss.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.brisadex.myboss.ui.screens.news.NewsScreen
import com.brisadex.myboss.utils.BottomSheetData

internal class CorporateNewsContent(
    private val openPopOver: (BottomSheetData) -> Unit,
    private val navController: NavHostController,
    private val showSnackBar: (String) -> Unit,
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        NewsScreen(
            openPopOver = openPopOver,
            showNewsFilters = false,
            group = "corporate",
            navController = navController,
            showSnackBar = showSnackBar
        )
    }

}
