/*
 * Jumps the list without animation to the item with the given id, then marks the initial scroll
 * done in the view model even when nothing matched.
 */
package com.brisadex.myboss.ui.screens.gallery

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import com.brisadex.myboss.models.UserGalleryItem
import com.brisadex.myboss.utils.Resource

internal suspend fun scrollToInitialItem(
    lazyListState: LazyListState,
    galleryViewModel: GalleryViewModel,
    galleryState: State<Resource<List<UserGalleryItem>>>,
    initialGalleryItemId: String?
) {
    // Null data and no match both give -1.
    val index = galleryState.value.data?.indexOfFirst { it.id == initialGalleryItemId } ?: -1
    if (index != -1) {
        lazyListState.scrollToItem(index)
    }
    galleryViewModel.initializedScroll()
}
