/*
 * Gates sign-in behind a terms-accepted flag and reports results through two StateFlows and a
 * callback. The login screen reads showAlert and acceptedTermsAndConditions. closeAlert, the
 * "can't access" handler and a refused login write the alert, and setAcceptedTermsAndConditions
 * writes the flag. login calls azureManager.signIn only once the flag is true. On success it marks
 * the user as logged in on the shared MainActivityViewModel, resets the flag, subscribes to
 * messaging topics and sends the push token through restRepository. On failure it clears the
 * logged-in state.
 */
package com.brisadex.myboss.ui.screens.login

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.messaging.FirebaseMessaging
import com.brisadex.myboss.MainActivityViewModel
import com.brisadex.myboss.R
import com.brisadex.myboss.repository.RestRepository
import com.brisadex.myboss.utils.AzureManager
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val azureManager: AzureManager,
    private val restRepository: RestRepository
) : ViewModel() {

    /**
     * Null means no alert is shown; otherwise it holds the title and description string resource
     * ids.
     */
    private val _showAlert = MutableStateFlow<AlertData?>(null)
    val showAlert: StateFlow<AlertData?> = _showAlert
    /**
     * Starts false and is set back to false after each successful sign-in, so the terms must be
     * accepted again before the next login.
     */
    private val _acceptedTermsAndConditions = MutableStateFlow(false)
    val acceptedTermsAndConditions: StateFlow<Boolean> = _acceptedTermsAndConditions

    /**
     * Closes the alert.
     */
    fun closeAlert(){
        _showAlert.value = null
    }

    fun setAcceptedTermsAndConditions(accepted: Boolean){
        _acceptedTermsAndConditions.value = accepted
    }

    /**
     * Function for button "Can't Access Your Account".
     * Show an alert to the user.
     */
    fun cantAccessAccountButtonClicked(){
        _showAlert.value = AlertData(
            R.string.login_cant_access_your_account_alert_title,
            R.string.login_cant_access_your_account_alert_description
        )
    }

    fun login(activity: Activity,
              mainActivityViewModel: MainActivityViewModel,
              onResult: (Boolean)->Unit){
        // When the terms are not accepted, an alert is shown, signIn is never called, and onResult
        // is not invoked at all.
        if(!acceptedTermsAndConditions.value){
            _showAlert.value = AlertData(
                R.string.login_accept_terms_alert_title,
                R.string.login_accept_terms_alert_description
            )
            return
        }
        azureManager.signIn(
            activity,
            { userId: String?, pushToken: String?, userName: String? ->
                mainActivityViewModel.setIsLoggedIn(userId)
                onResult(true)
                // Reset only on success; a failed sign-in keeps the user's acceptance.
                _acceptedTermsAndConditions.value = false
                FirebaseMessaging.getInstance().subscribeToTopic("all")
                // Every other default language maps to the English topic; for example "fr" gives
                // "EN".
                val locale = if (Locale.getDefault().language == "de") "DE" else "EN"
                FirebaseMessaging.getInstance().subscribeToTopic(locale)
                // Nothing is sent without a push token (or, never expected, an account id); the
                // request is cancelled if this ViewModel is cleared first.
                if (userId != null && pushToken != null) {
                    viewModelScope.launch {
                        restRepository.sendPushToken(userId, pushToken, userName)
                    }
                }
            },
            {
                // The failure callback passes null, so the shared state shows the user as logged
                // out.
                mainActivityViewModel.setIsLoggedIn(null)
                onResult(false)
            }
        )
    }

}
