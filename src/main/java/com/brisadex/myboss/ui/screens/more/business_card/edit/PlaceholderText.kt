/*
 * Composable placeholder slot that renders the fixed placeholder string through NullableText.
 */
package com.brisadex.myboss.ui.screens.more.business_card.edit

import androidx.compose.runtime.Composable
import com.brisadex.myboss.ui.shared.NullableText

class PlaceholderText(
    private val placeholder: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        NullableText(placeholder)
    }
}
