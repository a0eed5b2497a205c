/*
 * Backs the news screen by building paged flows of article previews from the GraphQL repository,
 * filtered by the current search text. It also posts emoji likes through the REST repository and
 * records the chosen like type in preferences. Search text and like progress are held in state
 * flows that the screen observes.
 */
package com.brisadex.myboss.ui.screens.news

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.brisadex.myboss.models.ArticlePreview
import com.brisadex.myboss.models.Config
import com.brisadex.myboss.models.EmojisWrapper
import com.brisadex.myboss.repository.GraphQLRepository
import com.brisadex.myboss.repository.RestRepository
import com.brisadex.myboss.utils.ArticlePreviewPagingSource
import com.brisadex.myboss.utils.PreferencesHelper
import com.brisadex.myboss.utils.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class NewsViewModel @Inject constructor(
    private val preferencesHelper: PreferencesHelper,
    private val graphQLRepository: GraphQLRepository,
    private val restRepository: RestRepository,
) : ViewModel() {

    val config: MutableStateFlow<Config> = MutableStateFlow(preferencesHelper.getConfig()!!)

    private val _searchTextState: MutableStateFlow<String?> = MutableStateFlow(null)
    val searchTextState: StateFlow<String?> = _searchTextState

    /**
     * Each call builds a new pager whose flow is cached in the view model scope, so loaded pages
     * survive recollection. The first load and later pages both hold 10 items, and a null initial
     * key starts from the first page.
     */
    fun getArticlePreviewPager(
        tag: String,
        isLoggedIn: Boolean,
    ): Flow<PagingData<ArticlePreview>> = Pager(config = PagingConfig(pageSize = 10, initialLoadSize = 10), initialKey = null, pagingSourceFactory = {
        ArticlePreviewPagingSource(graphQLRepository, isLoggedIn, tag, searchTextState.value)
    }).flow.cachedIn(viewModelScope)


    fun updateSearchTextState(newValue: String?) {
        if (searchTextState.value == newValue) return
        _searchTextState.value = newValue
    }

    private val _articleLikeState = MutableStateFlow<Resource<Unit>>(Resource.Nothing())
    val articleLikeState: StateFlow<Resource<Unit>> = _articleLikeState

    fun likeArticle(
        articleId: String,
        emoji: EmojisWrapper.Emoji,
        emojisWrapper: EmojisWrapper,
        onSuccess: () -> Unit,
    ) {
        // A second tap while a like request is running is ignored.
        if (articleLikeState.value is Resource.Loading) return
        viewModelScope.launch {
            _articleLikeState.value = Resource.Loading()
            val currentLikeType = preferencesHelper.getArticleLikeType(articleId)
            val response = restRepository.postLike(
                articleId,
                emoji,
                emojisWrapper,
                currentLikeType,
                null,
                onAddedLike = { preferencesHelper.setArticleLikeType(articleId, emoji.type.ordinal) },
                onRemovedLike = { preferencesHelper.removeArticleLikeType(articleId) },
            )
            // onSuccess runs before the state shows the result, and a failed response skips it.
            if (response is Resource.Success) onSuccess()
            _articleLikeState.value = response
        }
    }
}
