/*
 * Maps a list index to a key by applying the key function to that index and its message.
 */
package com.brisadex.myboss.ui.screens.inbox

import com.brisadex.myboss.models.InboxMessage

class InboxItemKey(
    private val key: Function2<Int, InboxMessage, Any>,
    private val items: List<InboxMessage>
) : (Int) -> Any {
    override fun invoke(index: Int): Any =
        key(index, items[index])
}
