/*
 * Sends edits to, or a reset of, the user's business card after first getting an access token
 * silently. Each request hands a SilentAuthenticationCallback to DataManager.loadSilentToken, and
 * on success builds a BusinessCardService and starts the network call in viewModelScope. Update
 * results are published as LoadingState events on a channel exposed as a Flow. Reset results go
 * straight to the caller's Boolean callback. An MSAL error with code "illegal_argument_exception"
 * goes to errorCb rather than down the failure path.
 */
package com.brisadex.myboss.ui.features.businesscard.edit

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brisadex.myboss.api.BusinessCardService
import com.brisadex.myboss.general.DataManager
import com.brisadex.myboss.models.VCardField
import com.brisadex.myboss.ui.LoadingState
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.SilentAuthenticationCallback
import com.microsoft.identity.client.exception.MsalException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Edit b-card view-model
 */
class EditBusinessCardViewModel: ViewModel() {
    // Update b-card variables
    private val businessCardUpdateEventChannel = Channel<LoadingState<Unit>>()
    /**
     * receiveAsFlow hands each event to only one collector, and because the channel is a
     * rendezvous channel, send suspends until a collector takes the event.
     */
    val businessCardUpdateEvent: Flow<LoadingState<Unit>> = businessCardUpdateEventChannel.receiveAsFlow()

    // Reset b-card variables
    private val businessCardResetEventChannel = Channel<LoadingState<Unit>>()
    val businessCardResetEvent: Flow<LoadingState<Unit>> = businessCardResetEventChannel.receiveAsFlow()

    /**
     * Request to update the current b-card with the given field values
     */
    fun updateBusinessCard(fieldValues: Array<VCardField>, errorCb: () -> Unit) {
        val callback = object: SilentAuthenticationCallback {
            override fun onSuccess(authenticationResult: IAuthenticationResult?) {
                // Converters are tried in the order they are added, so the scalars converter sends
                // the String body as raw text before Gson could encode it as a JSON string
                // literal.
                val retrofit = Retrofit.Builder()
                    .baseUrl("https://portal.example")
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()

                val apiService = retrofit.create(BusinessCardService::class.java)

                val updateJson = JSONObject()

                for (field in fieldValues) {
                    if (field.value == "Photo") continue
                    
                    if (field.value == "ProfilePicturePermission") {
                        // The permission field is sent as a bare boolean instead of a
                        // value/selected object.
                        updateJson.put(field.value, field.selected)
                        continue
                    }

                    val valueJson = JSONObject()
                    val fieldValueObject = field.fieldValueObject
                    if (fieldValueObject != null) {
                        // Use the display name of the selected option
                        val valueString = fieldValueObject.find { it.selected == true }?.displayName
                        // If no option is selected, valueString is null, and org.json's put with a
                        // null value leaves "value" out of valueJson.
                        valueJson.put("value", valueString)
                        valueJson.put("selected", field.selected)
                    } else {
                        valueJson.put("value", field.fieldValueString)
                        valueJson.put("selected", field.selected)
                    }

                    updateJson.put(field.value, valueJson)
                }

                // viewModelScope cancels the request if the ViewModel is cleared before it
                // finishes.
                viewModelScope.launch {
                    try {
                        apiService.updateBusinessCard("Bearer ${authenticationResult?.accessToken}", updateJson.toString())
                        // Successful!
                        businessCardUpdateEventChannel.send(LoadingState.Finished())
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.e("Config", Unit.toString())
                        Log.e("Request", "/api/config?apikey=YOUR_API_KEY")

                        businessCardUpdateEventChannel.send(LoadingState.FailedToLoad())
                    }
                }
            }

            override fun onError(exception: MsalException?) {
                if (exception?.errorCode == "illegal_argument_exception") {
                    errorCb()
                } else {
                    // onError is not a suspending context, so trySendBlocking blocks the calling
                    // thread until a collector receives the event.
                    businessCardUpdateEventChannel.trySendBlocking(LoadingState.FailedToLoad())
                }
            }
        }

        // A false result from loadSilentToken is reported as a failed update at once.
        if (!DataManager.loadSilentToken(callback)) {
            businessCardUpdateEventChannel.trySendBlocking(LoadingState.FailedToLoad())
        }
    }

    /**
     * Request b-card reset....
     */
    fun resetBusinessCard(callback: (Boolean) -> Unit, errorCb: () -> Unit) {
        val callbackB = object: SilentAuthenticationCallback {
            override fun onSuccess(authenticationResult: IAuthenticationResult?) {
                val retrofit = Retrofit.Builder()
                    .baseUrl("https://portal.example")
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()

                val apiService = retrofit.create(BusinessCardService::class.java)

                viewModelScope.launch {
                    try {
                        // Reaching the next line means the reset call returned without throwing.
                        // On viewModelScope the callback runs on the main dispatcher.
                        apiService.resetBusinessCard("Bearer ${authenticationResult?.accessToken}")
                        // Successful!
                        callback(true)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.e("Config", Unit.toString())
                        Log.e("Request", "/api/config?apikey=YOUR_API_KEY")

                        callback(false)
                    }
                }
            }

            override fun onError(exception: MsalException?) {
                if (exception?.errorCode == "illegal_argument_exception") {
                    errorCb()
                } else {
                    // Unlike the coroutine path, this callback runs on whichever thread delivers
                    // onError.
                    callback(false)
                }
            }
        }

        // A false result from loadSilentToken reports failure to the caller at once.
        if (!DataManager.loadSilentToken(callbackB)) {
            callback(false)
        }
    }
}
