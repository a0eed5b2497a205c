package com.brisadex.myboss.ui.audiobook

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo.coroutines.toDeferred
import com.apollographql.apollo.exception.ApolloNetworkException
import com.brisadex.myboss.GetAudiobookListingQuery
import com.brisadex.myboss.api.graphqlClient
import com.brisadex.myboss.ui.LoadingState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Holds the audiobook listing as a map from id to title and reports load failures on a separate
 * event flow.
 */
class AudiobookListViewModel: ViewModel() {

    val audiobooks = MutableLiveData<Map<String, String>>()

    /** A channel that receives loading events of the audiobook list,
     *  using the LoadingState class
     */
    private val audiobookEventChannel = Channel<LoadingState<Unit>>()

    /** Flow of the loading events, to be collected via the audiobookListViewModel object*/
    private val audiobookEvent = audiobookEventChannel.receiveAsFlow()

    // Accessor for the outside to access
    fun getAudiobookEvent() = audiobookEvent

    // Calls the API to load the full list of audiobooks
    fun loadAudiobooks(language: String) {
        viewModelScope.launch {
            val query = GetAudiobookListingQuery.builder().language(language).build()
            // Only network failures are caught; on one, a failure event is sent and audiobooks
            // keeps its previous value.
            val dataResponse = try {
                graphqlClient.query(query).toDeferred().await()
            } catch (e: ApolloNetworkException) {
                Log.e("Error", e.toString())
                // The channel has no buffer, so this send suspends until a collector receives it.
                audiobookEventChannel.send(LoadingState.FailedToLoad())
                return@launch
            }
            val responseMap = mutableMapOf<String, String>()
            // A null data leaves the map empty, and the empty map is still posted.
            val dataFetch = dataResponse.data as GetAudiobookListingQuery.Data?
            dataFetch?.books()?.edges()?.forEach {
                val id = it.node()?.id()
                val title = it.node()?.title()
                // Edges missing an id or a title are dropped; a repeated id keeps the last title.
                if (id != null && title != null) {
                    responseMap[id] = title
                }
            }
            audiobooks.value = (responseMap)
        }
    }
}
