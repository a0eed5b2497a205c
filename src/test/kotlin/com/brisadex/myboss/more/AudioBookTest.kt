package com.brisadex.myboss.more

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import com.brisadex.myboss.LocalBackend
import com.brisadex.myboss.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AudioBookTest {
    private val backend = LocalBackend(signedIn = true)
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    private val slider = SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)
    private fun progress() = compose.onNode(slider).fetchSemanticsNode().config[SemanticsProperties.ProgressBarRangeInfo]

    private fun texts(v: View): List<String> = (v as? TextView)?.let { listOf(it.text.toString()) }
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }.orEmpty()

    @Test
    fun listOpensThePlayerAndDynamicLinksOpenTheBrowser() {
        compose.openMoreTab()
        compose.tap("AUDIOBOOKS")
        compose.waitText("THE CUSTOMER JOURNEY")
        compose.waitText("SUGGEST AN AUDIOBOOK")
        compose.tap("HOW AUDIOBOOKS WORK")
        assertEquals("https://localhost:8765/pages/audiobooks/help", nextStartedActivity()!!.dataString)

        compose.tap("LEADING THROUGH CHANGE")
        compose.waitText("LEADING THROUGH CHANGE")
        compose.waitUntil(10_000) { "Six short episodes on leadership." in texts(compose.activity.window.decorView) }
        // The duration comes from the audio file the server holds.
        compose.waitUntil(10_000) { compose.onAllNodes(slider).fetchSemanticsNodes().isNotEmpty() && progress().range.endInclusive > 0f }

        // While the player buffers it shows a spinner in place of the play button.
        compose.waitUntil(10_000) { compose.onAllNodes(hasContentDescription("Play/Pause")).fetchSemanticsNodes().isNotEmpty() }
        // Play and pause (playback itself does not advance under Robolectric's frozen clock), then seek.
        compose.onNodeWithContentDescription("Play/Pause").performClick()
        compose.onNodeWithContentDescription("Play/Pause").performClick()
        compose.onNode(slider).performSemanticsAction(SemanticsActions.SetProgress) { it(500f) }
        compose.waitUntil(5_000) { progress().current == 500f }
    }
}
