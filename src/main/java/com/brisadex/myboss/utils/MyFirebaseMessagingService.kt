/*
 * Handles only FCM registration-token refreshes by writing a debug log line; the token value
 * itself is not logged.
 */
package com.brisadex.myboss.utils

import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        Log.d(TAG, "Refreshed token")
    }

    companion object {
        private const val TAG = "MyFirebaseMsgService"
    }
}
