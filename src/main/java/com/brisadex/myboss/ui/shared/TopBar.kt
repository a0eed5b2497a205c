package com.brisadex.myboss.ui.shared

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.brisadex.myboss.models.Config

/**
 * The white bar above a screen. With a nav controller it shows a back arrow that pops the back
 * stack; with null (a tab's root screen, or article 8124) there is no way back. The actions sit at
 * the end of the bar. Callers pass the config they read, so the bar recomposes when it changes.
 */
@Composable
fun TopBar(
    config: Config?,
    navController: NavController?,
    actions: @Composable RowScope.() -> Unit = {}
) {
    TopAppBar(
        modifier = Modifier.fillMaxWidth(),
        backgroundColor = Color.White,
        contentColor = Color.Black,
        elevation = 4.dp,
        navigationIcon = navController?.let {
            {
                IconButton(onClick = { it.popBackStack() }) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            }
        },
        title = { Spacer(Modifier.width(0.dp)) },
        actions = actions
    )
}
