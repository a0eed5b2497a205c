/*
 * Lazy list key function that ignores the index and keys each entry by item id.
 */
package com.brisadex.myboss.ui.screens.gallery

import com.brisadex.myboss.models.UserGalleryItem

internal object GalleryItemKey : (Int, UserGalleryItem) -> Any {
    override fun invoke(index: Int, item: UserGalleryItem): Any = item.id
}
