/*
 * Draws the app's bottom tab bar, choosing its tabs from the login state exposed by
 * MainActivityViewModel and tracking the NavController's current destination. Any recomposition,
 * whether from a login change or navigation, rebuilds the tab list, recomputes which tab is
 * highlighted and re-checks whether the bar should be hidden. Tapping a tab navigates through the
 * same NavController, so the next back-stack entry drives the following selection.
 */
package com.brisadex.myboss.ui.shared

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.size
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.NavDestination.Companion.hierarchy

import com.brisadex.myboss.MainActivityViewModel
import com.brisadex.myboss.R
import com.brisadex.myboss.utils.Screen

@Composable
fun BottomNavigation(
    navController: NavController,
    mainActivityViewModel: MainActivityViewModel
) {
    // Collected as Compose state, so a change in login status recomposes the bar with the other
    // tab set.
    val isLoggedIn = mainActivityViewModel.isLoggedIn().collectAsState()
    var list = listOf(
        TabItem.HomeTab,
        TabItem.CorporateNewsTab,
        TabItem.WebTab,
    )
    // Any non-null value counts as logged in, replacing the three logged-out tabs with five tabs.
    if (isLoggedIn.value != null) {
        list = listOf(
            TabItem.HomeTab,
            TabItem.CeoNewsTab,
            TabItem.GlobalNewsTab,
            TabItem.IntranetTab,
            TabItem.MoreTab,
        )
    }
    // Observing the back stack as state makes selection and the player-screen check update after
    // every navigation.
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    val currentDestination = navBackStackEntry?.destination

    // The player screen is shown without the bottom bar.
    if (currentDestination?.route == "${Screen.PlayerScreen.route}/{url}") return
    // The black background also fills the area that navigationBarsPadding reserves for the system
    // navigation bar.
    Box(
        modifier = Modifier
            .background(Color.Black)
            .navigationBarsPadding()

    ) {
        BottomNavigation(
            backgroundColor = Color.Black,
            contentColor = Color.White
        ) {
            list.forEach { entry ->
                val color = colorResource(id = R.color.gold)
                // hierarchy includes the destination and its parent graphs, so a tab whose route
                // names a parent graph stays selected on nested screens.
                val selected =
                    currentDestination?.hierarchy?.any { it.route == entry.route } ?: false
                BottomNavigationItem(
                    selected = selected,
                    unselectedContentColor = Color.White,
                    selectedContentColor = color,
                    alwaysShowLabel = true,
                    onClick = {
                        navController.navigate(entry.route) {
                            // Popping to home before each tab switch keeps the back stack at home
                            // plus one tab instead of growing with each tap.
                            popUpTo(Screen.HomeScreen.route) {
                                // With saveState false here and restoreState false below,
                                // returning to a tab starts it fresh rather than restoring its
                                // earlier screen state.
                                saveState = false
                            }
                            // Re-tapping the current tab does not push a second copy of it.
                            launchSingleTop = true
                            restoreState = false
                        }
                    },
                    label = {
                        Text(
                            text = stringResource(id = entry.title).uppercase(),
                            fontSize = 10.sp,
                            fontWeight = FontWeight.Bold
                        )
                    },
                    icon = {
                        Icon(
                            painter = painterResource(id = entry.icon),
                            contentDescription = stringResource(id = entry.title),
                            modifier = Modifier.size(40.dp)
                        )
                    },
                )
            }
        }
    }
}
