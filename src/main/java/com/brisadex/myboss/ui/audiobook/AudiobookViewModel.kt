/*
 * Fetches one audiobook by id and language over GraphQL and publishes it through LiveData, and
 * separately queues a Retrofit POST that records an audiobook trigger for a user. Network failures
 * during the fetch are not placed in LiveData; they go as FailedToLoad through a channel exposed
 * as a flow. The channel has no buffer, so the fetch coroutine waits at the send until something
 * collects getAudiobookEvent().
 */
package com.brisadex.myboss.ui.audiobook

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo.coroutines.toDeferred
import com.apollographql.apollo.exception.ApolloNetworkException
import com.brisadex.myboss.GetAudiobookQuery
import com.brisadex.myboss.Utils
import com.brisadex.myboss.api.graphqlClient
import com.brisadex.myboss.api.httpClient
import com.brisadex.myboss.api.PostAudiobookTriggerService
import com.brisadex.myboss.models.Audiobook
import com.brisadex.myboss.models.PostResponse
import com.brisadex.myboss.ui.LoadingState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AudiobookViewModel : ViewModel() {

    /**
     * Updated only on a successful, non-null result, so observers keep the last audiobook when a
     * load fails.
     */
    var audiobook = MutableLiveData<Audiobook>()

    /** A channel that receives loading events of a single audiobook,
     *  using the LoadingState class
     */
    private val audiobookEventChannel = Channel<LoadingState<Audiobook>>()

    /** Flow of the loading events, to be collected via the audiobookViewModel object*/
    private val audiobookEvent = audiobookEventChannel.receiveAsFlow()

    // Accessor for the outside to access
    fun getAudiobookEvent() = audiobookEvent

    // Calls the API to load a single audiobook
    fun loadAudiobook(id: Int, language: String) {
        viewModelScope.launch {
            val query = GetAudiobookQuery.builder().id(id).language(language).build()
            val dataResponse = try {
                graphqlClient.query(query).toDeferred().await()
            } catch (e: ApolloNetworkException) {
                Log.e("Error", e.toString())
                // Suspends until a collector receives the event, or until viewModelScope is
                // cancelled.
                audiobookEventChannel.send(LoadingState.FailedToLoad())
                // Ends the coroutine so no data handling runs after a failed request.
                return@launch
            }
            val dataFetch = dataResponse.data as GetAudiobookQuery.Data?
            val audiobookResponse = Utils.retrieveAudiobook(dataFetch)
            // A null result leaves the LiveData unchanged and sends no event, so observers see
            // neither new data nor a failure.
            if (audiobookResponse != null) {
                audiobook.value = audiobookResponse
            }
        }

    }

    // Posts an audiobook trigger for the user to the web server
    fun postAudiobookTrigger(userId: String, audiobookId: Int) : Boolean {
        val call = httpClient.create(PostAudiobookTriggerService::class.java)
        return try {
            val postCall = call.postAudiobookTrigger(userId, audiobookId)
            postCall.enqueue(object : Callback<PostResponse> {
                override fun onResponse(call: Call<PostResponse>, response: Response<PostResponse>) {
                    Log.e("Success Code", response.code().toString())
                }

                override fun onFailure(call: Call<PostResponse>, t: Throwable) {
                    Log.e("Error post audiobook trigger", "onFailure! Retrofit call failed", t)
                }
            })
            // True means only that the request was queued; the server's answer arrives later in
            // onResponse or onFailure.
            true
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("Error post audiobook trigger", Unit.toString())
            false
        }
    }

}
