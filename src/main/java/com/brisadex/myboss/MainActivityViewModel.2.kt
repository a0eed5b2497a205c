/*
 * Holds the main screen's article lists, app config, translations and chosen poll answer, and
 * sends comment, like, poll and translation requests. Article pages come from a GraphQL query and
 * are appended to one of two LiveData lists. Config and translations come from suspend HTTP calls
 * run in viewModelScope. Load failures are not thrown to the UI; each one is sent as a
 * FailedToLoad event over a channel exposed as a flow. Comment, like and poll calls are queued
 * with Retrofit callbacks, and postPoll sends the answer that onPollAnswerSelected stored earlier.
 */
package com.brisadex.myboss

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo.coroutines.await
import com.apollographql.apollo.exception.ApolloException
import com.brisadex.myboss.api.graphqlClient
import com.brisadex.myboss.api.httpClient
import com.brisadex.myboss.api.translateClient
import com.brisadex.myboss.api.DeleteCommentService
import com.brisadex.myboss.api.GetConfigService
import com.brisadex.myboss.api.PostCommentService
import com.brisadex.myboss.api.PostLikeService
import com.brisadex.myboss.api.PostPollService
import com.brisadex.myboss.api.PostTranslationService
import com.brisadex.myboss.general.DataManager
import com.brisadex.myboss.models.Article
import com.brisadex.myboss.models.ArticlePollAnswer
import com.brisadex.myboss.models.Config
import com.brisadex.myboss.models.PostResponse
import com.brisadex.myboss.models.TranslateRequestObject
import com.brisadex.myboss.models.TranslateResponse
import com.brisadex.myboss.ui.LoadingState
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The LiveData fields hold state the UI observes, while the channels carry one-off load failures.
 */
class MainActivityViewModel : ViewModel() {

    /**
     * Both lists start empty rather than null, so the plus appends in loadArticles always have a
     * list to extend. articles gets every page whose tag is not "global".
     */
    val articles = MutableLiveData(listOf<Article>())
    /**
     * Receives only pages loaded with the tag "global".
     */
    val globalArticles = MutableLiveData(listOf<Article>())
    val config = MutableLiveData<Config>()
    val translation = MutableLiveData<List<TranslateResponse>>()
    /**
     * Stays null until onPollAnswerSelected runs, and postPoll sends nothing while it is null.
     */
    var answer: String? = null
    /**
     * A Channel built with no arguments has rendezvous capacity, so send suspends until a
     * collector of the matching flow takes the event. receiveAsFlow hands each event to only one
     * collector.
     */
    internal val articlesEventChannel = Channel<LoadingState<List<Article>>>()
    private val configEventChannel =
        Channel<LoadingState<Config>>()
    internal val translationEventChannel = Channel<LoadingState<List<TranslateResponse>>>()
    val articlesEvent = articlesEventChannel.receiveAsFlow()
    val configEvent =
        configEventChannel.receiveAsFlow()

    /**
     * With fromCache false, both lists are cleared first, so the next page replaces what was
     * shown. With the default true, the page is appended, which suits paging by raising after.
     * Clearing happens on the main thread before loadArticles switches to IO.
     */
    fun fetchArticles(language: String, isPublic: Boolean, fromCache: Boolean = true, after: Int = 0, tag: String? = null, searchText: String? = null) {
        viewModelScope.launch {
            if (!fromCache) {
                articles.value = listOf()
                globalArticles.value = listOf()
            }
            loadArticles(
                language, isPublic, after, tag, searchText
            )
        }
    }


    // Escapes backslashes and quotes so user input stays inside its JSON string value
    private fun escapeJson(value: String) = value.replace("\\", "\\\\").replace("\"", "\\\"")

    /**
     * Builds a JSON filter, queries one page of up to 10 articles starting at offset after, and
     * appends the converted results on the main thread.
     */
    private suspend fun loadArticles(language: String, isPublic: Boolean, after: Int = 0, tag: String? = null, searchText: String? = null) {
        withContext(Dispatchers.IO) {
            // With isPublic false, tag "hr" and searchText "pay", the result is
            // {"$and":[{"is_public": false },{"tags":{ "$like": "%hr%" }},{"title":{ "$like":
            // "%pay%" }}]}. The ${'$'} puts a literal dollar sign into the raw string.
            var filter = """{"${'$'}and":[{"is_public": $isPublic }"""
            // The tag clause is added only for non-public listings. On a public request the tag
            // only decides which list receives the results.
            if (tag != null && !isPublic) {
                filter += """,{"tags":{ "${'$'}like": "%${escapeJson(tag)}%" }}"""
            }
            // An empty search string adds no title clause.
            if (searchText != null && searchText.isNotEmpty()) {
                filter += """,{"title":{ "${'$'}like": "%${escapeJson(searchText)}%" }}"""
            }
            filter += "]}"

            // published is sent as the inverse of DataManager.debugEnabled.
            val query = GetArticleListingQuery.builder()
                    .language(language)
                    .published(!DataManager.debugEnabled)
                    .filter(filter)
                    .after(after)
                    .limit(10)
                    .build()
            // On a failed request a FailedToLoad event is sent and neither list is touched.
            val response = try {
                graphqlClient.query(query).await()
            } catch (e: ApolloException) {
                Log.e("Error", e.toString())
                articlesEventChannel.send(LoadingState.FailedToLoad())
                return@withContext
            }
            // Null edges are dropped, and so are edges that Utils.retrieveArticle maps to null. If
            // data or the edge list is null, nothing is appended and no event is sent.
            response.data?.articles()?.edges()?.filterNotNull()
                    ?.mapNotNull { Utils.retrieveArticle(it) }?.let {
                        withContext(Dispatchers.Main) {
                            // The tag "global" routes the page to globalArticles; any other tag,
                            // or none, routes it to articles.
                            if (tag == "global") {
                                // The append runs on the main thread so it reads the current value.
                                globalArticles.value = globalArticles.value?.plus(it)
                            } else {
                                articles.value = articles.value?.plus(it)
                            }
                        }
                    }
        }
    }

    /**
     * Returns the Job so callers can wait for the load or cancel it. The call runs in
     * viewModelScope, so config.value is set on the main thread. A null response leaves the
     * previous config in place.
     */
    fun loadConfig(): Job {
        return viewModelScope.launch {
            val configService = httpClient.create(GetConfigService::class.java)
            try {
                // The language argument is "de" only when the device locale's language is German;
                // every other locale asks for "en".
                val response = configService.getConfig(
                        DataManager.debugEnabled,
                        "4", if (Locale.getDefault().language == "de"){"de"} else{"en"}
                )
                if (response != null) {
                    config.value = response
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                Log.e("Config", Unit.toString())
                Log.e("Request", "/api/config")

                // Any exception from the request or from handling its response becomes one
                // FailedToLoad event on configEvent.
                configEventChannel.send(LoadingState.FailedToLoad())
            }
        }
    }

    /**
     * enqueue returns at once and the callbacks run later. The returned true therefore means only
     * that the call was created and queued without throwing; false means building or queuing the
     * request threw.
     */
    fun postComment(userId: String, comment: String, articleId: Int, replyTo: String? = null): Boolean {
        val postService = httpClient.create(PostCommentService::class.java)
        var resp = ""
        try {
            val call = postService.postComment(userId, comment, articleId, replyTo)
            // These callbacks only log the server's outcome; the caller is given no notice of it.
            call.enqueue(object : Callback<PostResponse> {
                override fun onFailure(call: Call<PostResponse>, t: Throwable) {
                    Log.e("Error post Comment", t.toString())
                }

                override fun onResponse(
                        call: Call<PostResponse>,
                        response: Response<PostResponse>
                ) {
                    Log.e("Success Code", response.code().toString())
                    resp = response.body()?.status.toString()
                }
            })

        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("Error post Comment", Unit.toString())
            return false
        }
        Log.e("Succes", Unit.toString())
        Log.e("Status", resp)
        return true
    }

    /**
     * Follows the same pattern as postComment: true means the delete call was queued, not that the
     * server accepted it.
     */
    fun deleteComment(userId: String, articleId: Int, commentId: String): Boolean {
        val postService = httpClient.create(DeleteCommentService::class.java)
        var resp = ""
        try {
            val call = postService.deleteComment(userId, articleId, commentId)
            call.enqueue(object : Callback<PostResponse> {
                override fun onFailure(call: Call<PostResponse>, t: Throwable) {
                    Log.e("Error deleting Comment", t.toString())
                }

                override fun onResponse(
                        call: Call<PostResponse>,
                        response: Response<PostResponse>
                ) {
                    Log.e("Success Code", response.code().toString())
                    resp = response.body()?.status.toString()
                }
            })

        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("Error deleting Comment", Unit.toString())
            return false
        }
        Log.e("Succes", Unit.toString())
        Log.e("Status", resp)
        return true
    }

    /**
     * Sends the answer stored by onPollAnswerSelected for articleId. Returns false without making
     * a request when no answer has been picked.
     */
    fun postPoll(articleId: Int): Boolean {
        val postService = httpClient.create(PostPollService::class.java)
        if (answer != null) {
            var resp = ""
            try {
                val call = postService.postPoll(articleId, answer!!)
                call.enqueue(object : Callback<PostResponse> {
                    override fun onFailure(call: Call<PostResponse>, t: Throwable) {
                        Log.e("Error post poll", t.toString())

                    }

                    override fun onResponse(
                            call: Call<PostResponse>,
                            response: Response<PostResponse>
                    ) {
                        Log.e("Success Code", response.code().toString())
                        resp = response.body()?.status.toString()
                    }
                })

            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("Error post poll", Unit.toString())
                return false
            }
            Log.e("Succes", Unit.toString())
            Log.e("Status", resp)
            return true
        }
        return false
    }

    /**
     * Follows the same queued-call pattern; commentId and type default to null and are handed to
     * the service as given.
     */
    fun postLike(articleId: String, like: Int, commentId: String? = null, type: String? = null): Boolean {
        val postService = httpClient.create(PostLikeService::class.java)
        var resp = ""
        try {

            val call = postService.postLike(articleId, like, commentId, type)

            call.enqueue(object : Callback<PostResponse> {
                override fun onFailure(call: Call<PostResponse>, t: Throwable) {
                    Log.v("retrofit", "call failed")
                    Log.e("Error post like", t.toString())

                }

                override fun onResponse(
                        call: Call<PostResponse>,
                        response: Response<PostResponse>
                ) {
                    Log.e("Success Code", response.code().toString())
                    resp = response.body()?.status.toString()
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("Error post like", Unit.toString())
            return false
        }
        Log.e("Succes", Unit.toString())
        Log.e("Status", resp)
        return true
    }

    /**
     * Only stores the choice; nothing is sent until postPoll is called.
     */
    fun onPollAnswerSelected(answerItem: ArticlePollAnswer) {
        answer = answerItem.answer
    }

    /**
     * Sends texts in the "html" format from the language from to the language to. Results go to
     * translation, and a failure sends one FailedToLoad on translationEventChannel.
     */
    fun translate(texts: List<TranslateRequestObject>, from: String, to: String): Job {
        return viewModelScope.launch {
            val translateService = translateClient.create(PostTranslationService::class.java)
            try {
                val response = translateService.postTranslation(
                        from,
                        to,
                        "html", texts
                )
                if (response != null) {
                    // postValue hands the value to the main thread, so observers see it after the
                    // current main-thread work finishes.
                    translation.postValue(response)
                }
                println("Translations: $response")
            } catch (ex: Exception) {
                println(ex.cause?.localizedMessage)
                ex.printStackTrace()
                Log.e("Request", "/translate?api-version=3.0")

                translationEventChannel.send(LoadingState.FailedToLoad())
            }
        }
    }
}
