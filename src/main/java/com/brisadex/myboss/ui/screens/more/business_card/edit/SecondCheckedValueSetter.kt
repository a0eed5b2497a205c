/*
 * Callback that stores a toggle's new checked state in the field's checkedValue.
 */
package com.brisadex.myboss.ui.screens.more.business_card.edit

import com.brisadex.myboss.models.VCardField

class SecondCheckedValueSetter(
    private val field: VCardField,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        field.checkedValue.value = checked
    }
}
