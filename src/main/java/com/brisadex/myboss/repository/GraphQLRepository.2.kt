package com.brisadex.myboss.repository

import com.apollographql.apollo3.ApolloClient
import com.brisadex.myboss.ArticleQuery
import com.brisadex.myboss.models.Article
import com.brisadex.myboss.models.ArticleComment
import com.brisadex.myboss.models.ArticleContentItem
import com.brisadex.myboss.models.ArticleImageItem
import com.brisadex.myboss.models.ArticlePollData
import com.brisadex.myboss.models.ArticlePollOption
import com.brisadex.myboss.models.EmojisWrapper
import com.brisadex.myboss.models.MediaSliderItem
import com.brisadex.myboss.models.UserGalleryItem
import com.brisadex.myboss.utils.PreferencesHelper
import com.brisadex.myboss.utils.Resource
import java.sql.Date
import java.sql.Timestamp
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Maps the GraphQL article query onto the app's Article model, filling the liked and voted flags
 * from PreferencesHelper.
 */
class GraphQLRepository constructor(
    private val graphQLClient: ApolloClient,
    private val preferencesHelper: PreferencesHelper
) {

    /**
     * Never throws; every failure, including a non-numeric id, comes back as Resource.Error.
     */
    suspend fun loadArticle(id: String, language: String): Resource<Article> {
        return try {
            // A non-numeric id makes toInt throw, which the outer catch turns into Resource.Error.
            val response = graphQLClient.query(ArticleQuery(id.toInt(), language)).execute()

            // A missing article or a missing article id gives an Error with an empty Exception and
            // no message.
            val value = response.data?.getArticle ?: return Resource.Error(Exception())

            val articleId = value.id ?: return Resource.Error(Exception())

            val content = value.content?.mapNotNull { content ->
                when {
                    // A button without a link falls through the remaining branches and is dropped
                    // from the content list.
                    content?.onFieldcollection_Button != null && content.onFieldcollection_Button.link != null -> {
                        ArticleContentItem.Button(
                            path = content.onFieldcollection_Button.link.path,
                            text = content.onFieldcollection_Button.link.text
                        )
                    }

                    content?.onFieldcollection_Location != null -> {
                        ArticleContentItem.Location(
                            title = content.onFieldcollection_Location.title,
                            subline = content.onFieldcollection_Location.subline,
                            imageUrl = content.onFieldcollection_Location.image?.image,
                            path = content.onFieldcollection_Location.link?.path,
                        )
                    }

                    content?.onFieldcollection_Text != null -> {
                        ArticleContentItem.Text(
                            text = content.onFieldcollection_Text.text
                        )
                    }

                    content?.onFieldcollection_Photos != null -> {
                        val images =
                            content.onFieldcollection_Photos.images ?: return@mapNotNull null

                        // An image missing its URL, dimensions, width or height is skipped. The
                        // ratio is float division, so 1920 by 1080 gives about 1.78, and a height
                        // of 0 gives Infinity or NaN rather than an exception.
                        ArticleContentItem.ArticleImageSlider(images.mapNotNull { image ->
                            val asset = image?.image ?: return@mapNotNull null
                            val url = asset.fullpath_gallery ?: return@mapNotNull null
                            val dimensions = asset.dimensions ?: return@mapNotNull null
                            val width = dimensions.width ?: return@mapNotNull null
                            val height = dimensions.height ?: return@mapNotNull null

                            ArticleImageItem(
                                image = url,
                                title = asset.metadata?.find { it?.name == "title" }?.data,
                                aspectRatio = width.toFloat() / height
                            )
                        })
                    }

                    // Only the "youtube" and "asset" video types are mapped; any other type drops
                    // the block.
                    content?.onFieldcollection_Video?.video?.type == "youtube" -> {
                        ArticleContentItem.YoutubeVideo(
                            youtubeId = content.onFieldcollection_Video.video.data?.onVideoDataDescriptor?.id
                                ?: return@mapNotNull null
                        )
                    }

                    // An asset video needs both its file path and a poster thumbnail, otherwise
                    // the block is dropped.
                    content?.onFieldcollection_Video?.video?.type == "asset" -> {
                        ArticleContentItem.AssetVideo(
                            videoUrl = content.onFieldcollection_Video.video.data?.onAsset?.fullpath
                                ?: return@mapNotNull null,
                            posterUrl = content.onFieldcollection_Video.video.poster?.fullpath_thumbnail
                                ?: return@mapNotNull null
                        )
                    }

                    content?.onFieldcollection_PhotosVideos != null -> {
                        val media = content.onFieldcollection_PhotosVideos.media ?: return@mapNotNull null

                        ArticleContentItem.MediaSlider(media.mapNotNull { medium ->
                            val asset = medium?.element?.onAsset ?: return@mapNotNull null

                            when {
                                // Only "video/mp4" counts as video. Any other non-null mimetype is
                                // shown as an image, and a null mimetype drops the item.
                                asset.mimetype == "video/mp4" -> {
                                    MediaSliderItem.Video(
                                        videoUrl = asset.videoUrl ?: return@mapNotNull null,
                                        posterUrl = asset.videoThumbnail ?: return@mapNotNull null
                                    )
                                }

                                asset.mimetype != null -> {
                                    MediaSliderItem.Image(
                                        imageUrl = asset.imageUrl ?: return@mapNotNull null
                                    )
                                }

                                else -> null
                            }
                        })
                    }

                    else -> null
                }
            }

            // Timestamps are delivered in seconds
            val date = try {
                // Seconds become milliseconds as a Long, so 1700000000 gives 1700000000000 with no
                // Int overflow. A null date throws on !! and ends up as a null date string.
                // Formatting uses the device locale and time zone.
                val timestamp = Timestamp(value.date!!.toInt() * 1000L).time
                SimpleDateFormat(
                    "dd.MM.yyyy",
                    Locale.getDefault()
                ).format(Date(timestamp))
            } catch (e: Exception) {
                null
            }

            val galleryItems =
                value.gallery_items?.mapNotNull { galleryItem ->
                    val asset = galleryItem?.element?.onAsset ?: return@mapNotNull null
                    val url = asset.url ?: return@mapNotNull null
                    val thumbnail = asset.thumbnail ?: return@mapNotNull null
                    val metaData = galleryItem.metadata ?: return@mapNotNull null
                    // Items without an item id or a user id are dropped, because likes are stored
                    // per item id.
                    val itemId = metaData.find { it?.name == "item_id" }?.value ?: return@mapNotNull null
                    val userId = metaData.find { it?.name == "user_id" }?.value ?: return@mapNotNull null
                    val type = if (asset.type == "video") UserGalleryItem.TYPE.VIDEO
                    else UserGalleryItem.TYPE.IMAGE
                    // Unlike the article date, this timestamp has no local catch. A non-numeric
                    // value fails the whole article load.
                    val (itemDate, itemTime) = metaData.find { it?.name == "timestamp" }?.value?.let {
                        it.toInt() * 1000L
                    }?.let {
                        val timestamp = Date(Timestamp(it).time)
                        // "HH:mm a" is a 24-hour clock followed by the AM/PM marker, so 14:05
                        // shows as "14:05 PM".
                        Pair(
                            SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(timestamp),
                            SimpleDateFormat("HH:mm a", Locale.getDefault()).format(timestamp)
                        )
                    } ?: Pair(null, null)
                    // Missing dimensions leave the ratio null. Dimensions without a width or
                    // height drop the whole item.
                    val ratio = asset.dimensions?.let { dims ->
                        val width = dims.width ?: return@mapNotNull null
                        val height = dims.height ?: return@mapNotNull null
                        width.toFloat() / height.toFloat()
                    }

                    // Each emoji count defaults to 0 when absent, but a non-numeric count throws
                    // and fails the whole load.
                    UserGalleryItem(
                        url = url,
                        itemId = itemId,
                        userId = userId,
                        ratio = ratio,
                        type = type,
                        date = itemDate,
                        time = itemTime,
                        emojis = EmojisWrapper(
                            angry = metaData.find { it?.name == "emojis_angry" }?.value?.toInt() ?: 0,
                            hot = metaData.find { it?.name == "emojis_hot" }?.value?.toInt() ?: 0,
                            laugh = metaData.find { it?.name == "emojis_laugh" }?.value?.toInt() ?: 0,
                            love = metaData.find { it?.name == "emojis_love" }?.value?.toInt() ?: 0,
                            party = metaData.find { it?.name == "emojis_party" }?.value?.toInt() ?: 0,
                            rocket = metaData.find { it?.name == "emojis_rocket" }?.value?.toInt() ?: 0,
                            likes = metaData.find { it?.name == "likes" }?.value?.toInt() ?: 0
                        ),
                        text = metaData.find { it?.name == "message" }?.value,
                        userName = metaData.find { it?.name == "user" }?.value,
                        isLiked = preferencesHelper.isGalleryItemLiked(itemId),
                        mentionIds = metaData.find { it?.name == "mention_ids" }?.value,
                        thumbnail = thumbnail,
                        comments = emptyList()
                    )
                }

            // A null comment list stays null rather than becoming empty.
            val comments =
                value.comments?.mapNotNull { comment ->
                    val c = comment ?: return@mapNotNull null
                    val metaData = c.metadata ?: return@mapNotNull null
                    val commentId = metaData.find { it?.name == "comment_id" }?.value
                    val username = c.element?.name
                    val userId = c.element?.user_id
                    val commentText = metaData.find { it?.name == "comment" }?.value

                    // A comment missing its id, author name, author id or text is dropped.
                    if (commentId == null || username == null || userId == null || commentText == null) {
                        return@mapNotNull null
                    }

                    ArticleComment(
                        text = commentText,
                        id = commentId,
                        userId = userId,
                        userName = username,
                        date = try {
                            // Only the date is guarded here. A bad timestamp yields a null date,
                            // while bad emoji counts still fail the load.
                            metaData.find { it?.name == "timestamp" }?.value?.let {
                                val timestamp = Timestamp(it.toInt() * 1000L)
                                Date(timestamp.time)
                            }?.let {
                                SimpleDateFormat(
                                    "dd.MM.yyyy HH:mm a",
                                    Locale.getDefault()
                                ).format(it)
                            }
                        } catch (e: Exception) {
                            null
                        },
                        emojis = EmojisWrapper(
                            angry = metaData.find { it?.name == "emojis_angry" }?.value?.toInt() ?: 0,
                            hot = metaData.find { it?.name == "emojis_hot" }?.value?.toInt() ?: 0,
                            laugh = metaData.find { it?.name == "emojis_laugh" }?.value?.toInt() ?: 0,
                            love = metaData.find { it?.name == "emojis_love" }?.value?.toInt() ?: 0,
                            party = metaData.find { it?.name == "emojis_party" }?.value?.toInt() ?: 0,
                            rocket = metaData.find { it?.name == "emojis_rocket" }?.value?.toInt() ?: 0,
                            likes = metaData.find { it?.name == "likes" }?.value?.toInt() ?: 0
                        ),
                        replyToId = metaData.find { it?.name == "reply_to" }?.value,
                        isLiked = preferencesHelper.isCommentLiked(articleId, commentId),
                        mentionIds = metaData.find { it?.name == "mention_ids" }?.value,
                        mentionedUserIds = null
                    )
                }

            // A missing counter is shown as 0.
            val emojis =
                EmojisWrapper(
                    angry = value.emojis_angry ?: 0,
                    hot = value.emojis_hot ?: 0,
                    laugh = value.emojis_laugh ?: 0,
                    love = value.emojis_love ?: 0,
                    party = value.emojis_party ?: 0,
                    rocket = value.emojis_rocket ?: 0,
                    likes = value.likes ?: 0
                )

            // The poll is always built, even when enable_poll is off. Options are empty when there
            // are no answers, and an answer without text is skipped.
            val pollData = ArticlePollData(
                question = value.poll_question,
                wasPollVoted = preferencesHelper.isPollVoted(articleId),
                options = value.poll_answers?.mapNotNull { pollAnswer ->
                    val answer = pollAnswer?.onFieldcollection_Answer ?: return@mapNotNull null
                    ArticlePollOption(
                        option = answer.answer ?: return@mapNotNull null,
                        votes = answer.votes,
                        percent = answer.percent ?: 0.0
                    )
                } ?: emptyList()
            )

            // The enable_* flags count as true only when the server sends true; null counts as
            // false.
            val article = Article(
                id = articleId,
                headline = value.title,
                mainImageThumbnailUrl = value.mainImage?.image?.fullpath_header,
                mainImageVideoUrl = value.main_video?.data?.onAsset?.fullpath,
                content = content,
                date = date,
                showGallery = value.enable_gallery == true,
                galleryTitle = value.gallery_title,
                galleryDescription = value.gallery_description,
                galleryItems = galleryItems,
                isCommentSectionEnabled = value.enable_comments == true,
                comments = comments,
                emojis = emojis,
                isLiked = preferencesHelper.isArticleLiked(articleId),
                pollData = pollData,
                showPoll = value.enable_poll == true
            )

            Resource.Success(article)
        } catch (e: Exception) {
            // The exception is printed to standard output and also returned inside the Error.
            println(e)
            Resource.Error(e)
        }
    }
}
