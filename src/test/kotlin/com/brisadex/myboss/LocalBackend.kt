package com.brisadex.myboss

import androidx.test.core.app.ApplicationProvider
import com.brisadex.myboss.localserver.LocalServer
import com.google.firebase.FirebaseApp
import org.junit.rules.ExternalResource

/**
 * Starts the local backend (stubs/server) on the port that R.string.BASE_URL names, with a fresh
 * copy of its data, around each test. It also starts Firebase as its init provider would on a
 * device: Robolectric creates no content provider before the app runs.
 */
class LocalBackend : ExternalResource() {
    lateinit var server: LocalServer

    override fun before() {
        server = LocalServer(8765)
        server.start()
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext())
    }

    override fun after() {
        server.stop()
    }
}
