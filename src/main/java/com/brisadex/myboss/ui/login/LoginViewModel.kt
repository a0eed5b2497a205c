/*
 * Handles a successful MSAL sign-in. It reloads DataManager's account, creates a PostUserService
 * from the shared httpClient and posts the account id, username and device country. When the
 * result or its account is null, only the reload happens.
 */
package com.brisadex.myboss.ui.login

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.brisadex.myboss.api.PostUserService
import com.brisadex.myboss.api.httpClient
import com.brisadex.myboss.general.DataManager
import com.microsoft.identity.client.IAuthenticationResult
import java.util.Locale

class LoginViewModel(application: Application) : AndroidViewModel(application) {

    fun onLoginSuccessful(authenticationResult: IAuthenticationResult?) {
        //reload account information
        DataManager.loadAccount()

        //create api service for api endpoints related to users
        val service: PostUserService = httpClient.create(PostUserService::class.java)

        authenticationResult?.account?.let{ account ->
            val id = account.id
            val userName = account.username
            //get devices country code
            val countryCode = Locale.getDefault().country
            // Country comes from the default locale, so de_DE sends "DE".
            service.postUser(id, userName, countryCode)
        }
    }
}
