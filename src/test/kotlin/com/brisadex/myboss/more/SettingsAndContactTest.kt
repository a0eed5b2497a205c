/*
 * Checks the General Settings screen built from the config: rows that open web pages, articles,
 * system settings and the contact form, and the contact form's sending path. Every test enters
 * through openSettings, and results are read from the WebView's last URL, the intents the app
 * started, and the data the local server stored.
 */
package com.brisadex.myboss.more

import android.provider.Settings
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.brisadex.myboss.LocalBackend
import com.brisadex.myboss.MainActivity
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsAndContactTest {
    private val backend = LocalBackend(signedIn = true)
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    /**
     * The LEGAL heading shows that the config groups have rendered, so later taps find their rows.
     */
    private fun openSettings() {
        compose.openMoreTab()
        compose.tap("GENERAL SETTINGS")
        compose.waitText("LEGAL")
    }

    @Test
    fun configGroupsOpenPagesArticlesAndTheContactForm() {
        openSettings()
        compose.tap("Imprint")
        // Imprint loads in the in-app WebView under the local backend's pages path.
        assertEquals(BASE + "pages/imprint", compose.loadedWebUrl())
        compose.back()

        // An article entry opens the article screen and shows its body text.
        compose.tap("About the intranet")
        compose.waitText("Welcome to the intranet")
        compose.back()

        compose.tap("Contact")
        compose.waitText("Send")
    }

    @Test
    fun notificationAndAppSettingsRowsOpenTheSystemSettings() {
        openSettings()
        // Each system-settings row starts an activity; nextStartedActivity pops it, so every check
        // sees only the latest one.
        compose.tap("Notifications")
        val notifications = nextStartedActivity()!!
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, notifications.action)
        assertEquals("com.brisadex.myboss", notifications.getStringExtra(Settings.EXTRA_APP_PACKAGE))

        // The match is exact, so the uppercase screen heading does not count as this row.
        compose.tap("Settings")
        val app = nextStartedActivity()!!
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, app.action)
        // App details settings are addressed by a package: URI, not by an extra.
        assertEquals("package:com.brisadex.myboss", app.dataString)
    }

    @Test
    fun contactMessageIsSentToTheExternalApiAndTheSuccessAlertReturns() {
        openSettings()
        compose.tap("Contact")
        // The contact form has one text field, the only node with a set-text action.
        compose.onNode(hasSetTextAction()).performTextInput("The canteen app is great")
        compose.tap("Send")
        compose.waitText("Thank you, your message has been sent.")
        compose.onNodeWithText("OK").performClick()
        // OK closes the alert and returns to the settings screen.
        compose.waitText("LEGAL")

        // The local server keeps the posted contact requests as JSON; this takes the first one.
        val sent = JSONArray(backend.server.dataJson("contactRequests")).getJSONObject(0)
        assertEquals("local-user-1", sent.getString("user_id"))
        // The typed text is followed by a dashed separator and a device block that begins with the
        // OS name.
        assertTrue(sent.getString("message").startsWith("The canteen app is great\n\n-----------\nOS: Android "))
    }

    @Test
    fun blankMessageCannotBeSentAndAFailureShowsTheSnackbar() {
        openSettings()
        compose.tap("Contact")
        val field = compose.onNode(hasSetTextAction())
        // Text made only of spaces counts as blank, so Send stays disabled.
        field.performTextInput("   ")
        compose.onNodeWithText("Send").assertIsNotEnabled()

        // Replacement clears the spaces, leaving a non-blank message that enables Send.
        field.performTextReplacement("Hello")
        compose.onNodeWithText("Send").assertIsEnabled()
        // With the server down the send request fails, which must show the snackbar instead of the
        // success alert.
        backend.server.stop()
        compose.tap("Send")
        compose.waitText("Sending failed. Please try again.")
        assertTrue(compose.onAllNodes(hasText("Thank you, your message has been sent.")).fetchSemanticsNodes().isEmpty())
    }
}
