package com.brisadex.myboss

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.brisadex.myboss.localserver.LocalServer
import com.google.firebase.FirebaseApp
import org.junit.rules.ExternalResource

/**
 * Starts the local backend (stubs/server) on the port that R.string.BASE_URL names, with a fresh
 * copy of its data, around each test. It also starts Firebase as its init provider would on a
 * device: Robolectric creates no content provider before the app runs. With [signedIn], the local
 * account (res/raw/auth_config.json) is already signed in when the app starts, as after an earlier
 * sign-in through the login sheet.
 */
class LocalBackend(private val signedIn: Boolean = false) : ExternalResource() {
    lateinit var server: LocalServer

    override fun before() {
        server = LocalServer(8765)
        server.start()
        val context = ApplicationProvider.getApplicationContext<Context>()
        FirebaseApp.initializeApp(context)
        if (signedIn) {
            context.getSharedPreferences("local_msal_stand_in", Context.MODE_PRIVATE).edit()
                .putString("account_id", "local-user-1")
                .putString("account_name", "Alex Local")
                .putString("account_username", "alex.local@localhost")
                .putString("account_tenant", "")
                .commit()
        }
    }

    override fun after() {
        server.stop()
    }
}
