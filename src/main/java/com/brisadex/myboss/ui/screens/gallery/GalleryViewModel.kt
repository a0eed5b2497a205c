/*
 * Holds one user's gallery list and a delete status as state flows. The list is loaded through the
 * GraphQL repository, and likes and deletions are sent through the REST repository. After a
 * successful like or delete, the whole gallery is fetched again and replaces the list; on failure
 * the current list stays as it is. The like and delete paths each ignore a new call while their
 * own state is Loading, which blocks duplicate requests from repeated taps.
 */
package com.brisadex.myboss.ui.screens.gallery

import androidx.lifecycle.viewModelScope
import com.brisadex.myboss.models.EmojisWrapper
import com.brisadex.myboss.models.UserGalleryItem
import com.brisadex.myboss.repository.GraphQLRepository
import com.brisadex.myboss.repository.RestRepository
import com.brisadex.myboss.ui.shared.CommentViewModel
import com.brisadex.myboss.utils.PreferencesHelper
import com.brisadex.myboss.utils.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class GalleryViewModel @Inject constructor(private val graphQLRepository: GraphQLRepository, preferencesHelper: PreferencesHelper, private val restRepository: RestRepository) : CommentViewModel(
    restRepository, preferencesHelper) {

    private val _galleryState: MutableStateFlow<Resource<List<UserGalleryItem>>> = MutableStateFlow(Resource.Nothing())
    val galleryState: StateFlow<Resource<List<UserGalleryItem>>> get() = _galleryState

    private val _deleteState: MutableStateFlow<Resource<Unit>> = MutableStateFlow(Resource.Nothing())
    val deleteState: StateFlow<Resource<Unit>> get() = _deleteState

    fun loadGallery(id: String, forced: Boolean, cB: (() -> Unit)? = null) {
        // Without forced, the gallery loads only once: any state other than Nothing, including
        // Loading or an earlier result, returns early.
        if(galleryState.value !is Resource.Nothing  && !forced) return
        viewModelScope.launch {
            // A forced reload keeps the current list visible instead of switching to Loading, and
            // cB is invoked only after forced loads.
            if(!forced) _galleryState.value = Resource.Loading<List<UserGalleryItem>>()
            _galleryState.value = graphQLRepository.loadGallery(id)
            if(forced) cB?.invoke()
        }
    }

    /**
     * The inherited reload hook always forces the load, so it refetches even when a list is
     * already shown.
     */
    override fun reloadResource(articleId: String) {
        loadGallery(articleId, true)
    }

    fun likeGalleryItem(galleryItemId: String, emoji: EmojisWrapper.Emoji, articleId: String, emojisWrapper: EmojisWrapper) {
        if(likeState.value is Resource.Loading) return
        viewModelScope.launch {
            _likeState.value = Resource.Loading()
            // The stored like type for this item is passed in, and the two lambdas let postLike
            // either save the chosen emoji's ordinal or remove the stored type.
            val result = restRepository.postLike(articleId, emoji, emojisWrapper, preferencesHelper.getGalleryItemLikeType(galleryItemId), galleryItemId, null, {preferencesHelper.setGalleryItemLikeType(galleryItemId, emoji.type.ordinal)}, {preferencesHelper.removeGalleryItemLikeType(galleryItemId)})
            // The gallery is replaced before the like result is published, so observers of
            // likeState see success only after the list has been refreshed.
            if(result is Resource.Success) _galleryState.value = graphQLRepository.loadGallery(articleId)
            _likeState.value = result
        }
    }

    fun deleteGalleryItem(userId: String?, articleId: String, itemId: String, cB: () -> Unit) {
        // A null userId drops the request silently and leaves deleteState unchanged.
        if(deleteState.value is Resource.Loading || userId == null) return
        viewModelScope.launch {
            _deleteState.value = Resource.Loading<Unit>()
            val result = restRepository.deleteGalleryItem(userId, articleId, itemId)
            if(result is Resource.Success) {
                // cB runs only on success, and before the gallery refetch starts.
                cB()
                _galleryState.value = graphQLRepository.loadGallery(articleId)
            }
            _deleteState.value = result
        }
    }
}
