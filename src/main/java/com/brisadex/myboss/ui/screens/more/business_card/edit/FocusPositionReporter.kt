/*
 * Focus-change callback that passes on the field's last stored vertical offset when the field
 * gains focus.
 */
package com.brisadex.myboss.ui.screens.more.business_card.edit

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.focus.FocusState

class FocusPositionReporter(
    private val onFocused: (Int) -> Unit,
    private val positionInParent: MutableIntState,
) : (FocusState) -> Unit {
    override fun invoke(focused: FocusState) {
        // Losing focus reports nothing.
        if (focused.isFocused) onFocused(positionInParent.intValue)
    }
}
