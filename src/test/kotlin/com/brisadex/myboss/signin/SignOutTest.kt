/*
 * Robolectric test that starts MainActivity with LocalBackend already signed in, so the logged-in
 * tabs, with More, appear without a login. It opens More, taps LOG OUT, then checks the logged-out
 * tab bar: Corporate News back, More gone, Home selected, Home's "Log in" entry present, and the
 * saved account id cleared.
 */
package com.brisadex.myboss.signin

import android.content.Context
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasContentDescription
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

/** The account signed in earlier comes back silently at start; sign-out from More ends it. */
@RunWith(RobolectricTestRunner::class)
class SignOutTest {
    private val backend = LocalBackend(signedIn = true)
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    @Test
    fun signOutFromMoreShowsLoggedOutTabs() {
        // The silent sign-in finishes after start, so the More tab is polled for up to 10 seconds.
        compose.waitUntil(10_000) { compose.onAllNodes(hasContentDescription("More")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("More").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("LOG OUT").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("LOG OUT").performScrollTo().performClick()

        compose.waitUntil(5_000) { compose.onAllNodes(hasContentDescription("Corporate News")).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(0, compose.onAllNodesWithContentDescription("More").fetchSemanticsNodes().size)
        compose.onNodeWithContentDescription("Home").assertIsSelected()
        // performScrollTo fails when no node matches, so this also checks that the entry exists.
        compose.onNodeWithText("Log in").performScrollTo()
        // Null here means sign-out removed the account id that login stores under this key.
        assertNull(ApplicationProvider.getApplicationContext<Context>()
            .getSharedPreferences("local_msal_stand_in", Context.MODE_PRIVATE).getString("account_id", null))
    }
}
