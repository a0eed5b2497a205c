/*
 * Holds the state for one article screen: the article itself and a poll submission, plus the like
 * and translation states and language declared in the base class. Each state is a Resource flow
 * that goes from Nothing to Loading to the result. Articles load through the GraphQL repository in
 * the current language. Likes, polls, translations and impressions go through the REST repository,
 * and a successful like or poll reloads the article so its counts are current. Each action returns
 * early while its own state is Loading, so a repeated tap does not start a second request.
 */
package com.brisadex.myboss.ui.screens.article

import androidx.lifecycle.viewModelScope
import com.brisadex.myboss.models.Article
import com.brisadex.myboss.models.ArticlePollOption
import com.brisadex.myboss.models.EmojisWrapper
import com.brisadex.myboss.repository.GraphQLRepository
import com.brisadex.myboss.repository.RestRepository
import com.brisadex.myboss.ui.shared.CommentViewModel
import com.brisadex.myboss.utils.FirebaseHelper
import com.brisadex.myboss.utils.PreferencesHelper
import com.brisadex.myboss.utils.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ArticleViewModel @Inject constructor(
    preferencesHelper: PreferencesHelper,
    private val graphQLRepository: GraphQLRepository,
    private val restRepository: RestRepository,
    private val firebaseHelper: FirebaseHelper
): CommentViewModel(restRepository, preferencesHelper) {

    /**
     * Nothing means no load has begun yet; loadArticle uses it both to ignore repeated unforced
     * calls and to decide whether to log analytics.
     */
    private val _articleState = MutableStateFlow<Resource<Article>>(Resource.Nothing())
    val articleState: StateFlow<Resource<Article>> = _articleState

    private val _pollState = MutableStateFlow<Resource<Unit>>(Resource.Nothing())
    val pollState: StateFlow<Resource<Unit>> = _pollState

    /**
     * A forced call never switches the state to Loading, so the current article stays visible
     * during the reload; onSuccess runs before the new result is published.
     */
    fun loadArticle(id: String, forced: Boolean, onSuccess: (() -> Unit)? = null) {
        if(articleState.value !is Resource.Nothing && !forced) {
            return
        }

        viewModelScope.launch {
            // This check runs inside the coroutine, so a forced call made before any load also
            // counts as the first load.
            if(_articleState.value is Resource.Nothing) {
                // Log analytics only on initial load
                firebaseHelper.logArticle(id)
                logImpression(id)
            }

            if(!forced) {
                _articleState.value = Resource.Loading()
            }
            // Any result, including an error, replaces the state, so a failed forced reload drops
            // the article shown before.
            val articleResponse = graphQLRepository.loadArticle(id, language.value)
            if(articleResponse is Resource.Success) {
                onSuccess?.invoke()
            }
            _articleState.value = articleResponse
        }
    }

    fun changeLanguage(newLanguage: String, articleId: String) {
        // Choosing the current language does nothing; otherwise the language is stored and set
        // before the forced reload, because that reload reads language.value.
        if(newLanguage == language.value) {
            return
        }
        viewModelScope.launch {
            preferencesHelper.setLanguage(newLanguage)
            _language.value = newLanguage
            loadArticle(articleId, true)
        }
    }

    fun likeArticle(articleId: String, emoji: EmojisWrapper.Emoji, emojisWrapper: EmojisWrapper) {
        if(likeState.value is Resource.Loading) {
            return
        }
        viewModelScope.launch {
            _likeState.value = Resource.Loading()

            // The stored like type is read before posting. The callbacks then store the new type
            // when a like was added, or clear it when the earlier like was removed.
            val articleLikeType = preferencesHelper.getArticleLikeType(articleId)
            val response = restRepository.postLike(
                articleId,
                emoji,
                emojisWrapper,
                articleLikeType,
                null,
                onAddedLike = {
                    preferencesHelper.setArticleLikeType(articleId, emoji.type.ordinal)
                },
                onRemovedLike = {
                    preferencesHelper.removeArticleLikeType(articleId)
                }
            )

            // The reloaded article is written directly, not through loadArticle, so the state
            // never passes through Loading and a failed reload also lands in articleState.
            if(response is Resource.Success) {
                // Reload the article in the current language so it shows the updated likes
                _articleState.value = graphQLRepository.loadArticle(articleId, language.value)
            }

            _likeState.value = response
        }
    }

    override fun reloadResource(articleId: String) {
        // Force a reload of the article
        loadArticle(articleId, true)
    }

    fun translateArticle(article: Article) {
        if(translateState.value is Resource.Loading) {
            return
        }

        // A true result ends here with no request; only false leads to the REST call below.
        if(article.toggleTranslation()) {
            // If translation was already there, no loading state
            return
        }

        viewModelScope.launch {
            _translateState.value = Resource.Loading()

            val response = restRepository.translateArticle(article)
            if(response is Resource.Success) {
                // Save the translation in the article itself so it can be reused without further calls
                article.translation = response.data
                _translateState.value = Resource.Success(Unit)
            } else {
                _translateState.value = response as Resource<Unit>
            }
        }
    }

    fun sendPoll(selectedOptions: List<ArticlePollOption>, articleId: String) {
        if(pollState.value is Resource.Loading) {
            return
        }

        viewModelScope.launch {
            _pollState.value = Resource.Loading()

            // loadArticle launches its own coroutine, so pollState shows the send result before
            // the reloaded poll results arrive.
            val response = restRepository.sendPoll(selectedOptions, articleId)
            if(response is Resource.Success) {
                // Here we need to reload the article from the GraphQL API in order to show updated results
                loadArticle(articleId, true)
            }

            _pollState.value = response
        }

    }

    /**
     * The impression call runs in a separate coroutine and its result is ignored, so it does not
     * delay the article request.
     */
    private fun logImpression(articleId: String) {
        viewModelScope.launch {
            restRepository.logImpression(articleId)
        }
    }

}
