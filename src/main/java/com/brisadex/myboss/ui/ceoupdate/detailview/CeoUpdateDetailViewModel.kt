/*
 * Loads one article through a GraphQL query and exposes it as LiveData. Network failures are
 * reported as one-shot events on a Flow backed by a channel, so callers observe article for the
 * result and collect articlesEvent for failures.
 */
package com.brisadex.myboss.ui.ceoupdate.detailview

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

class CeoUpdateDetailViewModel: ViewModel() {

    val article = MutableLiveData<Article>()
    /**
     * A default Channel() has no buffer, so send suspends until a collector of articlesEvent
     * receives it, and receiveAsFlow hands each event to only one collector.
     */
    private val articlesEventChannel = Channel<LoadingState<List<Article>>>()
    val articlesEvent: Flow<LoadingState<List<Article>>> = articlesEventChannel.receiveAsFlow()

    fun loadArticle(articleId: Int, language: String){
        viewModelScope.launch{
            val query: GetArticleQuery = GetArticleQuery.builder()
                .defaultLanguage(language)
                .id(articleId)
                .build()
            val response = try{
                graphqlClient.query(query).await()
            }
            catch(error: ApolloNetworkException){
                Log.e("Error", error.toString())
                // Only ApolloNetworkException is caught here. On it the coroutine sends
                // FailedToLoad and returns without touching article.
                articlesEventChannel.send((LoadingState.FailedToLoad()))
                return@launch
            }
            val input = response.data
            val result = Utils.retrieveArticle(input?.article())
            // A null result from retrieveArticle leaves the previous article value in place.
            if (result != null) {
                article.value = result
            }
        }
    }

}
