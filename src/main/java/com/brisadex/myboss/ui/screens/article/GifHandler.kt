/*
 * Turns a picked GIF into a confirmation popover. In a coroutine it first hides the GIF bottom
 * sheet, then opens a GIF confirmation screen. That screen gets the view model, the GIF, the
 * article id, the current login value and the optional reply and gallery item ids.
 */
package com.brisadex.myboss.ui.screens.article

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.State
import com.brisadex.myboss.models.GIF
import com.brisadex.myboss.ui.shared.GIFBottomSheetData
import com.brisadex.myboss.utils.BottomSheetData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class GifHandler(
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val openPopOver: (BottomSheetData) -> Unit,
    private val articleViewModel: ArticleViewModel,
    private val id: String,
    private val isLoggedIn: State<String?>
) : (GIF, GIFBottomSheetData?) -> Unit {

    override fun invoke(gif: GIF, data: GIFBottomSheetData?) {
        coroutineScope.launch {
            // hide() suspends until the sheet is hidden, so the popover opens only after that. A
            // null data passes null for both ids.
            sheetState.hide()
            val galleryItemId = data?.galleryItemId
            val replyId = data?.replyId
            openPopOver(
                BottomSheetData.GIFConfirmationScreen(
                    articleViewModel, gif, id, isLoggedIn.value, replyId, galleryItemId
                )
            )
        }
    }
}
