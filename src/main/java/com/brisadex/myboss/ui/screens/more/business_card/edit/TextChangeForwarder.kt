/*
 * Callback that passes each new text value unchanged to onTextChanged.
 */
package com.brisadex.myboss.ui.screens.more.business_card.edit

class TextChangeForwarder(
    private val onTextChanged: (String) -> Unit,
) : (String) -> Unit {
    override fun invoke(newValue: String) {
        onTextChanged(newValue)
    }
}
