/*
 * Send-result callback: true hides the reply field, and false keeps it shown so the reply can be
 * retried.
 */
package com.brisadex.myboss.ui.screens.article

import androidx.compose.runtime.MutableState

internal class ReplySentToggle(
    private val showReplyField: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(isReplySent: Boolean) {
        showReplyField.value = !isReplySent
    }
}
