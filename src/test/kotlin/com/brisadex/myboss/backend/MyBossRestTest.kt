package com.brisadex.myboss.backend

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.os.Looper
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.brisadex.myboss.LocalBackend
import com.brisadex.myboss.R
import com.brisadex.myboss.models.EmojisWrapper
import com.brisadex.myboss.models.EmojisWrapper.EmojiType
import com.brisadex.myboss.models.GIF
import com.brisadex.myboss.models.MentionSuggestion
import com.brisadex.myboss.ui.shared.MentionTextFieldState
import com.google.gson.JsonParser
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import java.util.Locale
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

private const val ME = "local-user-1"
private const val ARTICLE = "8101"

/** The MyBoss REST writes through RestRepository, each read back through the app's own queries. */
@RunWith(RobolectricTestRunner::class)
class MyBossRestTest {
    @get:Rule
    val backend = LocalBackend()

    @get:Rule
    val files = TemporaryFolder()

    private val app by lazy { AppRepositories() }

    private suspend fun article() = app.graph.loadArticle(ARTICLE, "en").ok()
    private suspend fun gallery() = app.graph.loadGallery(ARTICLE).ok()
    private fun EmojisWrapper.of(type: EmojiType) = getEmojiMapping().single { it.type == type }

    private suspend fun like(emojis: EmojisWrapper, type: EmojiType, previous: Int = -1, comment: String? = null, item: String? = null) =
        app.rest.postLike(ARTICLE, emojis.of(type), emojis, previous, item, comment, {}, {})

    private fun textField(text: String, vararg mentions: MentionSuggestion) =
        MentionTextFieldState(app.context, { _, _ -> }, {}).apply {
            mentions.forEach {
                textFieldValue = TextFieldValue(textFieldValue.text + "@", TextRange(textFieldValue.text.length + 1))
                onMentionClicked(it)
            }
            textFieldValue = TextFieldValue(textFieldValue.text + text)
        }.also {
            // Let Compose's main-thread dispatcher take the state writes, as it would in the app;
            // left pending, they would stall Compose in later tests of this JVM.
            shadowOf(Looper.getMainLooper()).idle()
        }

    @Test
    fun reactionsChangeTheCountersTheNextReadShows() = runBlocking {
        val before = article()
        val rockets = before.articleEmojis.of(EmojiType.ROCKET).amount
        val comment = before.comments!!.single { it.commentId == "9001" }
        val item = gallery().single { it.id == "7001" }

        like(before.articleEmojis, EmojiType.ROCKET).ok()
        like(comment.emojiWrapper, EmojiType.LOVE, comment = "9001").ok()
        like(item.emojiWrapper, EmojiType.LIKES, item = "7001").ok()

        val after = article()
        assertEquals(rockets + 1, after.articleEmojis.of(EmojiType.ROCKET).amount)
        assertEquals(comment.emojiWrapper.of(EmojiType.LOVE).amount + 1,
            after.comments!!.single { it.commentId == "9001" }.emojiWrapper.of(EmojiType.LOVE).amount)
        assertEquals(item.emojiWrapper.likeEmoji.amount + 1, gallery().single { it.id == "7001" }.emojiWrapper.likeEmoji.amount)

        // Taking the reaction back sends the earlier emoji with is_like 0.
        like(after.articleEmojis, EmojiType.LIKES, previous = EmojiType.ROCKET.ordinal).ok()
        assertEquals(rockets, article().articleEmojis.of(EmojiType.ROCKET).amount)
    }

    @Test
    fun commentsRepliesGifsAndDeletionShowInTheNextRead() = runBlocking {
        val maria = MentionSuggestion("user-2", "maria.berger@localhost", "Maria Berger", "http://localhost:8765/card/5b7c1e2a-0002-4c1a-9a51-000000000002")
        app.rest.postComment(textField("see you there", maria), null, ME, ARTICLE, null).ok()
        val mine = article().comments!!.last()
        assertEquals(listOf("@Maria Berger see you there", ME, "Alex Local"), listOf(mine.originalText, mine.authorUserId, mine.authorName))
        assertEquals("user-2|maria.berger@localhost|http://localhost:8765/card/5b7c1e2a-0002-4c1a-9a51-000000000002|Maria Berger", mine.mentions)

        // A GIF reply, and a comment on a gallery item, which the gallery shows under its item.
        app.rest.postComment(null, GIF("4402", "var/assets/gifs/thumbs-up.gif", 1f), ME, ARTICLE, null, replyId = mine.commentId).ok()
        app.rest.postComment(textField("Nice booth"), null, ME, ARTICLE, "7004").ok()
        val reply = article().comments!!.last()
        assertEquals(listOf("asset_4402", mine.commentId), listOf(reply.originalText, reply.replyToCommentId))
        assertEquals(listOf("Nice booth"), gallery().single { it.id == "7004" }.comments.map { it.originalText })

        // Deleting one's own comment takes its replies with it; another's comment stays.
        app.rest.deleteComment(ME, ARTICLE, mine.commentId, null).ok()
        assertTrue(app.rest.deleteComment(ME, ARTICLE, "9001", null).isError())
        assertEquals(listOf("9001", "9002", "9003", "9004"), article().comments!!.map { it.commentId })
    }

    @Test
    fun pollVoteAndImpressionsCount() = runBlocking {
        val poll = article().pollData
        app.rest.sendPoll(poll.options.filter { it.answer == "Strategy" }, ARTICLE).ok()
        val after = article().pollData
        assertEquals(poll.options.map { it.votes!! + if (it.answer == "Strategy") 1 else 0 }, after.options.map { it.votes })
        assertEquals(listOf(36.4, 45.5, 18.2), after.options.map { it.percent })
        assertTrue(after.alreadyVoted)

        suspend fun impressions() = app.graph.loadArticlePreviews(true, "ceo", 10, 0, null).ok().single { it.id == ARTICLE }.amountOfImpressions
        val seen = impressions()
        app.rest.logImpression(ARTICLE)
        app.rest.logImpression(ARTICLE)
        assertEquals(seen + 2, impressions())
    }

    @Test
    fun uploadedPhotoJoinsTheGalleryAndOnlyOwnItemsCanBeDeleted() = runBlocking {
        val photo = files.newFile("offsite.png")
        ImageIO.write(BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB), "png", photo)
        app.rest.uploadUserGallery(photo, "image/png", ARTICLE, ME, textField("Team photo")).ok()

        val item = gallery().first()
        assertEquals(listOf("Team photo", "Alex Local", ME), listOf(item.message, item.uploader, item.uploaderId))
        assertEquals(1.5f, item.aspectRatio!!, 0.001f)
        assertTrue(URL("http://localhost:8765/" + item.url).readBytes().contentEquals(photo.readBytes()))

        app.rest.deleteGalleryItem(ME, ARTICLE, item.id).ok()
        assertTrue(app.rest.deleteGalleryItem(ME, ARTICLE, "7001").isError())
        assertEquals(listOf("7004", "7003", "7002", "7001"), gallery().map { it.id })
    }

    @Test
    fun pushTokenAndUserAreStored() = runBlocking {
        app.rest.sendPushToken(ME, "push-token-1", "Alex L.")
        val me = JsonParser.parseString(backend.server.dataJson("users")).asJsonArray
            .map { it.asJsonObject }.single { it.get("id").asString == ME }
        assertEquals("push-token-1", me.getAsJsonArray("pushTokens").single().asString)
        assertEquals(listOf("Alex L.", Locale.getDefault().country), listOf(me.get("displayName").asString, me.get("country").asString))
    }

    @Test
    fun aWrongApiKeyIsRefused() = runBlocking {
        val wrongKey = object : ContextWrapper(app.context) {
            override fun getResources(): Resources = object : Resources(baseContext.assets, baseContext.resources.displayMetrics, baseContext.resources.configuration) {
                override fun getString(id: Int): String = if (id == R.string.API_ACCESS_TOKEN) "wrong-key" else super.getString(id)
            }
        }
        val refused = app.restRepository(wrongKey)
        assertTrue(refused.loadMainConfig().isError())
        assertNull(app.preferences.getConfig())
        val likes = article().articleEmojis
        assertTrue(refused.postLike(ARTICLE, likes.likeEmoji, likes, -1, null, null, {}, {}).isError())
        assertEquals(likes.likeEmoji.amount, article().articleEmojis.likeEmoji.amount)

        app.rest.loadMainConfig().ok()
        assertTrue(app.preferences.getConfig() != null)
    }
}
