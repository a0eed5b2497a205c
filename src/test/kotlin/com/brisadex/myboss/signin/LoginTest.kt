/*
 * Robolectric tests that open the login sheet from Home and check what logging in changes: the tab
 * bar, found by content description, and the account id kept in shared preferences. openLoginSheet
 * waits for Home's "Log in" entry, taps it, then waits for the sheet's upper-case "LOG IN" button;
 * storedAccount reads the saved id. One test accepts the terms and expects the logged-in tabs, the
 * other skips them and expects a refusal.
 */
package com.brisadex.myboss.signin

import android.content.Context
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotDisplayed
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import com.brisadex.myboss.LocalBackend
import com.brisadex.myboss.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The login sheet opened from Home, through the app's start and the MSAL stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val backend = LocalBackend()
    private val compose = createAndroidComposeRule<MainActivity>()

    /**
     * RuleChain starts the outer rule first and ends it last, so LocalBackend is up before the
     * activity rule launches MainActivity and stays up until the activity is gone.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    private fun openLoginSheet() {
        // Home composes only after the app's start, so the entry is polled for; waitUntil fails
        // the test after 10 seconds.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Log in").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Log in").performScrollTo().performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("LOG IN").fetchSemanticsNodes().isNotEmpty() }
    }

    private fun storedAccount() = ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences("local_msal_stand_in", Context.MODE_PRIVATE).getString("account_id", null)

    @Test
    fun loginWithTermsAcceptedShowsLoggedInTabs() {
        openLoginSheet()
        // onNode needs exactly one match, so this relies on the terms checkbox being the only
        // toggleable node in the sheet.
        compose.onNode(isToggleable()).performScrollTo().performClick()
        compose.onNodeWithText("LOG IN").performScrollTo().performClick()

        compose.waitUntil(5_000) { compose.onAllNodes(hasContentDescription("More")).fetchSemanticsNodes().isNotEmpty() }
        for (tab in listOf("Home", "CEO News", "Global News", "Intranet", "More")) {
            compose.onNodeWithContentDescription(tab).assertIsDisplayed()
        }
        // Corporate News belongs to the logged-out tab bar (see SignOutTest), so it must have
        // gone.
        assertEquals(0, compose.onAllNodesWithContentDescription("Corporate News").fetchSemanticsNodes().size)
        compose.onNodeWithText("LOG IN").assertIsNotDisplayed()
        assertEquals("local-user-1", storedAccount())
    }

    @Test
    fun loginWithoutTermsIsRefusedAndAlertsExplain() {
        openLoginSheet()
        compose.onNodeWithText("LOG IN").performScrollTo().performClick()
        compose.onNodeWithText("Please accept the terms of use and the privacy statement before you log in.")
            .assertIsDisplayed()
        compose.onNodeWithText("OK").performClick()
        compose.waitForIdle()
        assertNull(storedAccount())
        assertEquals(0, compose.onAllNodesWithContentDescription("More").fetchSemanticsNodes().size)

        compose.onNodeWithText("Can't access your account?").performClick()
        compose.onNodeWithText("Please contact the IT service desk to get access to your account.").assertIsDisplayed()
    }
}
