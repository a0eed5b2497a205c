/*
 * Callback that stores each edited text in the field's textValue state.
 */
package com.brisadex.myboss.ui.screens.more.business_card.edit

import com.brisadex.myboss.models.VCardField

class TextValueSetter(
    private val field: VCardField,
) : (String) -> Unit {
    override fun invoke(newText: String) {
        field.textValue.value = newText
    }
}
