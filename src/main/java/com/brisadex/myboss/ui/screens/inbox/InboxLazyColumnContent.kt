/*
 * Fills a lazy list with inbox messages: when the current resource holds data, it adds one item
 * per message, keyed by message id through InboxItemKey and InboxMessageIdKey, with each row drawn
 * by InboxItemRow.
 */
package com.brisadex.myboss.ui.screens.inbox

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.navigation.NavController

import com.brisadex.myboss.models.InboxMessage
import com.brisadex.myboss.utils.Resource

internal class InboxLazyColumnContent(
    private val inboxMessages: State<Resource<List<InboxMessage>>>,
    private val navController: NavController,
    private val tag: String,
    private val inboxViewModel: InboxViewModel,
    private val isLoggedIn: State<String?>
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        val messages = inboxMessages.value.data
        // When the resource carries no data, no items are added and the list stays empty.
        if (messages != null) {
            lazyListScope.items(
                count = messages.size,
                key = InboxItemKey(InboxMessageIdKey, messages),
                contentType = InboxItemContentType(messages),
                itemContent = InboxItemRow(
                    messages,
                    navController,
                    tag,
                    inboxViewModel,
                    isLoggedIn
                )
            )
        }
    }
}
