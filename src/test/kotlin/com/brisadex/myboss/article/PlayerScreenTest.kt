package com.brisadex.myboss.article

import android.content.pm.ActivityInfo
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.media3.ui.PlayerView
import com.brisadex.myboss.LocalBackend
import com.brisadex.myboss.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PlayerScreenTest {
    private val backend = LocalBackend(signedIn = true)
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    private fun playerView() = compose.activity.views().filterIsInstance<PlayerView>().singleOrNull()

    @Test
    fun mainVideoOpensThePlayerWhichReturnsInPortrait() {
        compose.openCeoArticle("A message from the CEO")
        compose.clickNode(compose.untitledClickables().first())

        compose.waitForNoText("A message from the CEO")
        val uri = playerView()!!.player!!.currentMediaItem!!.localConfiguration!!.uri.toString()
        assertEquals("http://localhost:8765/var/assets/videos/ceo-message.mp4", uri)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR, compose.activity.requestedOrientation)

        // A tap on the video shows the controls, another hides them.
        compose.clickNode(compose.untitledClickables(belowY = 0f).first())
        compose.onNodeWithContentDescription("Play/Pause").assertExists()

        RuntimeEnvironment.setQualifiers("+land")
        compose.activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, compose.activity.requestedOrientation)
        compose.waitForText("A message from the CEO")
    }
}
