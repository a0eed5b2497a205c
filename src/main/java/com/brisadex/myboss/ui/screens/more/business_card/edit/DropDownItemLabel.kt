/*
 * Composable label for a drop-down entry that shows the sub-field's display name through
 * NullableText, taking the row scope a menu item passes.
 */
package com.brisadex.myboss.ui.screens.more.business_card.edit

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.brisadex.myboss.models.VCardSubField
import com.brisadex.myboss.ui.shared.NullableText

class DropDownItemLabel(
    private val selectionItem: VCardSubField,
) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        NullableText(selectionItem.displayName)
    }
}
