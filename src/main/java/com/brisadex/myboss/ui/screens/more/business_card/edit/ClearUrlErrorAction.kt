/*
 * Invoking the action sets the shared URL error state to null.
 */
package com.brisadex.myboss.ui.screens.more.business_card.edit

import androidx.compose.runtime.MutableState

data class ClearUrlErrorAction(
    val showUrlError: MutableState<String?>
) : () -> Unit {
    override fun invoke() {
        showUrlError.value = null
    }
}
