/*
 * Holds what the gallery's top bar needs and renders it: the shared TopBar built from the current
 * config, with one action button that opens the media upload screen for this article and tag.
 */
package com.brisadex.myboss.ui.screens.gallery

import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.brisadex.myboss.models.Config
import com.brisadex.myboss.ui.shared.TopBar
import com.brisadex.myboss.utils.Screen

internal class GalleryTopBarContent(
    private val navController: NavController,
    private val config: State<Config>,
    private val articleId: String,
    private val tag: String
) {
    @Composable
    fun Content() {
        TopBar(
            config = config.value,
            navController = navController
        ) {
            IconButton(
                onClick = { navController.navigate(Screen.MediaUploadScreen.withId(articleId, tag)) },
                modifier = Modifier.size(34.dp)
            ) { GalleryAddIcon() }
        }
    }
}
