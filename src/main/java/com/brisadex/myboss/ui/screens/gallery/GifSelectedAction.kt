/*
 * Handles a GIF pick by hiding the GIF sheet and opening a confirmation sheet built from the view
 * model, the GIF, the article id and the current user id.
 */
package com.brisadex.myboss.ui.screens.gallery

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.State
import com.brisadex.myboss.models.GIF
import com.brisadex.myboss.ui.shared.GIFBottomSheetData
import com.brisadex.myboss.utils.BottomSheetData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class GifSelectedAction(
    private val coroutineScope: CoroutineScope,
    private val openPopOver: (BottomSheetData) -> Unit,
    private val galleryViewModel: GalleryViewModel,
    private val articleId: String,
    private val sheetState: ModalBottomSheetState,
    private val isLoggedIn: State<String?>
) : (GIF, GIFBottomSheetData?) -> Unit {
    override fun invoke(gif: GIF, data: GIFBottomSheetData?) {
        // hide() suspends, so it runs in its own coroutine and openPopOver is called without
        // waiting for the sheet to finish hiding.
        coroutineScope.launch { sheetState.hide() }
        openPopOver(
            BottomSheetData.GIFConfirmationScreen(
                viewModel = galleryViewModel,
                gif = gif,
                articleId = articleId,
                userId = isLoggedIn.value,
                replyId = data?.replyId,
                galleryItemId = data?.galleryItemId
            )
        )
    }
}
