package com.brisadex.myboss.ui.screens.more.business_card.edit

import androidx.compose.runtime.MutableState
import com.brisadex.myboss.models.VCardSubField

// Selects the item and closes the drop-down menu of BusinessCardDropDownSwitchItem.
class DropDownItemSelectAction(
    private val onChangeSelected: (VCardSubField) -> Unit,
    private val selectionItem: VCardSubField,
    private val expanded: MutableState<Boolean>,
) : () -> Unit {
    /**
     * Reports the selection first, then collapses the menu by clearing the shared expanded flag.
     */
    override fun invoke() {
        onChangeSelected(selectionItem)
        expanded.value = false
    }
}
