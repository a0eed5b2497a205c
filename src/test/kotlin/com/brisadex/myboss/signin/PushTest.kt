/*
 * Robolectric tests of push handling, with LocalBackend as the outer rule so it is up before any
 * activity starts. PushTest feeds a data message straight into MessagingService, takes the intent
 * wrapped in the one notification it posts, and hands that intent to the already running activity
 * through onNewIntent, as a singleTask launch would. PushLaunchTest instead starts MainActivity
 * cold with the push data as intent extras; it uses an empty compose rule because ActivityScenario
 * launches the activity itself.
 */
package com.brisadex.myboss.signin

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.brisadex.myboss.LocalBackend
import com.brisadex.myboss.MainActivity
import com.brisadex.myboss.utils.MessagingService
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

private const val TITLE = "Town hall: our strategy for 2025"

/** A push message posts a notification; its tap reaches the running, singleTask activity. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val backend = LocalBackend()
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    @Test
    fun notificationTapOpensArticle() {
        // Home must be showing, so the activity is running, before the push arrives.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Log in").fetchSemanticsNodes().isNotEmpty() }
        // setupService builds the service and runs its onCreate before the message is handled.
        Robolectric.setupService(MessagingService::class.java).onMessageReceived(
            RemoteMessage.Builder("app@fcm").setData(mapOf("type" to "article", "article_id" to "8101")).build()
        )
        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java)
        // single() fails the test unless exactly one notification was posted.
        val notification = shadowOf(manager).allNotifications.single()
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals("https://app.portal.example/article/home/8101", tap.dataString)

        compose.activityRule.scenario.onActivity {
            // Intent(tap) copies the saved intent, so the one held by the notification is not
            // changed.
            InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(it, Intent(tap))
        }
        compose.waitUntil(10_000) { compose.onAllNodesWithText(TITLE).fetchSemanticsNodes().isNotEmpty() }
    }
}

/** A start from a notification the system showed carries the push data as extras. */
@RunWith(RobolectricTestRunner::class)
class PushLaunchTest {
    private val backend = LocalBackend()
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    // For type "gallery" comment_id names the gallery item; the gallery opens scrolled to it (the
    // last item, which an unscrolled gallery would not compose).
    @Test
    fun launchWithGalleryExtrasOpensGalleryItem() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val launch = Intent(context, MainActivity::class.java)
            .putExtra("type", "gallery").putExtra("article_id", "8101").putExtra("comment_id", "7001")
        // use closes the scenario when the wait ends or fails.
        ActivityScenario.launch<MainActivity>(launch).use {
            compose.waitUntil(15_000) {
                compose.onAllNodesWithText("Team offsite in Metzingen", substring = true).fetchSemanticsNodes().isNotEmpty()
            }
        }
    }
}
