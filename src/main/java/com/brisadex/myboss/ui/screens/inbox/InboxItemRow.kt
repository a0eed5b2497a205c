/*
 * Builds the item lambda for a lazy list: for each index it draws the message at that position
 * with InboxItem and hands it a delete action bound to that same message and the shared login
 * state.
 */
package com.brisadex.myboss.ui.screens.inbox

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavController

import com.brisadex.myboss.models.InboxMessage

fun InboxItemRow(
    items: List<InboxMessage>,
    navController: NavController,
    tag: String,
    inboxViewModel: InboxViewModel,
    isLoggedIn: State<String?>
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val message = items[index]
    InboxItem(
        message,
        navController,
        tag,
        index,
        DeleteInboxMessageAction(
            inboxViewModel,
            message,
            isLoggedIn
        )
    )
}
