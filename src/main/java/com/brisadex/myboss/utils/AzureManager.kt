/*
 * Wraps a single-account MSAL client for sign-in, sign-out, account lookup and silent token
 * acquisition, and fetches the Firebase Cloud Messaging token in the background.
 * createAzureApplication has to succeed before the other methods do anything, because each one
 * calls through azureApplication, which stays null until then and turns those calls into no-ops.
 * Success callbacks pass the account id, the cached push token and the name claim. The push token
 * may still be null if Firebase has not answered yet.
 */
package com.brisadex.myboss.utils

import android.app.Activity
import android.content.Context
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.brisadex.myboss.R
import com.microsoft.identity.client.AcquireTokenSilentParameters
import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.ISingleAccountPublicClientApplication
import com.microsoft.identity.client.PublicClientApplication
import com.microsoft.identity.client.SignInParameters
import com.microsoft.identity.client.exception.MsalException

class AzureManager(private val context: Context) {

    /**
     * Set only in onCreated inside createAzureApplication.
     */
    var azureApplication: ISingleAccountPublicClientApplication? = null
    private var pushToken: String? = null

    init {
        loadPushToken()
    }

    private fun loadPushToken() {
        // This runs asynchronously. A failed task leaves pushToken null and is not retried.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->

            if (!task.isSuccessful) {
                return@OnCompleteListener
            }
            // Get new FCM registration token
            pushToken = task.result
        })
    }

    fun createAzureApplication(onSuccess: (userId: String?, pushToken: String?, name: String?) -> Unit, onError: () -> Unit) {
        // Configuration comes from the raw resource auth_config. Once the client is created, the
        // current account is looked up at once, so an existing session reaches onSuccess without a
        // new sign-in.
        PublicClientApplication.createSingleAccountPublicClientApplication(context, R.raw.auth_config, object : IPublicClientApplication.ISingleAccountApplicationCreatedListener {
            override fun onCreated(application: ISingleAccountPublicClientApplication) {
                azureApplication = application
                loadAccount(onSuccess, onError)
            }

            override fun onError(exception: MsalException) {
                onError.invoke()
            }

        })
    }

    fun signIn(activity: Activity, onSuccess: (userId: String?, pushToken: String?, name: String?) -> Unit, onError: () -> Unit) {
        val scopes = arrayOf("User.read")

        val parameters = SignInParameters
            .builder()
            .withActivity(activity)
            .withCallback(object : AuthenticationCallback {
                override fun onSuccess(authenticationResult: IAuthenticationResult) {
                    loadAccount(onSuccess, onError)
                }

                override fun onError(exception: MsalException) {
                    onError.invoke()
                }

                // Cancelling calls neither onSuccess nor onError.
                override fun onCancel() {}
            })
            .withScopes(scopes.toList())
            .build()

        // Does nothing, and fires no callback, if called before createAzureApplication has
        // succeeded.
        azureApplication?.signIn(parameters)
    }

    fun signOut(onFinished: () -> Unit) {
        // onFinished runs on both success and failure, so callers cannot tell whether the account
        // was actually removed.
        azureApplication?.signOut(object : ISingleAccountPublicClientApplication.SignOutCallback {
            override fun onSignOut() {
                onFinished.invoke()
            }
            override fun onError(exception: MsalException) {
                onFinished.invoke()
            }
        })
    }
    
    private fun loadAccount(onSuccess: (userId: String?, pushToken: String?, name: String?) -> Unit, onError: () -> Unit) {
        azureApplication?.getCurrentAccountAsync(object : ISingleAccountPublicClientApplication.CurrentAccountCallback {
            override fun onAccountLoaded(activeAccount: IAccount?) {
                if(activeAccount != null) {
                    onSuccess.invoke(activeAccount.id, pushToken, activeAccount.claims?.get("name")?.toString())
                } else {
                    onError.invoke()
                }
            }
            override fun onAccountChanged(priorAccount: IAccount?, currentAccount: IAccount?) {
                // A change to no account, or to one without an id, is reported as an error.
                if(currentAccount?.id != null) {
                    onSuccess.invoke(currentAccount.id, pushToken, currentAccount.claims?.get("name")?.toString())
                } else {
                    onError.invoke()
                }
            }
            override fun onError(exception: MsalException) {
                onError.invoke()
            }
        })
    }

    /**
     * Uses the synchronous acquireTokenSilent, so the result comes back directly rather than
     * through a callback. The authority and account are read from the client's configuration and
     * current account, and the whole call yields null while azureApplication is null.
     */
    fun getSilentToken(): IAuthenticationResult? {
        val acquireTokenSilentParameters = AcquireTokenSilentParameters.Builder()
            .withScopes(mutableListOf("00000000-0000-0000-0000-000000000000/user_impersonation"))
            .fromAuthority(azureApplication?.configuration?.defaultAuthority?.authorityURL?.toString())
            .forAccount(azureApplication?.currentAccount?.currentAccount)
            .build()

        return azureApplication?.acquireTokenSilent(acquireTokenSilentParameters)
    }

    /**
     * Reports the current account id, or null when there is no account or the lookup fails. The
     * callback never fires if the client has not been created.
     */
    fun isLoggedIn(onResponse: (userId: String?) -> Unit) {
        azureApplication?.getCurrentAccountAsync(object : ISingleAccountPublicClientApplication.CurrentAccountCallback {
            override fun onAccountLoaded(activeAccount: IAccount?) {
                onResponse.invoke(activeAccount?.id)
            }
            override fun onAccountChanged(priorAccount: IAccount?, currentAccount: IAccount?) {
                onResponse.invoke(currentAccount?.id)
            }
            override fun onError(exception: MsalException) {
                onResponse.invoke(null)
            }
        })
    }
}
