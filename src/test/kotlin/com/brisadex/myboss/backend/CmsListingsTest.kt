package com.brisadex.myboss.backend

import com.brisadex.myboss.LocalBackend
import com.brisadex.myboss.models.SocialWallDetailItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The CMS GraphQL listings no screen test reads yet, through GraphQLRepository. */
@RunWith(RobolectricTestRunner::class)
class CmsListingsTest {
    @get:Rule
    val backend = LocalBackend()

    private val app by lazy { AppRepositories() }

    @Test
    fun gifsAreTheGifFolderSortedByFileName() = runBlocking {
        app.graph.loadGifs().ok()
        val gifs = app.preferences.getGifs()!!
        // applause, party, thumbs-up, wow
        assertEquals(listOf("4401", "4403", "4402", "4404"), gifs.map { it.id })
        assertEquals("var/assets/gifs/applause.gif", gifs[0].path)
        assertEquals(240f / 180f, gifs[0].width, 0.001f)
    }

    @Test
    fun previewsFollowLoginTagSearchPagingDebugAndLanguage() = runBlocking {
        val g = app.graph
        // Logged in with tag ceo: published articles tagged ceo (one also global), newest first, ten a page.
        val page1 = g.loadArticlePreviews(true, "ceo", 10, 0, null).ok()
        assertEquals((8101..8110).map { "$it" }, page1.map { it.id })
        assertEquals(listOf("8204", "8111"), g.loadArticlePreviews(true, "ceo", 10, 10, null).ok().map { it.id })
        assertTrue(g.loadArticlePreviews(true, "ceo", 10, 20, null).ok().isEmpty())
        with(page1.first()) {
            assertEquals(listOf(4, 4, 321, 12), listOf(amountOfComments, amountOfUserGalleryItems, amountOfImpressions, emojisWrapper.likeEmoji.amount))
            assertEquals("05.02.2025", date)
        }

        // Logged out: the public articles only, whatever the tag.
        assertEquals(listOf("8301", "8302", "8304"), g.loadArticlePreviews(false, "ceo", 10, 0, null).ok().map { it.id })
        // A search replaces the tag and looks through the texts in lower case.
        assertEquals(listOf("8201"), g.loadArticlePreviews(true, "ceo", 10, 0, "MARATHON").ok().map { it.id })

        // Debug mode asks for unpublished articles too.
        app.preferences.setDebug(true)
        val debug = g.loadArticlePreviews(true, "ceo", 10, 0, null).ok()
        assertEquals("8112", debug.first().id)
        assertFalse(debug.first().isPublished)

        app.preferences.setLanguage("de")
        assertEquals("Laufteam beim Stadtmarathon", g.loadArticlePreviews(true, null, 10, 0, "stadtmarathon").ok().single().title)
    }

    @Test
    fun socialWallShowsGalleriesOfInternalArticlesAndPagesOneArticleAtATime() = runBlocking {
        val g = app.graph
        val wall = g.loadSocialWall().ok()
        assertEquals(listOf("4603", "4602", "4610", "4601", "4605", "4611", "4604", "4606"), wall.map { it.id })
        assertEquals(listOf(0, 0, 0, 0, 1, 1, 1, 2), wall.map { it.articleIndex })
        val video = wall[2]
        assertEquals("video", video.type)
        assertTrue(video.assetUrl.endsWith(".mp4") && video.thumbnailUrl!!.endsWith(".png"))
        // The home teaser takes whole articles until it has six items.
        assertEquals(7, g.loadHomeSocialWall().ok().size)

        val first = g.loadSocialWallDetail(0).ok()!!
        assertEquals("Town hall: our strategy for 2025", (first[0] as SocialWallDetailItem.Title).title)
        assertEquals(listOf("7004", "7003", "7002", "7001"), first.drop(1).map { (it as SocialWallDetailItem.Media).id })
        assertEquals("8124", (g.loadSocialWallDetail(2).ok()!![0] as SocialWallDetailItem.Title).articleId)
        // An empty page ends the pager.
        assertNull(g.loadSocialWallDetail(3).ok())
    }

    @Test
    fun audiobooksListThePublishedBooksInTheLanguageAndTheLinks() = runBlocking {
        val g = app.graph
        assertEquals(mapOf("8501" to "Leading Through Change", "8502" to "The Customer Journey"), g.loadAudioBooks().ok())
        app.preferences.setLanguage("de")
        assertEquals("Führen im Wandel", g.loadAudioBooks().ok()["8501"])

        val book = g.loadAudioBook("8502").ok()
        assertEquals("The Customer Journey", book.title)
        assertEquals("var/assets/audiobooks/customer-journey.mp3", book.audioUrl)
        assertEquals("var/tmp/thumbnails/header/audiobooks/customer-journey-cover.png", book.fullPathHeaderUrl)
        assertTrue(g.loadAudioBook("8999").isError())

        // The app asks with published = false, which lists unpublished links too.
        val links = g.loadDynamicLinks().ok()
        assertEquals(listOf("How audiobooks work", "Suggest an audiobook", "Draft link"), links.map { it.title })
        assertEquals("http://localhost:8765/pages/audiobooks/request", links[1].url)
    }
}
