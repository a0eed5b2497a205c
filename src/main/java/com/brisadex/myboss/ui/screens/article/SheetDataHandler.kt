/*
 * Records which gallery item or reply a GIF is meant for, then shows the modal GIF bottom sheet.
 */
package com.brisadex.myboss.ui.screens.article

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import com.brisadex.myboss.ui.shared.GIFBottomSheetData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SheetDataHandler(
    private val coroutineScope: CoroutineScope,
    private val sheetData: MutableState<GIFBottomSheetData?>,
    private val sheetState: ModalBottomSheetState
) : (String?, String?) -> Unit {

    override fun invoke(galleryItemId: String?, replyId: String?) {
        // State is written synchronously, before the launched show(), so the new ids are in place
        // when the sheet appears. Each call replaces the previous pair.
        sheetData.value = GIFBottomSheetData(galleryItemId, replyId)
        coroutineScope.launch {
            sheetState.show()
        }
    }
}
