/*
 * Zero-argument action that asks the gallery view model to delete one gallery item of the given
 * article, using the user id read from login state at call time.
 */
package com.brisadex.myboss.ui.screens.gallery

import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.brisadex.myboss.models.UserGalleryItem

internal class DeleteGalleryItemAction(
    private val galleryViewModel: GalleryViewModel,
    private val articleId: String,
    private val userGalleryItem: UserGalleryItem,
    private val isLoggedIn: State<String?>,
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        galleryViewModel.deleteGalleryItem(
            userId = isLoggedIn.value,
            articleId = articleId,
            itemId = userGalleryItem.id,
            cB = {
                navController.previousBackStackEntry?.savedStateHandle?.set("uploaded", true)
            }
        )
    }
}
