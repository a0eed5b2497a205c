package com.brisadex.myboss.ui.screens.home

/**
 * Returns null for a content type
 */
internal object NullContentType : (Any?) -> Nothing? {
    /**
     * Every item reports the same null content type, whatever its value.
     */
    override fun invoke(item: Any?): Nothing? = null
}
