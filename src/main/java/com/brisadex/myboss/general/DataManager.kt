/*
 * Holds app-wide sign-in and push-notification state in one singleton. initAzureApp builds the
 * single-account MSAL client from the raw auth config, stores it and then loads the current
 * account. setPushToken fetches the FCM token asynchronously and also calls loadAccount, so the
 * user id and push token reach PostPushUpdateService only once both are known. loadSilentToken
 * asks for an access token for the stored account without user interaction. All state lives in
 * mutable properties that these callbacks fill in.
 */
package com.brisadex.myboss.general

import android.app.Application
import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.brisadex.myboss.R
import com.brisadex.myboss.api.PostPushUpdateService
import com.brisadex.myboss.api.getHttpClient
import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.ISingleAccountPublicClientApplication
import com.microsoft.identity.client.PublicClientApplication
import com.microsoft.identity.client.SilentAuthenticationCallback
import com.microsoft.identity.client.exception.MsalException

object DataManager {

    var debugEnabled = false
        set(value) {
            field = value
        }

    var pushToken: String? = null

    /**
     * Null until MSAL reports the client as created, which is why every use goes through ?.
     */
    var azureApp: ISingleAccountPublicClientApplication? = null
        set(value) {
            field = value
        }

    /**
     * Last account reported by loadAccount; null when nobody is signed in or before the first
     * load.
     */
    var azureAccount: IAccount? = null
        set(value) {
            field = value
        }

    fun initAzureApp(application: Application) {
        PublicClientApplication.createSingleAccountPublicClientApplication(
            application.applicationContext,
            R.raw.auth_config,
            object : IPublicClientApplication.ISingleAccountApplicationCreatedListener {
                override fun onCreated(application: ISingleAccountPublicClientApplication?) {
                    // The stored client must be in place before loadAccount, which reads azureApp.
                    azureApp = application

                    loadAccount()
                }

                // On failure azureApp stays null, so later loadAccount calls do nothing.
                override fun onError(exception: MsalException?) {
                    Log.e("DataManager", "Error while creating application: ${exception?.message}")
                }
            })
    }

    fun loadAccount() {
        azureApp?.getCurrentAccountAsync(object : ISingleAccountPublicClientApplication.CurrentAccountCallback {
            override fun onAccountLoaded(activeAccount: IAccount?) {
                // A null activeAccount overwrites any earlier account, clearing it.
                azureAccount = activeAccount

                // The push registration is only sent from here; setPushToken reloads the account
                // once the token arrives, so either may be set first.
                if(azureAccount != null && pushToken != null) {
                    val service: PostPushUpdateService = getHttpClient().create(PostPushUpdateService::class.java)
                    service.postUserPush(
                        azureAccount!!.id,
                        pushToken!!
                    )
                }
            }

            // Account switches are not handled here; azureAccount changes only on the next
            // loadAccount.
            override fun onAccountChanged(priorAccount: IAccount?, currentAccount: IAccount?) {
            }

            override fun onError(exception: MsalException) {
                // Only logged, and azureAccount keeps its previous value.
                Log.e("DataManager", "Error while getting current account: ${exception}")
            }
        })
    }

    fun loadSilentToken(cb: SilentAuthenticationCallback): Boolean {
        if(azureAccount != null) {
            val scopes = arrayOf("00000000-0000-0000-0000-000000000000/user_impersonation")
            // With azureApp null the chain yields null and toString() turns that into the text
            // "null".
            val authorityUrl = azureApp?.configuration?.defaultAuthority?.authorityURL.toString()

            // The token or the error is delivered to cb later; true only means an account was
            // stored when called.
            azureApp?.acquireTokenSilentAsync(scopes, authorityUrl, cb);
            return true
        } else {
            return false
        }

    }

    fun setPushToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {
                // On failure pushToken keeps its old value and loadAccount is not triggered.
                Log.w("DataManager", "Fetching FCM registration token failed", task.exception)
                return@OnCompleteListener
            }

            // Get new FCM registration token
            pushToken = task.result

            loadAccount()
        })
    }
}
