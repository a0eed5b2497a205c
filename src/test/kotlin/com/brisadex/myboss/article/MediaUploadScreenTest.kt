/*
 * Uploads a picked photo from the gallery and a picked video from the article, each with a message
 * that mentions a user. It then checks the upload form and what the backend stored. The photo
 * picker is answered through Robolectric's activity shadow with a content URI from
 * PickedMediaProvider, which is registered before each test. uploaded then reads the newest stored
 * gallery item.
 */
package com.brisadex.myboss.article

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Base64
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.media3.ui.PlayerView
import com.brisadex.myboss.LocalBackend
import com.brisadex.myboss.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MediaUploadScreenTest {
    private val backend = LocalBackend(signedIn = true)
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    /**
     * Bytes handed to the picker as photo.png; the stored item must carry image/png.
     */
    private val png = Base64.decode(
        "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==",
        Base64.DEFAULT
    )

    @Before
    fun registerPicker() {
        // Registered under its authority so that the URIs pick returns can be read by the app.
        Robolectric.setupContentProvider(PickedMediaProvider::class.java, PickedMediaProvider.AUTHORITY)
    }

    /** Taps the empty preview, which opens the photo picker, and answers it with [uri]. */
    private fun pick(uri: Uri) {
        compose.clickNode(compose.untitledClickables().first { it.boundsInRoot.height > 100f })
        val shadow = shadowOf(compose.activity)
        // The tap starts an activity for result. Answering that same intent with RESULT_OK and the
        // URI as data hands the file to the form.
        val request = shadow.nextStartedActivityForResult
        shadow.receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    private fun writeMessageWithMention() {
        // onNode needs exactly one text field on screen, so the message field must be the form's
        // only one.
        compose.onNode(hasSetTextAction()).performScrollTo().performTextInput("With @Lia")
        compose.waitForText("liam.chen@localhost")
        compose.onNodeWithText("Liam Chen").performClick()
        compose.onNode(hasSetTextAction()).performTextInput("today")
    }

    private fun countsBesideLikes(): List<String> {
        // The y of the likes count, 28, fixes the row. Every text node at exactly that y is read
        // left to right, and the empty substring matches any node with text.
        val likes = compose.onNode(hasText("28")).fetchSemanticsNode().positionInRoot.y
        return compose.onAllNodes(hasText("", substring = true)).fetchSemanticsNodes()
            .filter { it.positionInRoot.y == likes }.sortedBy { it.positionInRoot.x }
            .map { it.config[androidx.compose.ui.semantics.SemanticsProperties.Text].first().text }
    }

    /**
     * Stored gallery items come newest first, so the first one is the upload.
     */
    private fun uploaded() = storedGalleryItems(8101).first()

    @Test
    fun uploadsAPhotoFromTheGalleryWhichReloadsAtTheTop() {
        compose.openGallery()
        compose.onAllNodes(hasScrollToNodeAction()).onFirst()
            .performScrollToNode(hasText("Team offsite in Metzingen"))
        // The upload button is the untitled clickable in the top 56 px, right of x 200.
        compose.clickNode(compose.untitledClickables(belowY = 0f).first { it.positionInRoot.y < 56f && it.positionInRoot.x > 200f })

        pick(PickedMediaProvider.pick(compose.activity, "photo.png", png))
        // Waits until no untitled clickable is exactly 300 px tall before the message is typed.
        compose.waitUntil(5_000) { compose.untitledClickables().none { it.boundsInRoot.height == 300f } }
        writeMessageWithMention()
        compose.onNodeWithText("UPLOAD").performScrollTo().performClick()

        compose.waitForText("With @Liam Chen today")
        // The uploaded message must be on screen without scrolling, because the reload puts it at
        // the top.
        compose.onNodeWithText("With @Liam Chen today").assertIsDisplayed()
        assertEquals("With @Liam Chen today", uploaded()["message"])
        assertEquals("user-5|liam.chen@localhost|http://localhost:8765/card/5b7c1e2a-0005-4c1a-9a51-000000000005|Liam Chen", uploaded()["mention_ids"])
        assertEquals("image/png", uploaded()["mimetype"])
    }

    @Test
    fun uploadsAVideoFromTheArticleWhichReloads() {
        compose.openCeoArticle()
        compose.onNodeWithText("UPLOAD PHOTO OR VIDEO").performScrollTo().performClick()
        compose.waitForText("MESSAGE")

        // 2048 bytes that count up and wrap at 256, so byte 300 is 44.
        pick(PickedMediaProvider.pick(compose.activity, "clip.mp4", ByteArray(2048) { it.toByte() }))
        compose.waitUntil(5_000) {
            // Waits until a PlayerView has a current media item, that is, it has loaded the picked
            // clip.
            compose.activity.views().filterIsInstance<PlayerView>().any { it.player?.currentMediaItem != null }
        }
        // The preview's controls come with a tap on the video.
        compose.clickNode(compose.untitledClickables().first { it.boundsInRoot.height > 100f })
        compose.onNodeWithContentDescription("Play/Pause").assertExists()
        writeMessageWithMention()
        compose.onNodeWithText("UPLOAD").performScrollTo().performClick()

        compose.waitForText(TOWN_HALL)
        // The article shows again after the upload, and the backend then holds five gallery items,
        // the newest of them a video.
        compose.waitUntil(5_000) { storedGalleryItems(8101).size == 5 }
        assertEquals("video/mp4", uploaded()["mimetype"])
        // The reloaded article counts five gallery items beside its likes and comments.
        compose.waitUntil(5_000) { countsBesideLikes() == listOf("28", "4", "5") }
    }
}
