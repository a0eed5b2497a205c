/*
 * Backs the social wall detail screen with a paged feed of detail items, a list scroll state and a
 * like action. The pager and the initial scroll position each read the SavedStateHandle once, at
 * construction. Likes go through the REST repository, with the user's previous reaction kept in
 * preferences, and progress is reported through likeState.
 */
package com.brisadex.myboss.ui.screens.social_wall.detail

import androidx.compose.foundation.lazy.LazyListState
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.brisadex.myboss.models.Config
import com.brisadex.myboss.models.EmojisWrapper
import com.brisadex.myboss.models.SocialWallDetailItem
import com.brisadex.myboss.repository.GraphQLRepository
import com.brisadex.myboss.repository.RestRepository
import com.brisadex.myboss.utils.PreferencesHelper
import com.brisadex.myboss.utils.Resource
import com.brisadex.myboss.utils.SocialWallDetailPagingSource

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SocialWallDetailViewModel @Inject constructor(
    private val preferencesHelper: PreferencesHelper,
    private val graphQLRepository: GraphQLRepository,
    private val restRepository: RestRepository,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * The non-null assertion throws during construction when no config is stored.
     */
    val config: MutableStateFlow<Config> = MutableStateFlow(preferencesHelper.getConfig()!!)

    private val _likeState = MutableStateFlow<Resource<Unit>>(Resource.Nothing())
    val likeState: StateFlow<Resource<Unit>> = _likeState

    /**
     * Paging starts at the articleIndex argument, or at null when it is absent. The first load
     * fetches one item and later loads fetch five. cachedIn keeps loaded pages across collectors
     * for as long as the ViewModel lives.
     */
    val pager: Flow<PagingData<SocialWallDetailItem>> = Pager(
        config = PagingConfig(pageSize = 5, initialLoadSize = 1),
        initialKey = savedStateHandle.get<Int?>("articleIndex"),
        pagingSourceFactory = { SocialWallDetailPagingSource(graphQLRepository) },
    ).flow.cachedIn(viewModelScope)

    /**
     * Offset by one from itemIndex, so an itemIndex of 2 opens at list index 3. With no argument
     * the list starts at index 0.
     */
    val lazyListState = LazyListState(
        firstVisibleItemIndex = savedStateHandle.get<Int?>("itemIndex")?.plus(1) ?: 0
    )

    fun likeGalleryItem(
        articleId: String,
        userGalleryItemId: String,
        emoji: EmojisWrapper.Emoji,
        emojisWrapper: EmojisWrapper,
        cB: () -> Unit,
    ) {
        // Drops the call while an earlier like request is still loading.
        if (likeState.value is Resource.Loading<*>)
            return

        viewModelScope.launch {
            // Set before the request starts, so the guard above sees it for any later tap.
            _likeState.value = Resource.Loading()
            // previouslyLikedType is the stored reaction for this item. The repository calls
            // onAddedLike or onRemovedLike to keep that stored value in step.
            _likeState.value = restRepository.postLike(
                articleId = articleId,
                emoji = emoji,
                emojisWrapper = emojisWrapper,
                previouslyLikedType = preferencesHelper.getGalleryItemLikeType(userGalleryItemId),
                onAddedLike = { preferencesHelper.setGalleryItemLikeType(userGalleryItemId, emoji.type.ordinal) },
                onRemovedLike = { preferencesHelper.removeGalleryItemLikeType(userGalleryItemId) },
                userGalleryItemId = userGalleryItemId,
            ).apply {
                if (this is Resource.Success) {
                    // The callback runs only on success. A failure is left in likeState.
                    cB()
                }
            }
        }
    }
}
