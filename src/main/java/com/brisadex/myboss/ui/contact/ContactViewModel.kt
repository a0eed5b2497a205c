/*
 * Posts a contact message to the backend after getting an access token silently, and reports the
 * result to the UI as LoadingState events on a buffered channel. In postContactRequestMessage,
 * DataManager.loadSilentToken takes a callback; on success a Retrofit call is enqueued with a
 * Bearer header. A successful HTTP status emits Finished, and any failure emits FailedToLoad. One
 * specific sign-in error and a false return from loadSilentToken go to errorCb instead of the
 * channel.
 */
package com.brisadex.myboss.ui.contact

import android.util.Log
import androidx.lifecycle.ViewModel
import com.brisadex.myboss.api.PostContactService
import com.brisadex.myboss.api.httpClient
import com.brisadex.myboss.general.DataManager
import com.brisadex.myboss.models.PostResponse
import com.brisadex.myboss.ui.LoadingState
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.SilentAuthenticationCallback
import com.microsoft.identity.client.exception.MsalException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.receiveAsFlow
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ContactViewModel: ViewModel() {
    /**
     * With an unlimited buffer, a send does not wait for the fragment's collector.
     */
    private val contactMessageEventChannel = Channel<LoadingState<Unit>> (Channel.UNLIMITED)
    /**
     * receiveAsFlow gives each event to only one collector and consumes it, so an event is not
     * replayed when the fragment starts collecting again.
     */
    val contactMessageEvent = contactMessageEventChannel.receiveAsFlow()

    fun postContactRequestMessage(contactMessage: String?, errorCb: () -> Unit) {

        // A false return from loadSilentToken calls errorCb directly, and nothing is sent to the
        // channel.
        if (!DataManager.loadSilentToken(object : SilentAuthenticationCallback{
                override fun onSuccess(authenticationResult: IAuthenticationResult?) {
                    val service = httpClient.create(PostContactService::class.java)
                    // The try only covers creating and enqueueing the call; network failures
                    // arrive later in onFailure, not in this catch.
                    val success = try {
                        service.postContactMessage("Bearer ${authenticationResult?.accessToken}", contactMessage).enqueue(object : Callback<PostResponse> {
                            override fun onFailure(call: Call<PostResponse>, t: Throwable) {
                                Log.v("retrofit", "call failed")
                                // trySendBlocking does not wait here because the channel is
                                // unlimited, and it can be called from this callback outside any
                                // coroutine.
                                contactMessageEventChannel.trySendBlocking(LoadingState.FailedToLoad())
                            }

                            override fun onResponse(call: Call<PostResponse>, response: Response<PostResponse>) {
                                Log.e("Success Code", response.code().toString() )
                                // Retrofit calls onResponse for any HTTP status, so error codes
                                // emit FailedToLoad.
                                if (response.isSuccessful) {
                                    contactMessageEventChannel.trySendBlocking(LoadingState.Finished())
                                } else {
                                    contactMessageEventChannel.trySendBlocking(LoadingState.FailedToLoad())
                                }
                            }
                        })
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.e("Error post like", Unit.toString() )
                        contactMessageEventChannel.trySendBlocking(LoadingState.FailedToLoad())
                    }
                    // success holds Unit from enqueue or the ChannelResult from the catch branch;
                    // it is only logged.
                    Log.e("Succes", success.toString() )

                }

                override fun onError(exception: MsalException?) {
                    // Only this error code goes to errorCb; any other error, including a null
                    // exception, becomes FailedToLoad, which shows the fragment's error dialog.
                    if (exception?.errorCode == "illegal_argument_exception") {
                        errorCb()
                    } else {
                        contactMessageEventChannel.trySendBlocking(LoadingState.FailedToLoad())
                    }
                }
            }
            )) errorCb()
    }
}
