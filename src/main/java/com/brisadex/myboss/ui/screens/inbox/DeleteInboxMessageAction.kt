/*
 * Wraps deleting one inbox message as a no-argument callback, reading the login state at invoke
 * time so its current value is passed.
 */
package com.brisadex.myboss.ui.screens.inbox

import androidx.compose.runtime.State

import com.brisadex.myboss.models.InboxMessage

internal class DeleteInboxMessageAction(
    private val inboxViewModel: InboxViewModel,
    private val inboxMessage: InboxMessage,
    private val isLoggedIn: State<String?>
) : () -> Unit {
    override fun invoke() {
        inboxViewModel.deleteInboxMessage(
            inboxMessage,
            isLoggedIn.value
        )
    }
}
