package com.brisadex.myboss

import com.brisadex.myboss.localserver.LocalServer
import org.junit.rules.ExternalResource

/**
 * Starts the local backend (stubs/server) on the port that R.string.BASE_URL names, with a fresh
 * copy of its data, around each test.
 */
class LocalBackend : ExternalResource() {
    lateinit var server: LocalServer

    override fun before() {
        server = LocalServer(8765)
        server.start()
    }

    override fun after() {
        server.stop()
    }
}
