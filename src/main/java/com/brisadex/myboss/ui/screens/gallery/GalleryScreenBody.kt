/*
 * Renders the gallery's content as a lazy vertical list, padded by the values an enclosing
 * scaffold passes in. The class holds every dependency and is itself a composable function of that
 * padding, so an instance can go wherever a content lambda is expected. For each item it builds a
 * GalleryItemContent from the full list, both view models, navigation, the coroutine scope, the
 * bottom sheet state and the shared list state, then invokes it with the list scope and the item's
 * index.
 */
package com.brisadex.myboss.ui.screens.gallery

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.brisadex.myboss.MainActivityViewModel
import com.brisadex.myboss.models.UserGalleryItem
import com.brisadex.myboss.ui.shared.GIFBottomSheetData
import com.brisadex.myboss.utils.Resource
import kotlinx.coroutines.CoroutineScope

internal class GalleryScreenBody(
    private val galleryState: State<Resource<List<UserGalleryItem>>>,
    private val lazyListState: LazyListState,
    private val context: Context,
    private val articleId: String,
    private val mainActivityViewModel: MainActivityViewModel,
    private val galleryViewModel: GalleryViewModel,
    private val initialCommentId: String?,
    private val isLoggedIn: State<String?>,
    private val navController: NavController,
    private val coroutineScope: CoroutineScope,
    private val sheetData: MutableState<GIFBottomSheetData?>,
    private val sheetState: ModalBottomSheetState
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(it: PaddingValues) {
        // Reading the state here subscribes this composable to it, and while data is null nothing
        // is drawn, not even an empty list.
        galleryState.value.data?.let { items ->
            LazyColumn(
                modifier = Modifier.padding(paddingValues = it),
                state = lazyListState
            ) {
                // Keys are item ids, so they must be unique within the list because Compose
                // rejects duplicate keys; stable keys also keep each row's state with its item
                // when the list changes.
                itemsIndexed(
                    items = items,
                    key = { _, galleryItem -> galleryItem.id }
                ) { index, galleryItemPost ->
                    GalleryItemContent(
                        items,
                        context,
                        articleId,
                        mainActivityViewModel,
                        galleryViewModel,
                        initialCommentId,
                        isLoggedIn,
                        navController,
                        coroutineScope,
                        sheetData,
                        sheetState,
                        lazyListState
                    )(this, index)
                }
            }
        }
    }
}
