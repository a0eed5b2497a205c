package com.brisadex.myboss.backend

import com.brisadex.myboss.LocalBackend
import com.brisadex.myboss.models.ArticleContentItem
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

/**
 * The External REST API with the bearer token of the signed-in local account, and the translation
 * API, through RestRepository.
 */
@RunWith(RobolectricTestRunner::class)
class ExternalApiTest {
    @get:Rule
    val backend = LocalBackend(signedIn = true)

    private val app by lazy { AppRepositories() }
    private val locale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(locale)

    private fun contactRequests() = JSONArray(backend.server.dataJson("contactRequests"))

    @Test
    fun withoutATokenEveryCallIsAnError() = runBlocking {
        // The sign-in client has not been restored, so there is no token.
        val r = app.rest
        val results = listOf(
            r.loadMentionSuggestions("ma"), r.getMoreMenu(), r.sendContactRequest("Hello"), r.loadMenuPlan(),
            r.loadBusinessCard(), r.resetBusinessCard(), r.updateBusinessCard(JSONObject("""{"Position":{"value":"X","selected":true}}""")),
        )
        assertEquals(List(results.size) { true }, results.map { it.isError() })
        assertEquals(0, contactRequests().length())
    }

    @Test
    fun mentionSearchMatchesNamesAndAddresses() = runBlocking {
        app.restoreSignIn()
        assertEquals(listOf("Jonas Weber", "Maria Berger"), app.rest.loadMentionSuggestions("ber").ok().map { it.displayName })
        val sofia = app.rest.loadMentionSuggestions("sofia.r").ok().single()
        assertEquals(listOf("user-4", "sofia.romano@localhost", "http://localhost:8765/card/5b7c1e2a-0004-4c1a-9a51-000000000004"),
            listOf(sofia.id, sofia.userPrincipalName, sofia.businessCardUrl))
    }

    @Test
    fun contactRequestIsStoredWithTheAppFooter() = runBlocking {
        app.restoreSignIn()
        app.rest.sendContactRequest("Please call me").ok()
        val stored = contactRequests().getJSONObject(0)
        assertEquals("local-user-1", stored.getString("user_id"))
        assertTrue(stored.getString("message").startsWith("Please call me\n\n-----------\nOS: Android "))
    }

    @Test
    fun menuPlanHasBothLanguages() = runBlocking {
        app.restoreSignIn()
        val plan = app.rest.loadMenuPlan().ok()
        assertEquals(listOf("2025-01-06T00:00:00", "2025-01-07T00:00:00", "2025-01-08T00:00:00"), plan.en.metzingen.d19!!.map { it.date })
        assertEquals("http://localhost:8765/var/assets/menuplan/sky-2025-01-07-de.png", plan.de.metzingen.skyTimes!![1].url)
        assertEquals(1, plan.en.additionalInformation.additivesAndAllergens!!.size)
    }

    @Test
    fun businessCardEditsAreReadBackAllOrNothingAndResetRestoresThem() = runBlocking {
        app.restoreSignIn()
        suspend fun field(value: String) = app.rest.loadBusinessCard().ok().fields.single { it.value == value }
        assertEquals("Product Owner", field("Position").fieldValueString)

        app.rest.updateBusinessCard(JSONObject("""{"Position":{"value":"Team Lead","selected":false},
            "Company":{"value":"BRISADEX Retail GmbH","selected":true},"ProfilePicturePermission":false}""")).ok()
        with(field("Position")) { assertEquals(listOf("Team Lead", false), listOf(fieldValueString, selected)) }
        assertEquals("company-retail", field("Company").fieldValueObject!!.single { it.selected == true }.value)
        assertEquals(false, field("ProfilePicturePermission").fieldValueBoolean)

        // An unknown option refuses the whole update; a mandatory field can't be emptied.
        assertTrue(app.rest.updateBusinessCard(JSONObject("""{"Position":{"value":"CTO","selected":true},"Company":{"value":"Nope","selected":true}}""")).isError())
        assertTrue(app.rest.updateBusinessCard(JSONObject("""{"Company":{"value":null,"selected":true}}""")).isError())
        assertEquals("Team Lead", field("Position").fieldValueString)

        app.rest.resetBusinessCard().ok()
        assertEquals(listOf("Product Owner", true), field("Position").let { listOf(it.fieldValueString, it.selected) })
        app.preferences.setLanguage("de")
        assertEquals("Adresse", field("Address").displayName)
    }

    @Test
    fun translationsMapBackByPositionInTheDeviceLanguage() = runBlocking {
        Locale.setDefault(Locale.GERMAN)
        val article = app.graph.loadArticle("8101", "en").ok()
        assertEquals("[de] " + article.comments!![0].originalText, app.rest.translateComment(article.comments!![0]).ok())

        val translated = app.rest.translateArticle(article).ok()
        assertEquals("[de] Town hall: our strategy for 2025", translated.title)
        assertEquals("[de] " + article.galleryTitle, translated.userGalleryTitle)
        val texts = { items: List<ArticleContentItem>? -> items!!.filterIsInstance<ArticleContentItem.Text>().map { it.text } }
        assertEquals(texts(article.content).map { "[de] $it" }, texts(translated.content))
    }
}
