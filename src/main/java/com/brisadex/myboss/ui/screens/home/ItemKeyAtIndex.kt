package com.brisadex.myboss.ui.screens.home

/**
 * Returns a lambda that when invoked with an index returns the key of the item on that index
 */
internal class ItemKeyAtIndex(
    private val key: (item: Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        // The index must be within items; key sees only that item.
        return key(items[index])
    }
}
