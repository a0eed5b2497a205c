/*
 * Opens the GIF bottom sheet for a target by storing the gallery item and reply ids as the sheet's
 * data, then starting to show the sheet.
 */
package com.brisadex.myboss.ui.screens.gallery

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import com.brisadex.myboss.ui.shared.GIFBottomSheetData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SetSheetDataAction(
    private val coroutineScope: CoroutineScope,
    private val sheetData: MutableState<GIFBottomSheetData?>,
    private val sheetState: ModalBottomSheetState
) : (String?, String?) -> Unit {
    override fun invoke(galleryItemId: String?, replyId: String?) {
        // Either id may be null, and the new value replaces any earlier data rather than merging
        // with it.
        sheetData.value = GIFBottomSheetData(galleryItemId, replyId)
        coroutineScope.launch { sheetState.show() }
    }
}
