/*
 * Loads one article over GraphQL for the gallery screen and reports the outcome two ways: a found
 * article goes into the article LiveData, while a network failure is sent as a FailedToLoad event
 * through a channel exposed as a flow. The query runs in viewModelScope, so it is cancelled when
 * the view model is cleared.
 */
package com.brisadex.myboss.ui.ceoupdate.detailview.gallery

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo.coroutines.await
import com.apollographql.apollo.exception.ApolloNetworkException
import com.brisadex.myboss.GetArticleQuery
import com.brisadex.myboss.Utils
import com.brisadex.myboss.api.graphqlClient
import com.brisadex.myboss.models.Article
import com.brisadex.myboss.ui.LoadingState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class GalleryViewModel : ViewModel() {

    val article = MutableLiveData<Article>()
    /**
     * Created with default capacity, so send suspends until something collecting articlesEvent
     * takes the event, and receiveAsFlow hands each event to just one collector.
     */
    private val articlesEventChannel = Channel<LoadingState<List<Article>>>()
    val articlesEvent: Flow<LoadingState<List<Article>>> = articlesEventChannel.receiveAsFlow()

    fun loadArticle(articleId: Int, language: String) {
        viewModelScope.launch {
            val query: GetArticleQuery = GetArticleQuery.builder()
                .defaultLanguage(language)
                .id(articleId)
                .build()

            // wrap query-execution in a try-catch-block to provide suitable feedback to the user
            val response = try {
                graphqlClient.query(query).await()
            } catch (e: ApolloNetworkException) {
                Log.e("Error", e.toString())
                articlesEventChannel.send(LoadingState.FailedToLoad())
                // Returning here skips the data handling below, since no response exists.
                return@launch
            }

            val responseData = response.data
            // When the response has no data or no article, or retrieveArticle returns null,
            // neither the LiveData nor the channel is updated.
            val article = Utils.retrieveArticle(responseData?.article())

            if (article != null) {
                // The qualified name is needed because the local val article shadows the property.
                this@GalleryViewModel.article.value = article
            }
        }
    }
}
