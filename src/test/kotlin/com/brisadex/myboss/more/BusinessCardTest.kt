/*
 * Robolectric tests that start MainActivity against a signed-in LocalBackend, open the business
 * card from the More tab, and check what leaves the app as started intents. The RuleChain makes
 * the backend the outer rule, so JUnit starts it before the activity launches and stops it only
 * after the activity is torn down. One test follows the microsite link and the QR share sheet. The
 * other reads the shared vCard back through the FileProvider and checks it line by line.
 */
package com.brisadex.myboss.more

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.brisadex.myboss.LocalBackend
import com.brisadex.myboss.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BusinessCardTest {
    private val backend = LocalBackend(signedIn = true)
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    /**
     * Expected last path segment of the microsite URL; it must match the card the backend serves.
     */
    private val guid = "5b7c1e2a-0001-4c1a-9a51-000000000001"

    /**
     * Waits for the job title so the card's data has loaded before any test looks at it.
     */
    private fun openCard() {
        compose.openMoreTab()
        compose.tap("BUSINESS CARD")
        compose.waitText("Product Owner")
    }

    @Test
    fun cardPreviewOpensTheMicrositeAndItsQrSheet() {
        openCard()
        compose.onNodeWithText("BRISADEX AG").assertExists()
        compose.onNodeWithText("Digital Workplace").assertExists()

        compose.tap("Show my microsite")
        // Robolectric records started activities instead of running them, so this pops the browser
        // intent; the !! fails the test when nothing was started.
        assertEquals("https://businesscard.example/$guid", nextStartedActivity()!!.dataString)

        compose.tap("Share my microsite")
        // The user's name in capitals appears once the QR sheet is shown.
        compose.waitText("ALEX LOCAL")
    }

    @Test
    fun sharingAsVCardSendsTheCheckedFieldsAsAFile() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // On a device getCacheDir() creates the folder; Robolectric leaves that to the caller.
        context.cacheDir.mkdirs()
        openCard()
        // The top bar's second button is the share action.
        compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))[1].performClick()
        compose.onNodeWithText("Business card").performClick()

        val chooser = nextStartedActivity()!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("text/x-vcard", share.type)
        @Suppress("DEPRECATION")
        val uri = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.brisadex.myboss.fileprovider", uri.authority)
        // Read through the FileProvider as the receiving app would (left open: closing a provider
        // stream fails under Robolectric on Java 17 without --add-opens java.base/java.io).
        val vcard = context.contentResolver.openInputStream(uri)!!.readBytes().decodeToString()

        // Matching whole lines means each field must be its own vCard line; the escaped comma in
        // ADR follows vCard's escaping of commas.
        val lines = vcard.lines()
        listOf(
            "N:Local;Alex", "ORG:BRISADEX AG", "EMAIL:alex.local@localhost", "TEL:+49 7123 0000-100",
            "URL:https://www.example.com", "URL:https://www.linkedin.com/in/alex-local",
            "NOTE:Product Owner Digital Workplace", "ADR:;;Example Street 1\\, 72555 Metzingen",
        ).forEach { assertTrue(vcard, it in lines) }
        // Switched off on the card: the mobile number stays out.
        assertFalse(vcard, vcard.contains("+49 170"))
    }
}
