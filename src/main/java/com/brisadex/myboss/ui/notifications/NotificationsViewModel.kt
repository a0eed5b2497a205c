/*
 * Switches push notifications on or off for the signed-in account and reports the result as a
 * one-time event. setNotificationReply does the work in a coroutine in the view model's scope and
 * sends the result through a channel that the UI reads as a flow.
 */
package com.brisadex.myboss.ui.notifications

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brisadex.myboss.api.PostUserService
import com.brisadex.myboss.api.getHttpClient
import com.brisadex.myboss.general.DataManager
import com.brisadex.myboss.ui.LoadingState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class NotificationsViewModel : ViewModel() {

    /**
     * With the default unbuffered capacity, send waits until a collector takes the event, and each
     * event goes to only one collector.
     */
    private val notificationActivateChannel = Channel<LoadingState<Unit>>()
    val notificationActivateEvent = notificationActivateChannel.receiveAsFlow()

    /**
     * @param activate: aktiviert, falls true, deaktiviert Notifications falls false
     * */
    fun setNotificationReply(activate: Boolean) {
        viewModelScope.launch {
            val userId = DataManager.azureAccount?.id
            // With no account id, failure is reported and no request is sent.
            if (userId == null) {
                notificationActivateChannel.send(LoadingState.FailedToLoad())
                return@launch
            }
            val httpClient = getHttpClient()
            val service = httpClient.create(PostUserService::class.java)
            try {
                // The flag is sent as text, so true becomes "1" and false becomes "0".
                val isActive = if(activate) {"1"} else {"0"}
                service.activatePush(userId, isActive)
                notificationActivateChannel.send(LoadingState.Finished())
            } catch (e: Exception) {
                notificationActivateChannel.send(LoadingState.FailedToLoad())
            }
        }
    }
}
