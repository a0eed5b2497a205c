/*
 * Runs the logged-out app against the local backend and drives the Corporate News tab through its
 * semantics tree. Tests open the tab from the bottom bar, wait on text, and in the two failure
 * tests stop the local server mid-test and start a new one on the same port to test the error row
 * and Try again.
 */
package com.brisadex.myboss.news

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import com.brisadex.myboss.LocalBackend
import com.brisadex.myboss.MainActivity
import com.brisadex.myboss.localserver.LocalServer
import com.brisadex.myboss.utils.PreferencesHelper
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Corporate News tab of a logged-out start: public articles, login button, debug mark, error row. */
@RunWith(RobolectricTestRunner::class)
class CorporateNewsTest {
    /**
     * No signed-in flag, so the app starts logged out and shows the login button.
     */
    private val backend = LocalBackend()
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    /**
     * Substring match, so a title also counts when it is part of a longer node text.
     */
    private fun waitForText(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    }

    private fun openCorporateNews() {
        // The bottom bar appears only after start-up, so the tab is awaited before it is tapped.
        compose.waitUntil(10_000) { compose.onAllNodes(hasContentDescription("Corporate News")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Corporate News").performClick()
    }

    @Test
    fun publicArticlesOpenFromTheirPreview() {
        openCorporateNews()
        waitForText("SPRING COLLECTION PRESENTED")
        // The preview shows the title uppercased; the opened article at the next line shows it as
        // written.
        compose.onNode(hasClickAction() and hasText("SPRING COLLECTION PRESENTED")).performClick()
        waitForText("Spring collection presented")
    }

    @Test
    fun loginButtonOpensTheLoginSheet() {
        openCorporateNews()
        compose.onNodeWithText("LOG IN").performClick()
        waitForText("Log in with your company account")
    }

    @Test
    fun debugModeListsUnpublishedArticlesWithTheirMark() {
        // Debug mode is set before the tab opens, so the first load already asks for unpublished
        // articles.
        PreferencesHelper(compose.activity).setDebug(true)
        openCorporateNews()
        waitForText("DRAFT: PRESS RELEASE")
        // The clickable preview merges its texts, so the Unpublished mark must sit inside that
        // same preview.
        compose.onNode(hasClickAction() and hasText("DRAFT: PRESS RELEASE")).assert(hasText("Unpublished"))
    }

    @Test
    fun failedLoadShowsTheErrorRowAndRetryLoadsAgain() {
        openCorporateNews()
        waitForText("SPRING COLLECTION PRESENTED")
        // The first page is already shown, so the failure hits the search reload, not the first
        // load.
        backend.server.stop()
        // The top bar's search button is the Button-role node that is not LOG IN.
        val searchButton = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and !hasText("LOG IN")
        compose.onNode(searchButton).performClick()
        compose.onNode(hasSetTextAction()).performTextInput("annual")
        val list = compose.onNode(hasScrollToIndexAction())
        // The error row is a list item that may sit below the visible area; scrolling to it throws
        // until it exists, hence runCatching inside the poll.
        compose.waitUntil(10_000) { runCatching { list.performScrollToNode(hasText("Try again")) }.isSuccess }
        compose.onNodeWithText("The news could not be loaded.").assertExists()

        // A new server on the same port replaces the stopped one in backend.server.
        backend.server = LocalServer(LocalServer.DEFAULT_PORT).apply { start() }
        compose.onNodeWithText("Try again").performClick()
        waitForText("ANNUAL REPORT 2024")
        // The search result replaces the feed, so the spring collection preview must disappear.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("SPRING COLLECTION", substring = true)).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun firstLoadFailureShowsTheErrorAndRetryLoads() {
        // The bottom bar is awaited first, so the server stops after start-up and before the tab
        // has loaded anything.
        compose.waitUntil(10_000) { compose.onAllNodes(hasContentDescription("Corporate News")).fetchSemanticsNodes().isNotEmpty() }
        backend.server.stop()
        openCorporateNews()
        waitForText("The news could not be loaded.")

        backend.server = LocalServer(LocalServer.DEFAULT_PORT).apply { start() }
        compose.onNodeWithText("Try again").performClick()
        waitForText("SPRING COLLECTION PRESENTED")
    }
}
