/*
 * Supplies the message id as each item's key, ignoring the index.
 */
package com.brisadex.myboss.ui.screens.inbox

import com.brisadex.myboss.models.InboxMessage

internal object InboxMessageIdKey : (Int, InboxMessage) -> Any {
    override fun invoke(index: Int, message: InboxMessage): Any = message.id
}
