/*
 * Drives the More tab of a signed-in app end to end and checks the results through the screen, the
 * stored preferences and the intents the app starts. Each test opens the tab through the shared
 * helpers and then either reads positions and texts of semantics nodes or polls PreferencesHelper
 * until an asynchronous config reload lands.
 */
package com.brisadex.myboss.more

import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import com.brisadex.myboss.LocalBackend
import com.brisadex.myboss.MainActivity
import com.brisadex.myboss.utils.PreferencesHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MoreScreenTest {
    private val backend = LocalBackend(signedIn = true)
    private val compose = createAndroidComposeRule<MainActivity>()

    /**
     * The backend rule wraps the activity rule, so it is set up before MainActivity launches and
     * torn down only after the activity has closed.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    /**
     * A getter, so every read builds a fresh PreferencesHelper over the application context and
     * sees what the app has written by then.
     */
    private val prefs get() = PreferencesHelper(ApplicationProvider.getApplicationContext())

    @Test
    fun servicesAreSortedAndOpenTheirPagesWhileLinksOpenTheBrowser() {
        compose.openMoreTab()
        // The External API lists the services in another order and one the app has no icon for.
        val services = listOf("BUSINESS CARD", "OUTLOOK WEB", "MENU PLAN", "GLOBAL JOBS", "EMPLOYEE SURVEY", "HUBO")
        // The row tops in the order listed here; if they are already ascending, the screen shows
        // the services in exactly this order.
        val tops = services.map { compose.onNodeWithText(it).fetchSemanticsNode().positionInRoot.y }
        assertEquals(tops.sorted(), tops)
        // No PARKING row may appear at all.
        assertTrue(compose.onAllNodes(hasText("PARKING")).fetchSemanticsNodes().isEmpty())

        compose.tap("OUTLOOK WEB")
        // OUTLOOK WEB opens the in-app web screen, so the check reads the URL handed to its
        // WebView.
        assertEquals(BASE + "pages/owa", compose.loadedWebUrl())
        compose.back()

        compose.tap("HR4ME")
        // HR4ME instead launches an activity; the !! fails the test if the app started none.
        val browser = nextStartedActivity()!!
        assertEquals(Intent.ACTION_VIEW, browser.action)
        // The browser gets the https form of the local address, while BASE is plain http.
        assertEquals("https://localhost:8765/pages/hr4me", browser.dataString)
    }

    @Test
    fun languageSheetSwitchesTheContentLanguageAndReloadsTheConfig() {
        compose.openMoreTab()
        compose.tap("LANGUAGE", substring = true)
        compose.onNodeWithText("Deutsch").performClick()
        compose.waitText("DEUTSCH")
        assertEquals("de", prefs.getLanguage())
        // The config reload after a language switch is asynchronous, hence the long poll until the
        // first More group carries its German title.
        compose.waitUntil(30_000) { prefs.getConfig()?.more?.firstOrNull()?.title == "Rechtliches" }

        compose.tap("GENERAL SETTINGS")
        // Group titles from the config appear uppercased as section headings.
        compose.waitText("RECHTLICHES")
        compose.onNodeWithText("Impressum").performScrollTo()
    }

    @Test
    fun sevenTapsOnTheVersionToggleDebugAndTheConfigShowsUnpublishedContent() {
        compose.openMoreTab()
        val version = compose.onNodeWithText("1.1.1 (115)").performScrollTo()
        // Six taps must not yet switch debug mode on.
        repeat(6) { version.performClick() }
        compose.waitForIdle()
        assertEquals(false, prefs.isDebug())

        // The seventh tap flips it: the version label gains the debug suffix and a confirmation
        // appears.
        version.performClick()
        compose.waitText("1.1.1 (115) (DEBUG)")
        compose.waitText("Debug mode enabled")
        // Debug mode triggers another config load, which now includes a group titled Debug.
        compose.waitUntil(10_000) { prefs.getConfig()?.more?.any { it?.title == "Debug" } == true }

        compose.tap("GENERAL SETTINGS")
        compose.waitText("DEBUG")
        // performScrollTo throws when no node matches, so it also proves the unpublished entry is
        // listed.
        compose.onNodeWithText("Unpublished CEO draft").performScrollTo()
    }
}
