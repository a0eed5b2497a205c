package com.brisadex.myboss.repository

import com.apollographql.apollo3.ApolloClient
import com.brisadex.myboss.GalleryQuery
import com.brisadex.myboss.models.ArticleComment
import com.brisadex.myboss.models.EmojisWrapper
import com.brisadex.myboss.models.UserGalleryItem
import com.brisadex.myboss.utils.PreferencesHelper
import com.brisadex.myboss.utils.Resource
import java.sql.Date
import java.sql.Timestamp
import java.text.SimpleDateFormat
import java.util.Locale

class GraphQLRepository(
    private val graphQLClient: ApolloClient,
    private val preferencesHelper: PreferencesHelper
) {
    // Loads the gallery items of an article, each with the comments that belong to it.
    suspend fun loadGallery(articleId: String): Resource<List<UserGalleryItem>> =
        try {
            // A non-numeric articleId throws NumberFormatException, which the catch below turns
            // into Resource.Error.
            val galleryResponse = graphQLClient.query(GalleryQuery(articleId.toInt())).execute()
            val articles = galleryResponse.data?.getArticle ?: return Resource.Error(Exception())

            val galleryItemComments = articles.gallery_comments?.mapNotNull { record ->
                val commentId = record?.metadata.orEmpty().find { it?.name == "comment_id" }?.value
                val elementUserName = record?.element?.name
                val elementUserId = record?.element?.user_id
                val comment = record?.metadata.orEmpty().find { it?.name == "comment" }?.value
                // A comment is dropped unless its id, author name, author id and text are all
                // present.
                val itemId = if (commentId != null && elementUserName != null && elementUserId != null && comment != null) {
                    val metadata = record?.metadata.orEmpty()
                    val date = runCatching {
                        // The timestamp is in seconds and is scaled to milliseconds, so "90"
                        // becomes 90000 ms. A missing or non-numeric value makes runCatching yield
                        // a null date, but the comment is still kept.
                        val timestamp = Timestamp(1000L * (metadata.find { it?.name == "timestamp" }?.value
                            ?: throw IllegalStateException()).toInt())

                        SimpleDateFormat(
                            "dd.MM.yyyy HH:mm a",
                            Locale.getDefault()
                        ).format(Date(timestamp.time))
                    }.getOrNull()
                    // A non-numeric count throws here and fails the whole load. A missing count
                    // defaults to 0.
                    val emojisAngry = metadata.find { it?.name == "emojis_angry" }?.value?.toInt() ?: 0
                    val emojisHot = metadata.find { it?.name == "emojis_hot" }?.value?.toInt() ?: 0
                    val emojisLaugh = metadata.find { it?.name == "emojis_laugh" }?.value?.toInt() ?: 0
                    val emojisLove = metadata.find { it?.name == "emojis_love" }?.value?.toInt() ?: 0
                    val emojisParty = metadata.find { it?.name == "emojis_party" }?.value?.toInt() ?: 0
                    val emojisRocket = metadata.find { it?.name == "emojis_rocket" }?.value?.toInt() ?: 0
                    val likes = metadata.find { it?.name == "likes" }?.value?.toInt() ?: 0
                    val emojis = EmojisWrapper(emojisAngry, emojisHot, emojisLaugh, emojisLove, emojisParty, emojisRocket, likes)
                    val replyTo = metadata.find { it?.name == "reply_to" }?.value
                    // Liked state comes from local preferences, not from the server data.
                    val isLiked = preferencesHelper.isCommentLiked(articleId, commentId)
                    val mentionIds = metadata.find { it?.name == "mention_ids" }?.value
                    val galleryItemId = metadata.find { it?.name == "gallery_item_id" }?.value

                    ArticleComment(commentId, comment, elementUserId, elementUserName, date, replyTo, emojis, isLiked, mentionIds, galleryItemId)
                } else {
                    null
                }
                itemId
            }

            // A null gallery_items list fails the load, while individual items with incomplete
            // data are only skipped.
            val result = articles.gallery_items?.mapNotNull { item ->
                val onAsset = item?.element?.onAsset ?: return@mapNotNull null
                // Only the "video" type reads videoUrl. Every other type falls back to imageUrl.
                val url = (if (onAsset.type == "video") onAsset.videoUrl else onAsset.imageUrl) ?: return@mapNotNull null
                val metadata = item.metadata ?: return@mapNotNull null
                val itemId = metadata.find { it?.name == "item_id" }?.value ?: return@mapNotNull null
                val userId = metadata.find { it?.name == "user_id" }?.value ?: return@mapNotNull null
                val type = if (onAsset.type == "video") UserGalleryItem.TYPE.VIDEO else UserGalleryItem.TYPE.IMAGE
                val imageDimensions = onAsset.imageDimensions
                // Items with incomplete image dimensions are skipped
                val aspectRatio = if (imageDimensions != null) {
                    val width = imageDimensions.width ?: return@mapNotNull null
                    val height = imageDimensions.height ?: return@mapNotNull null
                    // Float division, so 1920 x 1080 gives about 1.78. A height of 0 yields
                    // Infinity or NaN instead of throwing.
                    width.toFloat() / height
                } else {
                    null
                }
                // Unlike the comment date, this conversion is not inside runCatching. A
                // non-numeric timestamp aborts the whole load with Resource.Error.
                val (date, time) = metadata.find { it?.name == "timestamp" }?.value?.let { seconds ->
                    val timestamp = Timestamp(1000L * seconds.toInt())
                    val date = Date(timestamp.time)
                    SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(date) to SimpleDateFormat(
                        "HH:mm a",
                        Locale.getDefault()
                    ).format(date)
                } ?: Pair(null, null)
                val emojis = EmojisWrapper(metadata.find { it?.name == "emojis_angry" }?.value?.toInt() ?: 0, metadata.find { it?.name == "emojis_hot" }?.value?.toInt() ?: 0, metadata.find { it?.name == "emojis_laugh" }?.value?.toInt() ?: 0, metadata.find { it?.name == "emojis_love" }?.value?.toInt() ?: 0, metadata.find { it?.name == "emojis_party" }?.value?.toInt() ?: 0, metadata.find { it?.name == "emojis_rocket" }?.value?.toInt() ?: 0, metadata.find { it?.name == "likes" }?.value?.toInt() ?: 0)
                // Comments are attached by matching gallery_item_id. A comment without that key
                // belongs to no item. If gallery_comments is null, every item gets an empty list.
                UserGalleryItem(metadata.find { it?.name == "message" }?.value  ,
                    itemId  ,
                    metadata.find { it?.name == "user" }?.value  ,
                    url   ,
                    url   ,
                    aspectRatio ,
                    type ,
                    date   ,
                    time   ,
                    emojis   ,
                    preferencesHelper.isGalleryItemLiked(itemId) ,
                    userId   ,
                    metadata.find { it?.name == "mention_ids" }?.value  ,
                    galleryItemComments?.filter { it.galleryItemId == itemId   }
                    ?: emptyList()  )
            } ?: return Resource.Error(Exception())
            Resource.Success(result)
        } catch (ex: Exception) {
            println(ex)
            Resource.Error(ex)
        }
}
