/*
 * Handles Firebase Cloud Messaging token refreshes: each new token is logged and passed to
 * sendRegistrationToServer, which only logs it again.
 */
package com.brisadex.myboss

import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        Log.d(TAG, "Refreshed token: $token")

        sendRegistrationToServer(token)
    }

    private fun sendRegistrationToServer(token: String) {
        Log.d(TAG, "sendRegistrationTokenToServer($token)")

    }

    companion object {
        private const val TAG = "MyFirebaseMsgService"
    }
}
