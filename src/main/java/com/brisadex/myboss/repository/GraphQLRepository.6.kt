package com.brisadex.myboss.repository

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.brisadex.myboss.CheckUnreadMessagesQuery
import com.brisadex.myboss.GetAudiobookListingQuery
import com.brisadex.myboss.GetAudiobookQuery
import com.brisadex.myboss.GetDynamicLinkListingQuery
import com.brisadex.myboss.GetInboxMessagesQuery
import com.brisadex.myboss.models.AudioBook
import com.brisadex.myboss.models.DynamicLink
import com.brisadex.myboss.models.InboxMessage
import com.brisadex.myboss.utils.PreferencesHelper
import com.brisadex.myboss.utils.Resource
import java.sql.Date
import java.sql.Timestamp
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

class GraphQLRepository constructor(
    private val graphQLClient: ApolloClient,
    private val preferencesHelper: PreferencesHelper
) {
    
    suspend fun checkForUnreadInboxMessages(userId: String): Boolean {
        return try {
            val deletedIds  = preferencesHelper.deletedNotifications
            // Escape the user id so it cannot change the structure of the JSON filter
            val escapedUserId = userId.replace("\\", "\\\\").replace("\"", "\\\"")
            val response = graphQLClient.query(
                CheckUnreadMessagesQuery(
                    Optional.present("""{"${'$'}or":[{"user_id": null },{"user_id": "$escapedUserId" }]}"""),
                    Optional.present(true),
                    Optional.present(50)
                )
            ).execute().data
            val edges = response?.getMessageListing?.edges?.filter { edge ->
                val node = edge?.node
                val date = node?.date
                // The article id is the second "/"-separated segment of the link, so "/123/news"
                // gives "123"; a link with no "/" gives null and the message is skipped.
                val articleId = node?.link?.split("/")?.getOrNull(1)
                // A message is unread when the article was last viewed strictly before its date,
                // so equal values still count as unread, matching the read flag below.
                edge != null && node != null && date != null && articleId != null && preferencesHelper.getArticleLastViewed(articleId) < date.toLong() && !deletedIds.contains(node.id)
            }
            // Any failure falls through to false, so errors look the same as having no unread
            // messages.
            !edges.isNullOrEmpty()
        } catch (e: Exception) {
            println(e)
            false
        }
    }

    suspend fun loadInboxMessages(userId: String): Resource<List<InboxMessage>> {
        return try {
            val deletedIds  = preferencesHelper.deletedNotifications
            // Escape the user id so it cannot change the structure of the JSON filter
            val escapedUserId = userId.replace("\\", "\\\\").replace("\"", "\\\"")
            val response = graphQLClient.query(
                GetInboxMessagesQuery(
                    Optional.present(50),
                    Optional.present(!preferencesHelper.isDebug),
                    Optional.present("""{"${'$'}or":[{"user_id": null },{"user_id": "$escapedUserId" }]}""")
                )
            ).execute().data
            val list = response?.getMessageListing?.edges?.mapNotNull { edge ->
                val node = edge?.node
                val id = node?.id
                val title = node?.title
                val body = node?.body
                val date = node?.date
                val link = node?.link
                val articleId = node?.link?.split("/")?.getOrNull(1)
                if (edge == null || node == null || id == null || title == null || body == null || date == null || link == null || articleId == null) {
                    null
                } else {
                    val lastViewed = preferencesHelper.getArticleLastViewed(articleId)
                    InboxMessage(
                        id,
                        title,
                        body,
                        try {
                            // The date is taken as whole seconds: 1700000000 becomes 1700000000000
                            // ms, and the Long multiply avoids Int overflow. A non-numeric date
                            // leaves the formatted date null but keeps the message.
                            val stamp = Timestamp(date.toInt() * 1000L)
                            // The output uses the device locale and default time zone.
                            val df: DateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault())
                            df.format(Date(stamp.time))
                        } catch (e: Exception) {
                            null
                        },
                        link,
                        lastViewed > date.toLong(),
                        articleId,
                        node.user_id == null
                    )
                }
            }?.filter { !deletedIds.contains(it.id) }
            // A missing listing is an error, but an empty one is a successful empty list.
            if (list == null) {
                Resource.Error(Exception())
            } else {
                Resource.Success(list)
            }
        } catch (e: Exception) {
            println(e)
            Resource.Error(e)
        }
    }

    suspend fun loadAudioBooks(): Resource<Map<String, String>> {
        return try {
            val result = graphQLClient.query(
                GetAudiobookListingQuery(
                    locale = Optional.present(preferencesHelper.language)
                )
            ).execute()
            val response = result.data
            val books = mutableMapOf<String, String>()
            response?.books?.edges?.forEach { edge ->
                val node = edge?.node ?: return@forEach
                val id = node.id ?: return@forEach
                val title = node.title ?: return@forEach
                // A repeated id keeps the last title seen.
                books[id] = title
            }
            // Missing data still yields Success with an empty map.
            Resource.Success(books)
        } catch (e: Exception) {
            println(e)
            Resource.Error(e)
        }
    }

    suspend fun loadAudioBook(id: String): Resource<AudioBook> {
        return try {
            val result = graphQLClient.query(
                GetAudiobookQuery(id = Optional.present(id.toInt()))
            ).execute()
            val response = result.data
            val audiobook = response?.getAudiobook
            val book = if (audiobook != null) {
                com.brisadex.myboss.models.AudioBook(
                    title = audiobook.title,
                    description = audiobook.description,
                    teaserImage = audiobook.mainImage?.image?.fullpath_header,
                    audioFile = audiobook.audiofile?.onAsset?.fullpath
                )
            } else null
            book?.let {
                Resource.Success(it)
            } ?: run {
                Resource.Error(Exception())
            }
        } catch (e: Exception) {
            println(e)
            Resource.Error(e)
        }
    }

    suspend fun loadDynamicLinks(): Resource<List<DynamicLink>> {
        return try {
            val result = graphQLClient.query(
                GetDynamicLinkListingQuery(
                    withOrder = Optional.present(false)
                )
            ).execute()
            val data = result.data
            // Null edges give an Error; incomplete entries are only dropped.
            data?.dynamicLinks?.edges?.let {
                Resource.Success(
                    it.mapNotNull { node ->
                        val dynamicNode = node?.node
                        val title = dynamicNode?.title
                        val url = dynamicNode?.url
                        if (dynamicNode == null || title == null || url == null) null
                        else DynamicLink(title, url)
                    }
                )
            } ?: run {
                Resource.Error(Exception())
            }
        } catch (e: Exception) {
            println(e)
            Resource.Error(e)
        }
    }

}
