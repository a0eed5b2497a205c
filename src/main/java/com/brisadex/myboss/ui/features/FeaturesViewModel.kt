/*
 * Fetches the HService feature list with a token obtained silently through DataManager and reports
 * the result as LoadingState events on featuresCardEvent. On a token success the callback makes
 * the request in viewModelScope. On a token failure it either calls errorCb or emits FailedToLoad.
 */
package com.brisadex.myboss.ui.features

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brisadex.myboss.api.GetFeaturesService
import com.brisadex.myboss.api.getHttpClient
import com.brisadex.myboss.general.DataManager
import com.brisadex.myboss.models.HService
import com.brisadex.myboss.ui.LoadingState
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.SilentAuthenticationCallback
import com.microsoft.identity.client.exception.MsalException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.launch

class FeaturesViewModel : ViewModel() {

    /**
     * Channel() with no arguments is a rendezvous channel, so each send suspends until a collector
     * receives it. receiveAsFlow gives each event to just one collector.
     */
    private val featuresCardEventChannel = Channel<LoadingState<Array<HService>>>()
    val featuresCardEvent = featuresCardEventChannel.receiveAsFlow()

    fun loadFeatures(errorCb: () -> Unit) {
        val isLoadSilentTokenSuccessful = DataManager.loadSilentToken(object : SilentAuthenticationCallback {
            override fun onSuccess(authenticationResult: IAuthenticationResult?) {
                val getFeaturesService = getHttpClient().create(GetFeaturesService::class.java)
                viewModelScope.launch {
                    // A failed request emits FailedToLoad inside the catch and yields null, so the
                    // let below skips Success and one request sends one event.
                    val services = try {
                        getFeaturesService.getFeatures("Bearer ${authenticationResult?.accessToken}")
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        Log.e("Config", Unit.toString())
                        Log.e("Request", "/api/config?apikey=YOUR_API_KEY")
                        featuresCardEventChannel.send(LoadingState.FailedToLoad())
                        null
                    }
                    services?.let {
                        featuresCardEventChannel.send(LoadingState.Success(it))
                    }
                }
            }

            override fun onError(exception: MsalException?) {
                // A null exception gives a null errorCode, so the comparison fails and the else
                // branch emits FailedToLoad.
                if(exception?.errorCode == "illegal_argument_exception"){
                    errorCb()
                }
                else {
                    // The send runs in viewModelScope because onError is not a coroutine.
                    viewModelScope.launch { featuresCardEventChannel.send(LoadingState.FailedToLoad()) }
                }
            }
        })
        // A false result from loadSilentToken calls errorCb right here on the calling thread,
        // separately from either callback.
        if(!isLoadSilentTokenSuccessful){
            errorCb()
        }
    }

}
