/*
 * Adapts a per-item content-type function into a lookup by index over the given list.
 */
package com.brisadex.myboss.ui.screens.home

internal class ItemContentTypeAtIndex(
    private val contentType: (item: Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
