/*
 * Wraps three REST data sources, app preferences and an Azure token provider behind suspend calls,
 * and turns most remote calls into a Resource Success or Error by catching any exception. Calls
 * that go through the external data source first fetch a silent access token on the IO dispatcher
 * and send it as a Bearer header; a missing token returns an Error holding an empty Exception, and
 * no request is made. Some calls also write local state through PreferencesHelper, such as the
 * config, poll votes and viewed articles. Translation calls batch strings into one request and
 * read the results back by position. The impression, push and inbox-delete calls return nothing
 * and only print failures.
 */
package com.brisadex.myboss.repository

import android.content.Context
import android.os.Build
import com.brisadex.myboss.R
import com.brisadex.myboss.dataSource.ExternalRestDataSource
import com.brisadex.myboss.dataSource.MyBossRestDataSource
import com.brisadex.myboss.dataSource.TranslateRestDataSource
import com.brisadex.myboss.models.Article
import com.brisadex.myboss.models.ArticleComment
import com.brisadex.myboss.models.ArticleContentItem
import com.brisadex.myboss.models.ArticlePollOption
import com.brisadex.myboss.models.BusinessCardResponse
import com.brisadex.myboss.models.EmojisWrapper
import com.brisadex.myboss.models.GIF
import com.brisadex.myboss.models.InboxMessage
import com.brisadex.myboss.models.MentionSuggestion
import com.brisadex.myboss.models.MenuPlanResponse
import com.brisadex.myboss.models.MoreMenuItemData
import com.brisadex.myboss.models.TranslatableArticle
import com.brisadex.myboss.models.TranslateRequestObject
import com.brisadex.myboss.ui.shared.MentionTextFieldState
import com.brisadex.myboss.utils.AzureManager
import com.brisadex.myboss.utils.PreferencesHelper
import com.brisadex.myboss.utils.Resource
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Hilt supplies every dependency; the application context is used only to read the string
 * resources that translateArticle sends for translation.
 */
class RestRepository @Inject constructor(
    private val restDataSource: MyBossRestDataSource,
    private val externalRestDataSource: ExternalRestDataSource,
    private val translateRestDataSource: TranslateRestDataSource,
    private val preferencesHelper: PreferencesHelper,
    private val azureManager: AzureManager,
    @ApplicationContext private val context: Context,
) {
    /**
     * Sends the debug flag, a fixed "5" and the stored language, then saves the response before
     * reporting success; if the request throws, setConfig is skipped and any earlier saved config
     * is kept.
     */
    suspend fun loadMainConfig(): Resource<Unit> {
        return try {
            val response = restDataSource.getConfig(
                preferencesHelper.isDebug(),
                "5",
                preferencesHelper.getLanguage()
            )
            preferencesHelper.setConfig(response)
            Resource.Success(Unit)
        } catch (e: Exception) {
            Resource.Error(e)
        }
    }

    /**
     * The callbacks run only after the remote call returns without throwing, so the caller's UI
     * state changes only on success.
     */
    suspend fun postLike(
        articleId: String,
        emoji: EmojisWrapper.Emoji,
        emojisWrapper: EmojisWrapper,
        previouslyLikedType: Int,
        userGalleryItemId: String?,
        commentId: String? = null,
        onAddedLike: () -> Unit,
        onRemovedLike: () -> Unit,
    ): Resource<Unit> {
        return try {
            // A previouslyLikedType of -1 means there is no current reaction, so the new emoji is
            // added. Any other value removes a reaction and sends the text of the previously liked
            // emoji, looked up by type, and the emoji argument is ignored. For example,
            // previouslyLikedType 3 sends isLike 0 and getEmojiText(3), then calls onRemovedLike.
            val isLike = previouslyLikedType == -1
            restDataSource.postLike(
                articleId = articleId,
                isLike = if (isLike) 1 else 0,
                emoji = if (isLike) emoji.text else emojisWrapper.getEmojiText(previouslyLikedType),
                commentId = commentId,
                userGalleryItemId = userGalleryItemId,
            )
            if (previouslyLikedType == -1) {
                onAddedLike()
            } else {
                onRemovedLike()
            }
            Resource.Success(Unit)
        } catch (e: Exception) {
            Resource.Error(e)
        }
    }

    suspend fun loadMentionSuggestions(query: String): Resource<List<MentionSuggestion>> {
        return try {
            // The token is fetched on Dispatchers.IO, and the external mention search runs only
            // when a token is present.
            val accessToken = withContext(Dispatchers.IO) {
                azureManager.getSilentToken()?.accessToken
            }

            if (accessToken == null) {
                return Resource.Error(Exception())
            }

            val mentions = externalRestDataSource.loadAvailableMentionUsers(
                apiKey = "Bearer $accessToken",
                searchString = query,
            )
            Resource.Success(mentions)
        } catch (e: Exception) {
            Resource.Error(e)
        }
    }

    suspend fun deleteComment(
        userId: String,
        articleId: String,
        commentId: String,
        galleryItemId: String?,
    ): Resource<Unit> {
        return try {
            restDataSource.deleteComment(
                userId = userId,
                articleId = articleId,
                commentId = commentId,
                userGalleryItemId = galleryItemId,
            )
            Resource.Success(Unit)
        } catch (e: Exception) {
            Resource.Error(e)
        }
    }

    suspend fun postComment(
        mentionTextFieldState: MentionTextFieldState?,
        gif: GIF?,
        userId: String,
        articleId: String,
        galleryItemId: String?,
        replyId: String? = null,
    ): Resource<Unit> {
        return try {
            // Each mention is serialized as id|userPrincipalName|businessCardUrl|displayName, and
            // entries are joined with ";". For example, two mentions give "a|x|u|A;b|y|v|B". An
            // empty or absent list yields null, so no mentions value is sent.
            val mentions = mentionTextFieldState?.mentions ?: emptyList()
            val mentionsString = if (mentions.isEmpty()) {
                null
            } else {
                mentions.joinToString(";") {
                    "${it.id}|${it.userPrincipalName}|${it.businessCardUrl}|${it.displayName}"
                }
            }
            // A GIF replaces the typed text with "asset_" plus the GIF id, but the mentions string
            // is still sent. With no state and no GIF, the text is an empty string.
            val textToSend = if (gif != null) {
                "asset_${gif.id}"
            } else {
                mentionTextFieldState?.textFieldValue?.text ?: ""
            }

            restDataSource.postComment(
                userId = userId,
                text = textToSend,
                articleId = articleId,
                replyId = replyId,
                mentions = mentionsString,
                userGalleryItemId = galleryItemId,
            )
            Resource.Success(Unit)
        } catch (e: Exception) {
            Resource.Error(e)
        }
    }

    suspend fun translateComment(comment: ArticleComment): Resource<String> {
        return try {
            // The target is the device locale's language, not the language stored in preferences.
            val languageCode = Locale.getDefault().language
            val requestObjects = listOf(
                TranslateRequestObject(comment.originalText),
            )
            val translations = translateRestDataSource.postTranslation(languageCode, requestObjects)

            // An empty response list gives an Error. A response item with no translations gives
            // Success with an empty string.
            val response = translations.firstOrNull()
            if (response != null) {
                val translatedText = response.translations.firstOrNull()?.text ?: ""
                Resource.Success(translatedText)
            } else {
                Resource.Error(Exception())
            }
        } catch (e: Exception) {
            Resource.Error(e)
        }
    }

    suspend fun translateArticle(article: Article): Resource<TranslatableArticle> {
        return try {
            val originalArticle = article.originalArticle
            // Fixed request layout: index 0 is the back-button label, 1 the description, 2 the
            // title, 3 the gallery title and 4 the gallery description. Null fields are sent as
            // empty strings so these positions never shift.
            val translateRequests = mutableListOf(
                TranslateRequestObject(context.getString(R.string.article_translation_button_back)),
                TranslateRequestObject(context.getString(R.string.article_translation_description)),
                TranslateRequestObject(originalArticle.title ?: ""),
                TranslateRequestObject(originalArticle.userGalleryTitle ?: ""),
                TranslateRequestObject(originalArticle.userGalleryDescription ?: ""),
            )
            // One request is appended per Text content item, in content order, including items
            // whose text is null, which are sent as "".
            originalArticle.content?.forEach {
                if (it is ArticleContentItem.Text) {
                    val text = it.text ?: ""
                    translateRequests.add(
                        TranslateRequestObject(text)
                    )
                }
            }

            val languageCode = Locale.getDefault().language
            val translations = translateRestDataSource.postTranslation(languageCode, translateRequests)

            // Text items start after the five fixed request entries
            var i = 0
            val translatedContent = mutableListOf<ArticleContentItem>()
            // The content list is rebuilt in its original order, and non-text items are copied
            // unchanged. The counter i advances for every Text item, even one with null text, so
            // it stays aligned with the requests built above. A Text item with null text is
            // dropped from the result. For example, content [Image, Text("a"), Text(null),
            // Text("b")] sent requests at indices 5, 6 and 7, so "b" reads index 7.
            originalArticle.content?.forEach {
                if (it is ArticleContentItem.Text) {
                    if (it.text != null) {
                        val translatedText: String? =
                            translations.getOrNull(i + 5)?.translations?.firstOrNull()?.text
                        translatedContent.add(ArticleContentItem.Text(translatedText))
                    }

                    i += 1
                } else {
                    translatedContent.add(it)
                }
            }

            // Each field is taken from its fixed index only when the original value was non-null.
            // A missing response or an empty translations list at that index leaves the field
            // null.
            val translatableArticle = TranslatableArticle(
                title = if (originalArticle.title != null) translations.getOrNull(2)?.translations?.firstOrNull()?.text else null,
                userGalleryTitle = if (originalArticle.userGalleryTitle != null) translations.getOrNull(
                    3
                )?.translations?.firstOrNull()?.text else null,
                userGalleryDescription = if (originalArticle.userGalleryDescription != null) translations.getOrNull(
                    4
                )?.translations?.firstOrNull()?.text else null,
                content = translatedContent,
                translateTitle = translations.getOrNull(0)?.translations?.firstOrNull()?.text,
                translateDescription = translations.getOrNull(1)?.translations?.firstOrNull()?.text,
            )
            Resource.Success(translatableArticle)
        } catch (e: Exception) {
            Resource.Error(e)
        }
    }

    suspend fun sendPoll(selectedOptions: List<ArticlePollOption>, articleId: String): Resource<Unit> {
        // An empty selection returns Success without any network call and without marking the poll
        // as voted.
        if (selectedOptions.isEmpty()) {
            return Resource.Success(Unit)
        }

        return try {
            // The answers of the selected options are sent as one comma-separated string.
            val answers = selectedOptions.joinToString(",") { it.answer }

            restDataSource.postPollSelection(
                articleId = articleId,
                answers = answers,
            )

            // The vote is recorded locally only after the post returns without throwing.
            preferencesHelper.setPollVoted(articleId)

            Resource.Success(Unit)
        } catch (e: Exception) {
            Resource.Error(e)
        }
    }

    suspend fun deleteGalleryItem(userId: String, articleId: String, itemId: String): Resource<Unit> {
        return try {
            restDataSource.deleteGalleryItem(userId, articleId, itemId)

            Resource.Success(Unit)
        } catch (e: Exception) {
            Resource.Error(e)
        }
    }

    suspend fun logImpression(articleId: String) {
        // These preference calls sit outside the try, so an exception here propagates to the
        // caller rather than being printed.
        preferencesHelper.setArticleLastViewed(articleId)

        // The first call for an article sends "view" and marks the article viewed, and later calls
        // send "impression". The local flag is set before the post, so a failed post still turns
        // the next call into an "impression".
        val impressionType = if (preferencesHelper.isArticleViewed(articleId)) {
            "impression"
        } else {
            preferencesHelper.setArticleViewed(articleId)
            "view"
        }

        try {
            restDataSource.postImpression(
                articleId = articleId,
                action = impressionType,
            )
        } catch (e: Exception) {
            // A failed impression is printed and otherwise ignored; the caller receives no result.
            println(e)
        }
    }

    suspend fun uploadUserGallery(file: File, mimeType: String, articleId: String, userId: String, mentionTextFieldState: MentionTextFieldState): Resource<Unit> {
        return try {
            // Get the file name from the File object
            val fileName = file.name

            // Create a MultipartBody.Part from the file
            val requestFile = file.asRequestBody(mimeType.toMediaTypeOrNull())
            // The file part uses the form field name "fileset" and the file's own name.
            // toMediaTypeOrNull returns null for an unparseable MIME type, which gives a body
            // without a content type.
            val multipartFile = MultipartBody.Part.createFormData(
                "fileset",
                fileName,
                requestFile,
            )

            val mentions = mentionTextFieldState.mentions
            // Mentions use the same id|userPrincipalName|businessCardUrl|displayName format as
            // postComment. When there are none, the mentions part is null.
            val mentionsString = if (mentions.isEmpty()) {
                null
            } else {
                mentions.joinToString(";") {
                    "${it.id}|${it.userPrincipalName}|${it.businessCardUrl}|${it.displayName}"
                }
            }

            val mentionsPart = mentionsString?.toRequestBody("text/plain".toMediaTypeOrNull())

            val text = mentionTextFieldState.textFieldValue.text
            // Create RequestBody instances for the other parameters
            val textPart = text.toRequestBody("text/plain".toMediaTypeOrNull())
            // Each plain field is wrapped as its own text/plain part to match the multipart
            // upload.
            val articleIdPart = articleId.toRequestBody("text/plain".toMediaTypeOrNull())
            val userIdPart = userId.toRequestBody("text/plain".toMediaTypeOrNull())

            // Call the REST API
            restDataSource.postUserGallery(
                userIdPart,
                textPart,
                articleIdPart,
                multipartFile,
                mentionsPart,
            )

            Resource.Success(Unit)
        } catch (e: Exception) {
            Resource.Error(e)
        }
    }

    suspend fun sendPushToken(userId: String, pushToken: String, userName: String?) {
        try {
            // The push token is always posted first. If that post throws, the user profile post
            // below is skipped.
            restDataSource.postUserPush(userId, pushToken)

            // The profile is sent only when a user name is known, together with the device
            // locale's country code.
            if (userName != null) {
                val country = Locale.getDefault().country
                restDataSource.postUser(
                    userId = userId,
                    country = country,
                    fullName = userName,
                )
            }
        } catch (e: Exception) {
            println(e)
        }
    }

    suspend fun deleteInboxMessage(userId: String?, inboxMessage: InboxMessage) {
        // Without a user id nothing is sent, and the caller gets no indication of this.
        if (userId == null) {
            return
        }
        try {
            restDataSource.deleteMessage(userId, inboxMessage.id)
        } catch (e: Exception) {
            println(e)
        }
    }

    suspend fun getMoreMenu(): Resource<List<MoreMenuItemData>> {
        return try {
            // Same token pattern as the other external calls: fetch on IO, and return an Error
            // with no request when the token is absent.
            val accessToken = withContext(Dispatchers.IO) {
                azureManager.getSilentToken()?.accessToken
            }

            if (accessToken == null) {
                return Resource.Error(Exception())
            }

            val list = externalRestDataSource.loadMoreMenu(
                apiKey = "Bearer $accessToken",
            )
            Resource.Success(list)
        } catch (e: Exception) {
            Resource.Error(e)
        }
    }

    suspend fun sendContactRequest(message: String): Resource<Unit> {
        return try {
            val accessToken = withContext(Dispatchers.IO) {
                azureManager.getSilentToken()?.accessToken
            }

            if (accessToken == null) {
                return Resource.Error(Exception())
            }

            // A footer is appended after a dashed separator, giving the Android release version
            // and a fixed app version string. "DEBUG" is added when the debug flag is set, and
            // otherwise the line ends with a trailing space.
            var messageToSend = message
            messageToSend += "\n\n-----------\n"
            messageToSend += "OS: Android ${Build.VERSION.RELEASE}\n"
            messageToSend += "App: 1.1.1 (115) ${if (preferencesHelper.isDebug()) "DEBUG" else ""}"

            externalRestDataSource.sendContactRequest(
                apiKey = "Bearer $accessToken",
                message = messageToSend,
            )
            Resource.Success(Unit)
        } catch (e: Exception) {
            Resource.Error(e)
        }
    }

    suspend fun loadMenuPlan(): Resource<MenuPlanResponse> {
        return try {
            val accessToken = withContext(Dispatchers.IO) {
                azureManager.getSilentToken()?.accessToken
            }

            if (accessToken == null) {
                return Resource.Error(Exception())
            }

            val menuPlanResponse = externalRestDataSource.getMenuPlan("Bearer $accessToken")

            // A null body from the menu plan endpoint is treated as an Error even though the
            // request itself succeeded.
            if (menuPlanResponse == null) {
                return Resource.Error(Exception())
            } else {
                Resource.Success(menuPlanResponse)
            }
        } catch (e: Exception) {
            Resource.Error(e)
        }
    }

    suspend fun loadBusinessCard(): Resource<BusinessCardResponse> {
        return try {
            val accessToken = withContext(Dispatchers.IO) {
                azureManager.getSilentToken()?.accessToken
            }

            if (accessToken == null) {
                return Resource.Error(Exception())
            }

            // Unlike the translation calls, the business card is requested in the language stored
            // in preferences.
            val languageCode = preferencesHelper.getLanguage()
            val response = externalRestDataSource.getBusinessCard(
                apiKey = "Bearer $accessToken",
                languageCode,
            )
            // init runs on every field before the result is returned. The safe call lets a null
            // response skip this step and fall through to the Error below.
            response?.fields?.forEach {
                it.init()
            }

            if (response == null) {
                return Resource.Error(Exception())
            } else {
                Resource.Success(response)
            }
        } catch (e: Exception) {
            Resource.Error(e)
        }
    }

    suspend fun resetBusinessCard(): Resource<Unit> {
        return try {
            // Only the token is sent; a missing token returns an Error without contacting the
            // server.
            val accessToken = withContext(Dispatchers.IO) {
                azureManager.getSilentToken()?.accessToken
            }

            if (accessToken == null) {
                return Resource.Error(Exception())
            }

            externalRestDataSource.resetBusinessCard(
                apiKey = "Bearer $accessToken",
            )
            Resource.Success(Unit)
        } catch (e: Exception) {
            Resource.Error(e)
        }
    }

    suspend fun updateBusinessCard(json: JSONObject): Resource<Unit> {
        return try {
            val accessToken = withContext(Dispatchers.IO) {
                azureManager.getSilentToken()?.accessToken
            }

            if (accessToken == null) {
                return Resource.Error(Exception())
            }

            // The whole JSON object is serialized to a string and sent as the fields value.
            externalRestDataSource.updateBusinessCard(
                apiKey = "Bearer $accessToken",
                fields = json.toString(),
            )
            Resource.Success(Unit)
        } catch (e: Exception) {
            Resource.Error(e)
        }
    }
}
