/*
 * Dismiss action for the share dialog: it passes the context and the card's fields (null when the
 * response is null) to showShareDialog, then calls onDismiss, in that order.
 */
package com.brisadex.myboss.ui.screens.more.business_card

import android.content.Context
import com.brisadex.myboss.models.BusinessCardResponse

class ShareDialogOnDismiss(
    private val context: Context,
    private val businessCardResponse: BusinessCardResponse?,
    private val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() {
        showShareDialog(context, businessCardResponse?.fields)
        onDismiss()
    }
}
