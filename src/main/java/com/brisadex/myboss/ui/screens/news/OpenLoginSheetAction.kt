package com.brisadex.myboss.ui.screens.news

import com.brisadex.myboss.utils.BottomSheetData

/**
 * Opens a bottom sheet with the LoginScreen content.
 */
class OpenLoginSheetAction(
    /**
     * A callback to open the bottom sheet, see [BottomSheetData].
     */
    private val openPopOver: (BottomSheetData) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Always passes LoginScreenData; the callback decides how the sheet appears.
        openPopOver(BottomSheetData.LoginScreenData)
    }
}
