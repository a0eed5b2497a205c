/*
 * Callback that writes a toggle's new checked state into the field's checkedValue.
 */
package com.brisadex.myboss.ui.screens.more.business_card.edit

import com.brisadex.myboss.models.VCardField

class CheckedValueSetter(
    private val field: VCardField,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        field.checkedValue.value = checked
    }
}
