package com.brisadex.myboss.ui.screens.inbox

import com.brisadex.myboss.models.InboxMessage

/**
 * A null type puts every row in one shared content type.
 */
class InboxItemContentType(
    private val items: List<InboxMessage>
) : (Int) -> Any? {
    // No content types are used; the lookup only keeps the index check.
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
