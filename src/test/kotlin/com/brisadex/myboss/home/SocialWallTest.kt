package com.brisadex.myboss.home

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotDisplayed
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTextInput
import com.brisadex.myboss.LocalBackend
import com.brisadex.myboss.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.ByteArrayInputStream

/** The social wall of the signed-in account: the grid, its detail at the tapped item, uploads. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class SocialWallTest {
    private val backend = LocalBackend(signedIn = true)
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    /** Opens the wall from the Home tab's teaser and waits for its [cells] media. */
    private fun openWall(cells: Int = 8) {
        compose.waitForText("Show the social wall")
        compose.onNodeWithText("Show the social wall").performScrollTo().performClick()
        compose.waitUntil(10_000) { compose.iconsInList().fetchSemanticsNodes().size == cells }
    }

    @Test
    fun tapOpensTheDetailAtThatItem() {
        openWall()
        // The sixth cell is the second medium of the second article: the video "Kilometre 30".
        compose.iconsInList()[5].performClick()
        compose.waitForText("Kilometre 30")
        compose.onNodeWithText("Kilometre 30").assertIsDisplayed()
        compose.onNodeWithText("Finish line!").assertIsNotDisplayed()
    }

    @Test
    fun uploadFromAnArticleTitleRowReloadsTheDetailAndTheWall() {
        openWall()
        compose.iconsInList()[0].performClick()
        compose.waitForText("Our booth at the fair")
        compose.onNode(hasScrollToIndexAction()).performScrollToIndex(0)
        compose.onNodeWithText("TOWN HALL: OUR STRATEGY FOR 2025").assertIsDisplayed()
        // The add icon on the title row opens the upload for that article.
        compose.iconsInList()[0].performClick()
        compose.waitForText("MESSAGE")
        compose.onNodeWithText("MESSAGE").assertExists()
        compose.onNode(hasSetTextAction()).performTextInput("From the test run")
        pickVideo()
        compose.onNodeWithText("UPLOAD").performClick()
        compose.waitForText("From the test run", timeout = 10_000)
        compose.pressBack()
        compose.waitUntil(10_000) { compose.iconsInList().fetchSemanticsNodes().size == 9 }
    }

    /** Taps the empty preview and answers the media picker it starts with a short video. */
    private fun pickVideo() {
        Robolectric.setupContentProvider(VideoProvider::class.java, "com.brisadex.myboss.test.media")
        val uri = Uri.parse("content://com.brisadex.myboss.test.media/clip.mp4")
        shadowOf(compose.activity.contentResolver).registerInputStreamSupplier(uri) { ByteArrayInputStream(ByteArray(64) { it.toByte() }) }
        val preview = compose.onAllNodes(hasClickAction() and hasText("", substring = true).not())
            .fetchSemanticsNodes().single { it.size.height > 200 }.id
        compose.onNode(SemanticsMatcher("the empty preview") { it.id == preview }).performClick()
        compose.waitForIdle()
        val picker = shadowOf(compose.activity).nextStartedActivityForResult
        compose.runOnUiThread {
            shadowOf(compose.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        }
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("UPLOAD") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
    }

    /** Stands for the system's media provider: it names the picked file's type. */
    class VideoProvider : ContentProvider() {
        override fun onCreate() = true
        override fun getType(uri: Uri) = "video/mp4"
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }
}
