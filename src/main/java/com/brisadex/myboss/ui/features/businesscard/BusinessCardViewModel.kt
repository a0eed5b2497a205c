/*
 * Loads the user's business card fields for a given language and exposes them as LoadingState
 * events on businessCardEvent. It also keeps the user's guid from the last successful response.
 * loadBusinessCard first asks DataManager for a token. On success it builds its own Gson and
 * Retrofit client and then fetches the card in viewModelScope. Token errors either call errorCb or
 * emit FailedToLoad, and a failed request emits FailedToLoad.
 */
package com.brisadex.myboss.ui.features.businesscard

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.GsonBuilder
import com.brisadex.myboss.api.BusinessCardService
import com.brisadex.myboss.general.DataManager
import com.brisadex.myboss.models.BusinessCardResponse
import com.brisadex.myboss.models.DataStateDeserializer
import com.brisadex.myboss.models.VCardField
import com.brisadex.myboss.ui.LoadingState
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.SilentAuthenticationCallback
import com.microsoft.identity.client.exception.MsalException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class BusinessCardViewModel : ViewModel() {

    private val businessCardEventChannel = Channel<LoadingState<Array<VCardField>>>()
    val businessCardEvent = businessCardEventChannel.receiveAsFlow()
    /**
     * Null until a load succeeds; each successful response overwrites it with the response's user
     * guid.
     */
    var guid: String? = null

    fun loadBusinessCard(language: String, errorCb: () -> Unit) {
        val isLoadSilentTokenSuccessful = DataManager.loadSilentToken(object : SilentAuthenticationCallback {
            override fun onSuccess(authenticationResult: IAuthenticationResult?) {

                // Gson uses the registered DataStateDeserializer whenever it parses a
                // BusinessCardResponse. The converter factory below passes this Gson to Retrofit.
                val gson = GsonBuilder().registerTypeAdapter(BusinessCardResponse::class.java, DataStateDeserializer()).create()
                val retrofit = Retrofit.Builder()
                    .baseUrl("https://myboss.example")
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build()
                val getBusinessCardService = retrofit.create(BusinessCardService::class.java)

                viewModelScope.launch {
                    // As in FeaturesViewModel, the catch emits FailedToLoad and yields null, so
                    // the let below sends no Success for a failed request.
                    val businessCardResponse = try {
                        getBusinessCardService.getBusinessCard("Bearer ${authenticationResult?.accessToken}", language)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        Log.e("Config", Unit.toString())
                        Log.e("Request", "/api/config?apikey=YOUR_API_KEY")
                        businessCardEventChannel.send(LoadingState.FailedToLoad())
                        null
                    }
                    businessCardResponse?.let {
                        businessCardEventChannel.send(LoadingState.Success(it.vCardFields))
                        // This assignment runs only after send returns. On the rendezvous channel,
                        // that means a collector has already taken the Success event.
                        guid = businessCardResponse.user.guid
                    }
                }
            }

            override fun onError(exception: MsalException?) {
                if(exception?.errorCode == "illegal_argument_exception"){
                    errorCb()
                }
                else {
                    // The channel has no buffer, so trySendBlocking holds the callback's thread
                    // until a collector takes the event.
                    businessCardEventChannel.trySendBlocking(LoadingState.FailedToLoad())
                }
            }
        })
        // A false result emits FailedToLoad here, whereas FeaturesViewModel calls errorCb.
        // The event is sent from a coroutine, so this thread does not wait for a collector.
        if(!isLoadSilentTokenSuccessful){
            viewModelScope.launch {
                businessCardEventChannel.send(LoadingState.FailedToLoad())
            }
        }
    }

}
