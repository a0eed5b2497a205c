/*
 * Tests the Web tab and WebScreen under Robolectric by finding the WebView in the activity's view
 * tree and reading from its shadow the URL and headers it was asked to load. Link handling is
 * tested by calling the WebView client's shouldOverrideUrlLoading directly, then checking whether
 * an activity was started; two tests replace the activity's content with a WebScreen for a given
 * URL.
 */
package com.brisadex.myboss.news

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.rememberNavController
import com.brisadex.myboss.LocalBackend
import com.brisadex.myboss.MainActivity
import com.brisadex.myboss.ui.screens.web.WebScreen
import com.brisadex.myboss.ui.screens.web.WebViewModel
import com.brisadex.myboss.utils.PreferencesHelper
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The Web tab. Under Robolectric a WebView loads nothing, so the tests check what the app asks the
 * WebView to load and what it does with a tapped link.
 */
@RunWith(RobolectricTestRunner::class)
class WebTabTest {
    /**
     * Logged-out start; the Web tab still shows in the bottom bar.
     */
    private val backend = LocalBackend()
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    /**
     * Depth-first search of the view tree that returns the first WebView found.
     */
    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }

    private fun awaitWebView(): WebView {
        // The WebView exists only once the screen has composed, so it is polled for.
        compose.waitUntil(10_000) { findWebView(compose.activity.window.decorView) != null }
        return findWebView(compose.activity.window.decorView)!!
    }

    /**
     * Feeds a synthetic main-frame GET request to the client; true means the app handled the link
     * itself and the WebView does not load it.
     */
    private fun tap(webView: WebView, url: String): Boolean =
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            // Marked as user-initiated, like a real tap.
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders(): Map<String, String> = emptyMap()
        })

    private fun awaitBottomBar() =
        compose.waitUntil(10_000) { compose.onAllNodes(hasContentDescription("Web")).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun portalPageLoadsWithAuthorizationAndLinksOpenTheBrowser() {
        awaitBottomBar()
        compose.onNodeWithContentDescription("Web").performClick()
        val webView = awaitWebView()
        val portal = "http://localhost:8765/en/portal"
        // The load call can come after the WebView appears, so the test waits for it.
        compose.waitUntil(10_000) { shadowOf(webView).lastLoadedUrl != null }
        assertEquals(portal, shadowOf(webView).lastLoadedUrl)
        // Pages on the backend's own host get the API key in the Authorization header.
        assertEquals("local-api-key", shadowOf(webView).lastAdditionalHttpHeaders["Authorization"])
        // The local backend serves that page, with a link to the knowledge base.
        val page = URL(portal).readText()
        assertTrue(page.contains("Employee portal"))
        // The first http link ending in knowledge-base; the !! fails the test if the page has
        // none.
        val link = Regex("href=\"(http[^\"]*knowledge-base)\"").find(page)!!.groupValues[1]

        // The app takes over the link, so the WebView does not navigate.
        assertTrue(tap(webView, link))
        val intent = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The browser gets the link with its scheme changed from http to https.
        assertEquals(link.replace("http://", "https://"), intent.dataString)
    }

    @Test
    fun pdfGoesThroughTheViewerAndLinksStayInAPageWithToolbar() {
        awaitBottomBar()
        val pdf = "http://localhost:8765/var/assets/documents/handbook.pdf"
        // Puts a WebScreen for the PDF URL in place of the activity's content, without the app's
        // navigation.
        compose.runOnUiThread {
            compose.activity.setContent {
                WebScreen(pdf, false, rememberNavController(), WebViewModel(PreferencesHelper(compose.activity)))
            }
        }
        val webView = awaitWebView()
        compose.waitUntil(10_000) { shadowOf(webView).lastLoadedUrl != null }
        // The PDF is not loaded directly: its URL, percent-encoded, becomes the url parameter of
        // an external document viewer.
        assertEquals("https://drive.google.com/viewerng/viewer?embedded=true&url=http%3A%2F%2Flocalhost%3A8765%2Fvar%2Fassets%2Fdocuments%2Fhandbook.pdf", shadowOf(webView).lastLoadedUrl)
        // The viewer is another site, so it gets no API token.
        assertNull(shadowOf(webView).lastAdditionalHttpHeaders["Authorization"])

        // Inside this screen a link is left to the WebView, so no browser activity starts.
        assertFalse(tap(webView, "http://localhost:8765/help/knowledge-base"))
        assertNull(shadowOf(compose.activity).nextStartedActivity)
    }

    @Test
    fun pagesOnAnotherHostGetNoApiToken() {
        awaitBottomBar()
        compose.runOnUiThread {
            compose.activity.setContent {
                // Same setup as the PDF test, but with a page on a host other than the backend's.
                WebScreen("https://help.example.org/faq", false, rememberNavController(), WebViewModel(PreferencesHelper(compose.activity)))
            }
        }
        val webView = awaitWebView()
        compose.waitUntil(10_000) { shadowOf(webView).lastLoadedUrl != null }
        assertEquals("https://help.example.org/faq", shadowOf(webView).lastLoadedUrl)
        // The WebView gets the URL unchanged but without the Authorization header.
        assertNull(shadowOf(webView).lastAdditionalHttpHeaders["Authorization"])
    }
}
