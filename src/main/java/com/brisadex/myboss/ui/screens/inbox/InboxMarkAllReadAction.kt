package com.brisadex.myboss.ui.screens.inbox

import androidx.compose.runtime.State

/**
 * The "all read" action of the top bar: marks every loaded message read and reloads the inbox.
 */
internal class InboxMarkAllReadAction(
    private val inboxViewModel: InboxViewModel,
    private val isLoggedIn: State<String?>
) : () -> Unit {
    /**
     * isLoggedIn is read when the action runs, so the reload uses the current user.
     */
    override fun invoke() {
        inboxViewModel.allReadClicked(isLoggedIn.value)
    }
}
