/*
 * Shows a URL in an embedded WebView under a Scaffold, and the page fades in once loading
 * finishes. The web state is built from the url argument, which picks either a viewer URL for PDFs
 * or the page itself, plus the request headers. The config from WebViewModel feeds the top bar.
 * The shouldOverrideUrl flag both hides the top bar and sends navigations that the client
 * intercepts out to the external browser.
 */
package com.brisadex.myboss.ui.screens.web

import android.net.Uri
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.google.accompanist.web.AccompanistWebViewClient
import com.google.accompanist.web.LoadingState
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewState
import com.brisadex.myboss.R
import com.brisadex.myboss.ui.shared.TopBar
import com.brisadex.myboss.utils.openUrlInBrowser

/**
 * webViewModel defaults to the Hilt instance scoped to the current navigation entry, so callers
 * normally pass only url, shouldOverrideUrl and navController.
 */
@Composable
fun WebScreen(
    url: String,
    shouldOverrideUrl: Boolean,
    navController: NavController,
    webViewModel: WebViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // Collected as state so TopBar recomposes whenever the config flow emits a new value.
    val config by webViewModel.config.collectAsState()
    // The PDF check is a case-insensitive substring match anywhere in the url, so both
    // ".../file.PDF" and a query string containing ".pdf" are routed to the viewer.
    val state =
        rememberWebViewState(
            // PDFs are displayed through the embedded Google Docs viewer
            url =
                if (url.contains(".pdf", true)) {
                    "https://drive.google.com/viewerng/viewer?embedded=true&url=${Uri.encode(url)}"
                } else {
                    url
                },
            // The API token goes only to the app's own host, never to the PDF viewer or another site.
            additionalHttpHeaders =
                if (!url.contains(".pdf", true) && Uri.parse(url).host == Uri.parse(stringResource(id = R.string.BASE_URL)).host) {
                    // Hosts are compared exactly, so a subdomain of the base host gets no header.
                    mapOf("Authorization" to stringResource(id = R.string.API_ACCESS_TOKEN))
                } else {
                    // A PDF on the app's own host also gets no header, because the request
                    // actually goes to the viewer.
                    emptyMap()
                },
        )
    // Alpha stays at 0 until the state reaches Finished, which hides partly drawn pages; any later
    // load drops it back to 0 and fades in again.
    val alpha by animateFloatAsState(
        targetValue = if (state.loadingState == LoadingState.Finished) 1.0f else 0.0f,
        label = "webView fadeIn",
    )

    Scaffold(
        modifier = Modifier.statusBarsPadding(),
        topBar = {
            if (shouldOverrideUrl.not()) TopBar(config, navController)
        },
    ) { padding ->
        WebView(
            state = state,
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .statusBarsPadding()
                    .graphicsLayer { this.alpha = alpha },
            onCreated = { webView ->
                webView.settings.javaScriptEnabled = true
                val cookieManager = CookieManager.getInstance()
                cookieManager.setAcceptCookie(true)
                cookieManager.setAcceptThirdPartyCookies(webView, true)
            },
            client =
                object : AccompanistWebViewClient() {
                    // Returning true cancels the WebView's own navigation, and false lets it
                    // proceed.
                    override fun shouldOverrideUrlLoading(
                        view: android.webkit.WebView?,
                        request: WebResourceRequest?,
                    ): Boolean {
                        return if (shouldOverrideUrl) {
                            // A null request or url opens nothing, but the navigation is still
                            // cancelled.
                            request?.url?.toString()?.let { context.openUrlInBrowser(it) }
                            true
                        } else {
                            // Without override, links load inside this WebView.
                            false
                        }
                    }
                },
        )
    }
}
