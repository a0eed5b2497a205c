/*
 * When invoked, asks the supplied callback to open the login bottom sheet.
 */
package com.brisadex.myboss.ui.screens.home

import com.brisadex.myboss.utils.BottomSheetData

internal class OpenLoginSheetAction(
    private val openPopOver: (BottomSheetData) -> Unit,
) : () -> Unit {
    override fun invoke() {
        openPopOver(BottomSheetData.LoginScreenData)
    }
}
