/*
 * Fetches the menu plan after getting a token silently through DataManager, and reports each
 * outcome as a LoadingState on a channel exposed as menuPlanEvent. When the token arrives, the
 * request runs in viewModelScope with a Bearer header. It sends Success with the response, or
 * FailedToLoad if the request throws. An auth error with code illegal_argument_exception calls
 * errorCb instead, and other failures send FailedToLoad.
 */
package com.brisadex.myboss.ui.features.menuplan

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brisadex.myboss.api.GetMenuPlanService
import com.brisadex.myboss.api.httpClient
import com.brisadex.myboss.general.DataManager
import com.brisadex.myboss.models.MenuPlanResponse
import com.brisadex.myboss.ui.LoadingState
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.SilentAuthenticationCallback
import com.microsoft.identity.client.exception.MsalException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class MenuPlanViewModel : ViewModel() {
    /**
     * Default rendezvous channel: each send waits until a collector takes the event, and
     * receiveAsFlow hands each event to only one collector.
     */
    private val menuPlanEventChannel = Channel<LoadingState<MenuPlanResponse>>()
    val menuPlanEvent: Flow<LoadingState<MenuPlanResponse>> = menuPlanEventChannel.receiveAsFlow()

    fun loadMenuPlan(errorCb: () -> Unit) {
        // The returned flag says whether a token request was started; the callbacks handle
        // everything after that.
        val isTokenRequested = DataManager.loadSilentToken(object : SilentAuthenticationCallback {
            override fun onSuccess(authenticationResult: IAuthenticationResult?) {

                val httpService = httpClient.create(GetMenuPlanService::class.java)
                viewModelScope.launch {
                    // The catch yields null, so Success is sent only for an actual response.
                    val response = try {
                        httpService.getMenuPlan("Bearer ${authenticationResult?.accessToken}")
                    } catch (e: Exception) {
                        e.printStackTrace()

                        Log.e("Config", Unit.toString())
                        Log.e("Request", "$ENDPOINT?apikey=YOUR_API_KEY")

                        menuPlanEventChannel.send(LoadingState.FailedToLoad())
                        null
                    }

                    if (response != null) {
                        menuPlanEventChannel.send(LoadingState.Success(response))
                    }
                }
            }

            override fun onError(exception: MsalException?) {
                // Only this error code goes to errorCb; other errors use trySendBlocking because
                // this callback cannot suspend.
                if (exception?.errorCode == "illegal_argument_exception") errorCb()
                else menuPlanEventChannel.trySendBlocking(LoadingState.FailedToLoad())
            }
        })

        if (!isTokenRequested) menuPlanEventChannel.trySendBlocking(LoadingState.FailedToLoad())
    }
}
