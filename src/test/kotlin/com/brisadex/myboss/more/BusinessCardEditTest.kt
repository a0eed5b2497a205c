package com.brisadex.myboss.more

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import com.brisadex.myboss.LocalBackend
import com.brisadex.myboss.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class BusinessCardEditTest {
    private val backend = LocalBackend(signedIn = true)
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    private fun openEdit() {
        compose.openMoreTab()
        compose.tap("BUSINESS CARD")
        compose.waitText("Customize business card")
        compose.tap("Customize business card")
        compose.waitText("Show my profile picture")
    }

    /** The top bar's second button: the check mark that validates and saves. */
    private fun save() =
        compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))[1].performClick()

    /** Back on the card, reloaded: the text shows as card text, not in an edit field. */
    private fun waitForCardText(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodes(hasText(text) and !hasSetTextAction()).fetchSemanticsNodes().isNotEmpty()
    }

    private fun field(value: String) = storedCardField(backend.server.dataJson("businessCards"), value)

    @Test
    fun editedFieldsSwitchesAndPhotoPermissionAreSavedAndTheCardReturns() {
        openEdit()
        compose.onNode(hasSetTextAction() and hasText("Product Owner")).performScrollTo().performTextReplacement("Team Lead")
        compose.switchOf("Department").performClick()
        compose.onNodeWithText("Mobile phone").performScrollTo()
        compose.tap("Select an option")
        compose.onNodeWithText("+49 170 0000000").performClick()
        compose.switchOf("Show my profile picture").performClick()
        save()

        waitForCardText("Team Lead")
        assertEquals("Team Lead", field("Position").getString("fieldValue"))
        assertFalse(field("Department").getBoolean("selected"))
        assertEquals(true, field("MobilePhone").getJSONArray("fieldValue").getJSONObject(0).getBoolean("selected"))
        assertFalse(field("ProfilePicturePermission").getBoolean("fieldValue"))

        // The permission switch starts from what was saved.
        compose.tap("Customize business card")
        compose.waitText("Show my profile picture")
        assertEquals(ToggleableState.Off, toggleState(compose.switchOf("Show my profile picture")))
    }

    @Test
    fun aProfileLinkThatIsNoUrlShowsTheErrorAndNothingIsSaved() {
        openEdit()
        compose.onNode(hasSetTextAction() and hasText("Link to your Xing profile")).performScrollTo().performTextReplacement("alex-local")
        save()
        compose.waitText("Invalid Xing")
        compose.onNodeWithText("OK").performClick()
        compose.onNodeWithText("Show my profile picture").assertExists()
        assertEquals("", field("Xing").getString("fieldValue"))
    }

    @Test
    fun resetRestoresTheCardFromTheDirectory() {
        (URL(BASE + "external/businesscard").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("Authorization", "Bearer local-token:local-user-1")
            outputStream.use { it.write("""{"Position":{"value":"Interim","selected":true}}""".toByteArray()) }
            assertEquals(200, responseCode)
        }
        compose.openMoreTab()
        compose.tap("BUSINESS CARD")
        compose.waitText("Interim")
        compose.tap("Customize business card")
        compose.waitText("RESET")
        compose.tap("RESET")

        waitForCardText("Product Owner")
        assertEquals("Product Owner", field("Position").getString("fieldValue"))
    }
}
