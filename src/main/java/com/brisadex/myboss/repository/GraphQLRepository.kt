/*
 * Turns Apollo GraphQL responses into the app's models and wraps each result in Resource.Success
 * or Resource.Error. Each load method builds a query, often with a hand-written JSON filter string
 * plus the language and debug flag read from PreferencesHelper. It executes the query, walks the
 * nullable response tree and uses mapNotNull to drop records that lack required fields. Unix
 * timestamps in seconds are multiplied by 1000 and formatted with device-locale SimpleDateFormat
 * patterns. Liked, voted, viewed and deleted state is read from PreferencesHelper while mapping,
 * and loadGifs writes its result there instead of returning it. The class keeps no state of its
 * own beyond its two injected collaborators.
 */
package com.brisadex.myboss.repository

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.brisadex.myboss.ArticlePreviewsQuery
import com.brisadex.myboss.ArticleQuery
import com.brisadex.myboss.CheckUnreadMessagesQuery
import com.brisadex.myboss.GalleryQuery
import com.brisadex.myboss.GetAssetListingQuery
import com.brisadex.myboss.GetAudiobookListingQuery
import com.brisadex.myboss.GetAudiobookQuery
import com.brisadex.myboss.GetDynamicLinkListingQuery
import com.brisadex.myboss.GetGIFListingQuery
import com.brisadex.myboss.GetHomeArticleQuery
import com.brisadex.myboss.GetInboxMessagesQuery
import com.brisadex.myboss.GetSocialWallDetailQuery
import com.brisadex.myboss.models.Article
import com.brisadex.myboss.models.ArticleComment
import com.brisadex.myboss.models.ArticleContentItem
import com.brisadex.myboss.models.ArticleImageItem
import com.brisadex.myboss.models.ArticlePollData
import com.brisadex.myboss.models.ArticlePollOption
import com.brisadex.myboss.models.ArticlePreview
import com.brisadex.myboss.models.AudioBook
import com.brisadex.myboss.models.DynamicLink
import com.brisadex.myboss.models.EmojisWrapper
import com.brisadex.myboss.models.GIF
import com.brisadex.myboss.models.HomeArticle
import com.brisadex.myboss.models.InboxMessage
import com.brisadex.myboss.models.MediaSliderItem
import com.brisadex.myboss.models.SocialWallDetailItem
import com.brisadex.myboss.models.SocialWallItem
import com.brisadex.myboss.models.UserGalleryItem
import com.brisadex.myboss.utils.PreferencesHelper
import com.brisadex.myboss.utils.Resource
import java.sql.Date
import java.sql.Timestamp
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

// Runs the GraphQL queries for GIFs, the home article and article previews
// and maps their results onto a Resource.
class GraphQLRepository @Inject constructor(
    private val graphQLClient: ApolloClient,
    private val preferencesHelper: PreferencesHelper
) {

    /**
     * Fetches the GIF asset listing and stores it through preferencesHelper.setGifs; callers get
     * only Success(Unit) or Error, so the GIF data has to be read back from preferences
     * afterwards. An edge is kept only when its id, full path, width and height are all present.
     */
    suspend fun loadGifs(): Resource<Unit> {
        return try {
            val response = graphQLClient.query(GetGIFListingQuery()).execute()
            // The inner try separates mapping and storing failures from query failures. Both paths
            // end in Resource.Error, so callers cannot tell them apart.
            try {
                val gifs = response.data?.getAssetListing?.edges?.mapNotNull{
                    val asset = it?.node?.onAsset
                    val id = asset?.id
                    val path = asset?.fullpath
                    val width = asset?.dimensions?.width
                    val height = asset?.dimensions?.height
                    if (id != null && path != null && width != null && height != null){
                        // The width field receives an aspect ratio, not a pixel width: a 480x240
                        // asset stores 2.0. The division is in floating point, so a height of 0
                        // yields Infinity (or NaN for 0/0) instead of throwing.
                        GIF(id = id, path = path, width = width/height.toFloat())
                    }else{
                        null
                    }
                }
                // gifs is null when the listing or its edges are missing, and that null is passed
                // to setGifs unchanged. An empty edge list passes an empty list.
                preferencesHelper.setGifs(gifs)
                Resource.Success(Unit)
            }catch (e: Exception){
                Resource.Error(e)
            }
        }catch (e: Exception){
            Resource.Error(e)
        }
    }

    /**
     * Fetches the article listing filtered to public articles in the stored language and maps only
     * its first edge into a HomeArticle. Any further edges are ignored.
     */
    suspend fun loadHomeArticle(): Resource<HomeArticle> {
        return try {
            // The backslash before the dollar sign keeps Kotlin from treating $and as a string
            // template, so the filter reaches the server as a literal JSON operator.
            val homeArticleQuery = GetHomeArticleQuery(
                Optional.present("{\"\$and\":[{\"is_public\": true }]}"),
                preferencesHelper.getLanguage()
            )

            val response = graphQLClient.query(homeArticleQuery).execute()

            try {
                // first() throws NoSuchElementException when the edge list is empty. The catch
                // below turns that into Resource.Error, while a null edge list leaves homeArticle
                // null.
                val homeArticle = response.data?.getArticleListing?.edges?.let { editions ->

                    val n = editions.first()?.node
                    val id = n?.id
                    val title = n?.title
                    val excerpt = n?.excerpt
                    val featuredImage = n?.mainImage?.image?.fullpath_thumbnail

                    // Only the id is required; title, excerpt and thumbnail may each be null in
                    // the resulting HomeArticle.
                    if (id!=null && n != null){
                        return@let HomeArticle(id = id, title = title, excerpt = excerpt, fullPathThumbnail = featuredImage)
                    }
                    null
                }

                if (homeArticle != null) {
                    Resource.Success(homeArticle)
                } else {
                    // This return leaves the method directly with an Error that carries no
                    // message, so callers cannot tell an empty result from a failed request.
                    return Resource.Error(Exception())
                }

            } catch (e: Exception) {
                // Failures are only printed to standard output before being handed back as
                // Resource.Error.
                println(e)
                Resource.Error(e)
            }
        } catch (e: Exception) {
            println(e)
            Resource.Error(e)
        }
    }

    /**
     * Loads one page of article previews. after is the offset and limit the page size. The JSON
     * filter is assembled by string concatenation. Example: isLoggedIn=true, tag="news",
     * searchText=null gives {"$and":[{"is_public": false },{"tags":{ "$like": "%news%" }}]}. The
     * is_public value is the negation of isLoggedIn, so logged-out users match public articles and
     * logged-in users match non-public ones.
     */
    suspend fun loadArticlePreviews(
        isLoggedIn: Boolean,
        tag: String?,
        limit: Int,
        after: Int,
        searchText: String?
    ): Resource<List<ArticlePreview>> {
        return try {
            val language = preferencesHelper.getLanguage()

            // JSON filter: public flag, optionally a tag match and a full-text match
            var conditionString: String = "{\"\$and\":[{\"is_public\": ${!isLoggedIn} }"

            var visibleTagCondition: String =""
            var searchStringCondition: String = ""

            // The tag condition applies only to logged-in users without search text. When both a
            // tag and search text are given, the search wins and the tag is dropped.
            if (tag != null && isLoggedIn && searchText.isNullOrEmpty()){
                visibleTagCondition = ",{\"tags\":{ \"\$like\": \"%${tag}%\" }}"
            }
            if (!searchText.isNullOrEmpty()){
                // Backslashes are doubled before quotes are escaped. Reversing the order would
                // double the backslash added in front of each quote, so a"b would become a\\"b
                // instead of a\"b and the JSON would break.
                val searchStringLowercase = searchText.lowercase()
                    .replace("\\", "\\\\")
                    .replace("\"", "\\\"")
                // The searched field name is built from the language code, so a language value of
                // "de" would query fulltext_de. The % around the term makes $like match it
                // anywhere in the text.
                searchStringCondition = ",{\"fulltext_${language}\": {\"\$like\": \"%${searchStringLowercase}%\" }}"
            }
            // The tag and search conditions each start with a comma, so appending them, even when
            // empty, and then closing the array and object always yields well-formed JSON.
            conditionString += visibleTagCondition + searchStringCondition + "]}"

            // The third argument is the inverse of the debug flag, the same value the social wall
            // queries pass as published.
            val articlePreviewQuery = ArticlePreviewsQuery(
                Optional.present(after),
                Optional.present(limit),
                !preferencesHelper.isDebug(),
                language,
                Optional.present(conditionString)
            )
            val response = graphQLClient.query(articlePreviewQuery).execute()
            try {
                // The first mapNotNull only strips null edges and nodes, so the second pass can
                // use n without null checks.
                val previews = response.data?.getArticleListing?.edges?.mapNotNull { ed ->
                    val n = ed?.node
                    n
                }?.mapNotNull { n ->
                    var articleDate: String? = null
                    try {
                        // Seconds are multiplied by a Long, so the product cannot overflow Int:
                        // 1700000000 becomes 1700000000000 milliseconds. The Timestamp and Date
                        // wrappers keep the same millisecond value.
                        val date = n.date?.toInt()?.times(1000L)?.let {
                            Timestamp(it)
                        }?.time?.let{
                            Date(it)
                        }
                        // The pattern yields day.month.year, for example 05.03.2024, rendered in
                        // the device's default time zone.
                        val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
                        articleDate = dateFormat.format(date)
                    }catch (e: Exception){
                        // a missing or unparsable date leaves articleDate null
                    }

                    // Previews without an id are dropped. published defaults to true when missing,
                    // counters default to 0, and the enable flags count as on only when exactly
                    // true.
                    val id = n.id
                    if (id != null){
                        ArticlePreview(
                            id = id,
                            title = n.title,
                            excerpt = n.excerpt,
                            date = articleDate,
                            imageUrl = n.mainImage?.image?.fullpath_thumbnail,
                            isPublished = n.published?:true,
                            emojisWrapper = EmojisWrapper(
                                angryAmount = n.emojis_angry?:0,
                                hotAmount = n.emojis_hot?:0,
                                laughAmount = n.emojis_laugh?:0,
                                loveAmount = n.emojis_love?:0,
                                partyAmount = n.emojis_party?:0,
                                rocketAmount = n.emojis_rocket?:0,
                                likesAmount = n.likes?:0
                            ),
                            isArticleLiked = preferencesHelper.isArticleLiked(id),
                            userGalleryEnabled = n.enable_gallery == true,
                            amountOfUserGalleryItems = n.gallery_items?.size?:0,
                            commentsEnabled = n.enable_comments == true,
                            amountOfComments = n.comments?.size?:0,
                            hideViews = n.hide_views == true,
                            amountOfImpressions = n.impressions?:0
                        )
                    }else{
                        null
                    }
                }

                // previews is null only when the listing or its edges are missing. An empty edge
                // list produces Success with an empty list.
                if (previews != null) {
                    Resource.Success(previews)
                } else {
                    Resource.Error(Exception())
                }

            } catch (e: Exception) {
                println(e)
                Resource.Error(e)
            }
        } catch (e: Exception) {
            println(e)
            Resource.Error(e)
        }
    }


    /**
     * Loads one full article and assembles its content blocks, user gallery, comments, emoji
     * counts and poll. The id must parse as an Int, otherwise toInt throws NumberFormatException
     * and the method returns Error. The language is taken from the caller instead of preferences.
     */
    suspend fun loadArticle(id: String, language: String): Resource<Article> {
        return try {
            val response = graphQLClient.query(ArticleQuery(id.toInt(), language)).execute()

            // An absent article or article id ends the method early with a message-less Error.
            val value = response.data?.getArticle ?: return Resource.Error(Exception())

            val articleId = value.id ?: return Resource.Error(Exception())

            // Each content block becomes the first when branch that matches, so branch order
            // decides the type when several fragments are set. Blocks that match no branch or lack
            // required fields are dropped.
            val content = value.content?.mapNotNull { content ->
                when {
                    // A button without a link does not match here and falls through to the later
                    // branches, which usually drops it.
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

                    // A photos block with a null image list is dropped entirely. Images missing a
                    // URL or either dimension are dropped individually, so the slider can end up
                    // empty.
                    content?.onFieldcollection_Photos != null -> {
                        val images =
                            content.onFieldcollection_Photos.images ?: return@mapNotNull null

                        ArticleContentItem.ArticleImageSlider(images.mapNotNull { image ->
                            val asset = image?.image ?: return@mapNotNull null
                            val url = asset.fullpath_gallery ?: return@mapNotNull null
                            val dimensions = asset.dimensions ?: return@mapNotNull null
                            val width = dimensions.width ?: return@mapNotNull null
                            val height = dimensions.height ?: return@mapNotNull null

                            ArticleImageItem(
                                url = url,
                                subTitle = asset.metadata?.find { it?.name == "title" }?.data,
                                aspectRatio = width.toFloat() / height
                            )
                        })
                    }

                    // Videos are dispatched by their type string. Only "youtube" and "asset" are
                    // mapped, and any other type falls to else and is dropped.
                    content?.onFieldcollection_Video?.video?.type == "youtube" -> {
                        ArticleContentItem.YoutubeVideo(
                            id = content.onFieldcollection_Video.video.data?.onVideoDataDescriptor?.id
                                ?: return@mapNotNull null
                        )
                    }

                    // An asset video is kept only when both the video path and the poster
                    // thumbnail are present.
                    content?.onFieldcollection_Video?.video?.type == "asset" -> {
                        ArticleContentItem.AssetVideo(
                            videoUrl = content.onFieldcollection_Video.video.data?.onAsset?.fullpath
                                ?: return@mapNotNull null,
                            posterUrl = content.onFieldcollection_Video.video.poster?.fullpath_thumbnail
                                ?: return@mapNotNull null
                        )
                    }

                    // Within a media slider, a mimetype of exactly video/mp4 becomes a Video and
                    // needs both URL and thumbnail. Any other non-null mimetype is treated as an
                    // Image, and items without a mimetype are skipped.
                    content?.onFieldcollection_PhotosVideos != null -> {
                        val media = content.onFieldcollection_PhotosVideos.media ?: return@mapNotNull null

                        ArticleContentItem.MediaSlider(media.mapNotNull { medium ->
                            val asset = medium?.element?.onAsset ?: return@mapNotNull null

                            when {
                                asset.mimetype == "video/mp4" -> {
                                    MediaSliderItem.Video(
                                        url = asset.videoUrl ?: return@mapNotNull null,
                                        thumbnailUrl = asset.videoThumbnail ?: return@mapNotNull null
                                    )
                                }

                                asset.mimetype != null -> {
                                    MediaSliderItem.Image(
                                        url = asset.imageUrl ?: return@mapNotNull null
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
                // The !! throws when the date is null. That exception, like a non-numeric value,
                // is caught so that the article gets a null date instead of failing.
                val timestamp = Timestamp(value.date!!.toInt() * 1000L).time
                SimpleDateFormat(
                    "dd.MM.yyyy",
                    Locale.getDefault()
                ).format(Date(timestamp))
            } catch (e: Exception) {
                null
            }

            // A gallery item needs an asset URL, a thumbnail, metadata, an item_id and a user_id.
            // Any asset type other than "video" counts as an image.
            val galleryItems =
                value.gallery_items?.mapNotNull { galleryItem ->
                    val asset = galleryItem?.element?.onAsset ?: return@mapNotNull null
                    val url = asset.url ?: return@mapNotNull null
                    val thumbnail = asset.thumbnail ?: return@mapNotNull null
                    val metaData = galleryItem.metadata ?: return@mapNotNull null
                    val itemId = metaData.find { it?.name == "item_id" }?.value ?: return@mapNotNull null
                    val userId = metaData.find { it?.name == "user_id" }?.value ?: return@mapNotNull null
                    val type = if (asset.type == "video") UserGalleryItem.TYPE.VIDEO
                    else UserGalleryItem.TYPE.IMAGE
                    // The metadata timestamp yields a day string and a time string, or (null,
                    // null) when absent. This parse has no local catch, so a non-numeric value
                    // throws out to the method's catch and the whole call returns Error.
                    val (itemDate, itemTime) = metaData.find { it?.name == "timestamp" }?.value?.let {
                        it.toInt() * 1000L
                    }?.let {
                        val timestamp = Date(Timestamp(it).time)
                        Pair(
                            SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(timestamp),
                            SimpleDateFormat("HH:mm a", Locale.getDefault()).format(timestamp)
                        )
                    } ?: Pair(null, null)
                    // When the dimensions object is absent, the item is kept with a null ratio.
                    // When it is present but lacks width or height, return@mapNotNull exits the
                    // outer gallery lambda and drops the item.
                    val ratio = asset.dimensions?.let { dims ->
                        val width = dims.width ?: return@mapNotNull null
                        val height = dims.height ?: return@mapNotNull null
                        width.toFloat() / height.toFloat()
                    }

                    UserGalleryItem(
                        url = url,
                        id = itemId,
                        uploaderId = userId,
                        aspectRatio = ratio,
                        type = type,
                        day = itemDate,
                        hour = itemTime,
                        emojiWrapper = EmojisWrapper(
                            angryAmount = metaData.find { it?.name == "emojis_angry" }?.value?.toInt() ?: 0,
                            hotAmount = metaData.find { it?.name == "emojis_hot" }?.value?.toInt() ?: 0,
                            laughAmount = metaData.find { it?.name == "emojis_laugh" }?.value?.toInt() ?: 0,
                            loveAmount = metaData.find { it?.name == "emojis_love" }?.value?.toInt() ?: 0,
                            partyAmount = metaData.find { it?.name == "emojis_party" }?.value?.toInt() ?: 0,
                            rocketAmount = metaData.find { it?.name == "emojis_rocket" }?.value?.toInt() ?: 0,
                            likesAmount = metaData.find { it?.name == "likes" }?.value?.toInt() ?: 0
                        ),
                        message = metaData.find { it?.name == "message" }?.value,
                        uploader = metaData.find { it?.name == "user" }?.value,
                        isLiked = preferencesHelper.isGalleryItemLiked(itemId),
                        mentions = metaData.find { it?.name == "mention_ids" }?.value,
                        thumbnailUrl = thumbnail,
                        comments = emptyList()
                    )
                }

            // A comment is kept only if it has a comment_id, an author name, an author user_id and
            // comment text.
            val comments =
                value.comments?.mapNotNull { comment ->
                    val c = comment ?: return@mapNotNull null
                    val metaData = c.metadata ?: return@mapNotNull null
                    val commentId = metaData.find { it?.name == "comment_id" }?.value
                    val username = c.element?.name
                    val userId = c.element?.user_id
                    val commentText = metaData.find { it?.name == "comment" }?.value

                    if (commentId == null || username == null || userId == null || commentText == null) {
                        return@mapNotNull null
                    }

                    ArticleComment(
                        originalText = commentText,
                        commentId = commentId,
                        authorUserId = userId,
                        authorName = username,
                        date = try {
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
                        emojiWrapper = EmojisWrapper(
                            angryAmount = metaData.find { it?.name == "emojis_angry" }?.value?.toInt() ?: 0,
                            hotAmount = metaData.find { it?.name == "emojis_hot" }?.value?.toInt() ?: 0,
                            laughAmount = metaData.find { it?.name == "emojis_laugh" }?.value?.toInt() ?: 0,
                            loveAmount = metaData.find { it?.name == "emojis_love" }?.value?.toInt() ?: 0,
                            partyAmount = metaData.find { it?.name == "emojis_party" }?.value?.toInt() ?: 0,
                            rocketAmount = metaData.find { it?.name == "emojis_rocket" }?.value?.toInt() ?: 0,
                            likesAmount = metaData.find { it?.name == "likes" }?.value?.toInt() ?: 0
                        ),
                        replyToCommentId = metaData.find { it?.name == "reply_to" }?.value,
                        isCommentLiked = preferencesHelper.isCommentLiked(articleId, commentId),
                        mentions = metaData.find { it?.name == "mention_ids" }?.value,
                        galleryItemId = null
                    )
                }

            val emojis =
                EmojisWrapper(
                    angryAmount = value.emojis_angry ?: 0,
                    hotAmount = value.emojis_hot ?: 0,
                    laughAmount = value.emojis_laugh ?: 0,
                    loveAmount = value.emojis_love ?: 0,
                    partyAmount = value.emojis_party ?: 0,
                    rocketAmount = value.emojis_rocket ?: 0,
                    likesAmount = value.likes ?: 0
                )

            // The voted state comes from local preferences. Options without answer text are
            // dropped, percent defaults to 0.0 and votes is passed through as received. A missing
            // answer list gives no options.
            val pollData = ArticlePollData(
                question = value.poll_question,
                alreadyVoted = preferencesHelper.isPollVoted(articleId),
                options = value.poll_answers?.mapNotNull { pollAnswer ->
                    val answer = pollAnswer?.onFieldcollection_Answer ?: return@mapNotNull null
                    ArticlePollOption(
                        answer = answer.answer ?: return@mapNotNull null,
                        votes = answer.votes,
                        percent = answer.percent ?: 0.0
                    )
                } ?: emptyList()
            )

            // content, userGalleryItems and comments stay null when the response omits those
            // lists, which is different from an empty list.
            val article = Article(
                id = articleId,
                headline = value.title,
                mainImageThumbnailUrl = value.mainImage?.image?.fullpath_header,
                mainImageVideoUrl = value.main_video?.data?.onAsset?.fullpath,
                content = content,
                date = date,
                userGalleryEnabled = value.enable_gallery == true,
                galleryTitle = value.gallery_title,
                galleryDescription = value.gallery_description,
                userGalleryItems = galleryItems,
                commentsEnabled = value.enable_comments == true,
                comments = comments,
                articleEmojis = emojis,
                isArticleLiked = preferencesHelper.isArticleLiked(articleId),
                pollData = pollData,
                pollEnabled = value.enable_poll == true
            )

            Resource.Success(article)
        } catch (e: Exception) {
            println(e)
            Resource.Error(e)
        }
    }

    // Loads the gallery items of an article, each with the comments that belong to it.
    suspend fun loadGallery(articleId: String): Resource<List<UserGalleryItem>> =
        try {
            // The article id must parse as an Int; otherwise the catch below returns Error.
            val galleryResponse = graphQLClient.query(GalleryQuery(articleId.toInt())).execute()
            // Despite its name, articles holds the single article returned by getArticle.
            val articles = galleryResponse.data?.getArticle ?: return Resource.Error(Exception())

            // Gallery comments are built first so that each gallery item below can select its own
            // comments by gallery_item_id.
            val galleryItemComments = articles.gallery_comments?.mapNotNull { record ->
                val commentId = record?.metadata.orEmpty().find { it?.name == "comment_id" }?.value
                val elementUserName = record?.element?.name
                val elementUserId = record?.element?.user_id
                val comment = record?.metadata.orEmpty().find { it?.name == "comment" }?.value
                val itemId = if (commentId != null && elementUserName != null && elementUserId != null && comment != null) {
                    val metadata = record?.metadata.orEmpty()
                    // A missing timestamp is turned into an exception on purpose, so it and a
                    // non-numeric value both end in getOrNull returning null.
                    val date = runCatching {
                        val timestamp = Timestamp(1000L * (metadata.find { it?.name == "timestamp" }?.value
                            ?: throw IllegalStateException()).toInt())

                        SimpleDateFormat(
                            "dd.MM.yyyy HH:mm a",
                            Locale.getDefault()
                        ).format(Date(timestamp.time))
                    }.getOrNull()
                    val emojisAngry = metadata.find { it?.name == "emojis_angry" }?.value?.toInt() ?: 0
                    val emojisHot = metadata.find { it?.name == "emojis_hot" }?.value?.toInt() ?: 0
                    val emojisLaugh = metadata.find { it?.name == "emojis_laugh" }?.value?.toInt() ?: 0
                    val emojisLove = metadata.find { it?.name == "emojis_love" }?.value?.toInt() ?: 0
                    val emojisParty = metadata.find { it?.name == "emojis_party" }?.value?.toInt() ?: 0
                    val emojisRocket = metadata.find { it?.name == "emojis_rocket" }?.value?.toInt() ?: 0
                    val likes = metadata.find { it?.name == "likes" }?.value?.toInt() ?: 0
                    // The arguments are positional in the order angry, hot, laugh, love, party,
                    // rocket, likes, matching the named calls elsewhere in this class.
                    val emojis = EmojisWrapper(emojisAngry, emojisHot, emojisLaugh, emojisLove, emojisParty, emojisRocket, likes)
                    val replyTo = metadata.find { it?.name == "reply_to" }?.value
                    val isLiked = preferencesHelper.isCommentLiked(articleId, commentId)
                    val mentionIds = metadata.find { it?.name == "mention_ids" }?.value
                    val galleryItemId = metadata.find { it?.name == "gallery_item_id" }?.value

                    // The arguments are positional, so reordering ArticleComment's parameters
                    // would silently swap values of the same String type.
                    ArticleComment(commentId, comment, elementUserId, elementUserName, date, replyTo, emojis, isLiked, mentionIds, galleryItemId)
                } else {
                    null
                }
                // itemId holds the built comment, or null when a required field was missing, which
                // mapNotNull then drops.
                itemId
            }

            // A missing gallery_items list ends the method with Error through the elvis return.
            // Items lacking an asset, URL, metadata, item_id or user_id are skipped.
            val result = articles.gallery_items?.mapNotNull { item ->
                val onAsset = item?.element?.onAsset ?: return@mapNotNull null
                // Video assets use videoUrl and all others use imageUrl. This URL is passed twice
                // below, once as the URL and once as the thumbnail.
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
                    width.toFloat() / height
                } else {
                    null
                }
                // This timestamp parse has no local catch. A non-numeric value throws to the outer
                // catch and fails the whole gallery load.
                val (date, time) = metadata.find { it?.name == "timestamp" }?.value?.let { seconds ->
                    val timestamp = Timestamp(1000L * seconds.toInt())
                    val date = Date(timestamp.time)
                    SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(date) to SimpleDateFormat(
                        "HH:mm a",
                        Locale.getDefault()
                    ).format(date)
                } ?: Pair(null, null)
                val emojis = EmojisWrapper(metadata.find { it?.name == "emojis_angry" }?.value?.toInt() ?: 0, metadata.find { it?.name == "emojis_hot" }?.value?.toInt() ?: 0, metadata.find { it?.name == "emojis_laugh" }?.value?.toInt() ?: 0, metadata.find { it?.name == "emojis_love" }?.value?.toInt() ?: 0, metadata.find { it?.name == "emojis_party" }?.value?.toInt() ?: 0, metadata.find { it?.name == "emojis_rocket" }?.value?.toInt() ?: 0, metadata.find { it?.name == "likes" }?.value?.toInt() ?: 0)
                // Each item receives only the comments whose gallery_item_id equals its item_id:
                // item "7" gets the comments tagged "7". Comments without that metadata attach to
                // no item.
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

    // Loads one article per request until at least six social wall items are collected
    // or no more articles are returned.
    suspend fun loadHomeSocialWall(): Resource<List<SocialWallItem>> {
        // Items from every page accumulate in this list until the loop stops.
        val socialWallItems = ArrayList<SocialWallItem>()
        // The filter matches non-public articles whose enable_gallery is like "1".
        val filter = "{\"\$and\":[{\"is_public\": false },{\"enable_gallery\": { \"\$like\": \"1\"}}]}"
        // page is sent as the offset with a page size of 1, so each request returns at most one
        // article.
        var page = 0
        try {
            // The size is checked only between pages, and each article's items are added as a
            // whole. Four items followed by an article with five ends with nine.
            while (socialWallItems.size < 6) {
                val result = graphQLClient.query(
                    GetAssetListingQuery(
                        Optional.present(filter),
                        Optional.present(preferencesHelper.getLanguage()),
                        Optional.present(!preferencesHelper.isDebug()),
                        Optional.present(1),
                        Optional.present(page)
                    )
                ).execute()

                // An empty or missing page means there are no more articles, so whatever has been
                // collected is returned.
                if (result.data?.getArticleListing?.edges.isNullOrEmpty()) {
                    return Resource.Success(socialWallItems)
                }

                result.data?.getArticleListing?.edges?.let {
                    val items =
                        it.mapIndexed { index, edge ->
                            // Counts only the gallery items that produced a wall item
                            var galleryIndex = 0
                            // Articles without an id contribute no items.
                            edge?.node?.takeIf { node ->
                                node.id != null
                            }?.gallery_items?.mapNotNull { galleryItem ->
                                val node = galleryItem?.element?.onAsset
                                // Videos use the grid URL and other assets use imageGrid. The
                                // thumbnail is imageGrid in both cases, which may be null.
                                val url = if (node?.type == "video") node?.grid else node?.imageGrid
                                if (node?.id != null && node.type != null && url != null) {
                                    SocialWallItem(
                                        id = node.id,
                                        type = node.type,
                                        thumbnailUrl = node.imageGrid,
                                        assetUrl = url,
                                        articleIndex = index,
                                        indexInArticle = galleryIndex++
                                    )
                                } else {
                                    null
                                }
                            } ?: emptyList()
                        }.flatten()
                    // index comes from mapIndexed over this response's edges, not from the page
                    // counter.
                    socialWallItems.addAll(items)
                }
                // The page advances even when an article produced no items, so such articles are
                // skipped and the loop moves on.
                page++
            }
        } catch (e: Exception) {
            // Errors are swallowed here. Items gathered before the failure are still returned as
            // Success, so every return of this method is Success.
            println(e)
        }
        return Resource.Success(socialWallItems)
    }

    /**
     * Loads the same gallery-enabled, non-public article listing as loadHomeSocialWall, but in one
     * request without first or after arguments, and flattens the gallery assets of every returned
     * article.
     */
    suspend fun loadSocialWall(): Resource<List<SocialWallItem>> {
        try {
            val result = graphQLClient.query(
                GetAssetListingQuery(
                    Optional.present("{\"\$and\":[{\"is_public\": false },{\"enable_gallery\": { \"\$like\": \"1\"}}]}"),
                    Optional.present(preferencesHelper.getLanguage()),
                    Optional.present(!preferencesHelper.isDebug()),
                )
            ).execute()

            // A missing listing or edge list returns Error. An empty edge list returns Success
            // with no items.
            result.data?.getArticleListing?.edges?.let {
                val socialWallItems =
                    it.mapIndexed { index, edge ->
                        // Counts only the gallery items that produced a wall item
                        var galleryIndex = 0
                        // articleIndex is the article's position within this response, and
                        // indexInArticle its position among that article's kept assets.
                        edge?.node?.takeIf { node ->
                            node.id != null
                        }?.gallery_items?.mapNotNull { galleryItem ->
                            val node = galleryItem?.element?.onAsset
                            // The URL choice matches loadHomeSocialWall: grid for videos,
                            // imageGrid for everything else.
                            val url = if (node?.type == "video") node?.grid else node?.imageGrid
                            if (node?.id != null && node.type != null && url != null) {
                                SocialWallItem(
                                    id = node.id,
                                    type = node.type,
                                    thumbnailUrl = node.imageGrid,
                                    assetUrl = url,
                                    articleIndex = index,
                                    indexInArticle = galleryIndex++
                                )
                            } else {
                                null
                            }
                        } ?: emptyList()
                    }.flatten()

                // This return leaves the method from inside let, so the elvis below is reached
                // only when edges is null.
                return Resource.Success(socialWallItems)
            } ?: return Resource.Error(Exception())
        } catch (e: Exception) {
            println(e)
            return Resource.Error(e)
        }
    }


    // Loads the social wall detail feed, maps each gallery item into media entries grouped
    // under their article title, and returns the result or an error.
    suspend fun loadSocialWallDetail(
        page: Int,
    ): Resource<List<SocialWallDetailItem>?> {
        // Returns one page of detail items as a flat list: a Title entry followed by the Media
        // entries of that article.
        try {
            // The filter matches articles that are not public and whose enable_gallery is like
            // "1". published is the inverse of isDebug. One article per page: first is always 1
            // and the page is sent as the offset after.
            val response = graphQLClient.query(
                GetSocialWallDetailQuery(
                    filter = Optional.present("{\"\$and\":[{\"is_public\": false },{\"enable_gallery\": { \"\$like\": \"1\"}}]}"),
                    language = Optional.present(preferencesHelper.getLanguage()),
                    published = Optional.present(!preferencesHelper.isDebug()),
                    first = Optional.present(1),
                    after = Optional.present(page),
                )
            ).execute()
            // Title and Media entries are appended here in display order.
            val empList = mutableListOf<SocialWallDetailItem>()
            // Success(null) marks an empty page, that is, the end of the feed. Missing data goes
            // to the else branch and yields Success with an empty list, so callers must treat null
            // and empty differently.
            return if (response.data?.getArticleListing?.edges?.isEmpty() == true) {
                Resource.Success(
                    null
                )
            } else {
                response.data?.getArticleListing?.edges?.forEach { edge ->
                    edge?.node?.let { textNode ->
                        textNode.id?.let { articleID ->
                            val internalEmpList = mutableListOf<SocialWallDetailItem.Media>()
                            // A gallery item becomes Media only when its metadata has an item_id,
                            // its asset has a type, and the URL for that type (videoUrl for video,
                            // imageUrl otherwise) is present.
                            textNode.gallery_items?.forEach { gallery_item ->
                                gallery_item?.metadata?.let { metadataList ->
                                    metadataList.firstOrNull { it?.name == "item_id" }?.value?.let { itemId ->
                                        gallery_item.element?.onAsset?.let {
                                            if (it.type != null) {
                                                (if (it.type == "video") {
                                                    it.videoUrl
                                                } else {
                                                    it.imageUrl
                                                })?.let { url ->
                                                    internalEmpList.add(
                                                        SocialWallDetailItem.Media(
                                                            id = itemId,
                                                            type = it.type,
                                                            thumbnailUrl = it.imageUrl,
                                                            assetUrl = url,
                                                            thumbnailAspectRatio = if (it.dimensions?.width != null && it.dimensions.height != null) it.dimensions.width.toFloat() / it.dimensions.height.toFloat() else null,
                                                            message = metadataList.firstOrNull { it?.name == "message" }?.value,
                                                            emojisWrapper = EmojisWrapper(
                                                                angryAmount = metadataList.firstOrNull { it?.name == "emojis_angry" }?.value?.toInt() ?: 0,
                                                                hotAmount = metadataList.firstOrNull { it?.name == "emojis_hot" }?.value?.toInt() ?: 0,
                                                                laughAmount = metadataList.firstOrNull { it?.name == "emojis_laugh" }?.value?.toInt() ?: 0,
                                                                loveAmount = metadataList.firstOrNull { it?.name == "emojis_love" }?.value?.toInt() ?: 0,
                                                                partyAmount = metadataList.firstOrNull { it?.name == "emojis_party" }?.value?.toInt() ?: 0,
                                                                rocketAmount = metadataList.firstOrNull { it?.name == "emojis_rocket" }?.value?.toInt() ?: 0,
                                                                likesAmount = metadataList.firstOrNull { it?.name == "likes" }?.value?.toInt() ?: 0,
                                                            ),
                                                            day = metadataList.firstOrNull { it?.name == "timestamp" }?.value?.toInt()?.times(
                                                                1000L
                                                            )?.let {
                                                                // The timestamp is parsed twice, once here for day
                                                                // and once below for hour. A non-numeric value
                                                                // throws out of the method, which then returns
                                                                // Error.
                                                                val timestamp: Timestamp = Timestamp(it)
                                                                val date: Date = Date(timestamp.time)
                                                                val dateString: String? = SimpleDateFormat(
                                                                    "dd.MM.yyyy",
                                                                    Locale.getDefault()
                                                                ).format(
                                                                    date
                                                                )
                                                                val timeString: String? = SimpleDateFormat(
                                                                    "HH:mm a",
                                                                    Locale.getDefault()
                                                                ).format(
                                                                    date
                                                                )
                                                                // Only the first element of this pair, the date
                                                                // string, is kept for day.
                                                                Pair(dateString, timeString)
                                                            }?.let { it1 ->
                                                                it1.first
                                                            },
                                                            hour = metadataList.firstOrNull { it?.name == "timestamp" }?.value?.toInt()?.times(
                                                                1000L
                                                            )?.let {
                                                                val timestamp: Timestamp = Timestamp(it)
                                                                val date: Date = Date(timestamp.time)
                                                                val dateString: String? = SimpleDateFormat(
                                                                    "dd.MM.yyyy",
                                                                    Locale.getDefault()
                                                                ).format(
                                                                    date
                                                                )
                                                                val timeString: String? = SimpleDateFormat(
                                                                    "HH:mm a",
                                                                    Locale.getDefault()
                                                                ).format(
                                                                    date
                                                                )
                                                                // Only the second element of this pair, the time
                                                                // string, is kept for hour.
                                                                Pair(dateString, timeString)
                                                            }?.let { it1 ->
                                                                it1.second
                                                            },
                                                            uploader = metadataList.firstOrNull { it?.name == "user" }?.value,
                                                            isLiked = preferencesHelper.isGalleryItemLiked(
                                                                itemId
                                                            ),
                                                            articleId = articleID,
                                                        )
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // An article with no usable media adds no title. One with three media
                            // adds Title, Media, Media, Media.
                            if (internalEmpList.isNotEmpty()) {
                                empList.add(
                                    SocialWallDetailItem.Title(
                                        title = textNode.title,
                                        articleId = articleID,
                                    )
                                )
                                empList.addAll(internalEmpList)
                            }
                        }
                    }
                }
                Resource.Success(
                    empList
                )
            }
        } catch (e: Exception) {
            println(e)
            return Resource.Error(e)
        }
    }

    /**
     * Reports whether at least one inbox message for this user, or one sent to everyone, is unread
     * and not deleted. Any failure returns false rather than an error.
     */
    suspend fun checkForUnreadInboxMessages(userId: String): Boolean {
        return try {
            // These are the message ids the user has deleted locally; they never count as unread.
            val deletedIds  = preferencesHelper.getDeletedNotifications()
            // Escape the user id so it cannot change the structure of the JSON filter
            val escapedUserId = userId.replace("\\", "\\\\").replace("\"", "\\\"")
            // The filter matches messages with a null user_id, meaning sent to everyone, or with
            // this user's id.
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
                // The article id is the second segment of the link split on "/": "/42/title"
                // splits into "", "42", "title" and gives "42". Links with no second segment make
                // the message not count.
                val articleId = node?.link?.split("/")?.getOrNull(1)
                // A message is unread when the article was last viewed at or before its date,
                // so equal values still count as unread, matching the read flag below.
                edge != null && node != null && date != null && articleId != null && preferencesHelper.getArticleLastViewed(articleId) <= date.toLong() && !deletedIds.contains(node.id)
            }
            // true when any matching message survives the filter. A null or empty result gives
            // false.
            !edges.isNullOrEmpty()
        } catch (e: Exception) {
            println(e)
            false
        }
    }

    /**
     * Loads the user's inbox and the messages sent to everyone, marks each as read or unread from
     * local view times, and hides locally deleted ones.
     */
    suspend fun loadInboxMessages(userId: String): Resource<List<InboxMessage>> {
        return try {
            val deletedIds  = preferencesHelper.getDeletedNotifications()
            // Escape the user id so it cannot change the structure of the JSON filter
            val escapedUserId = userId.replace("\\", "\\\\").replace("\"", "\\\"")
            val response = graphQLClient.query(
                GetInboxMessagesQuery(
                    Optional.present(50),
                    Optional.present(!preferencesHelper.isDebug()),
                    Optional.present("""{"${'$'}or":[{"user_id": null },{"user_id": "$escapedUserId" }]}""")
                )
            ).execute().data
            // A message is kept only if its id, title, body, date and link are all present and the
            // link has an article-id segment.
            val list = response?.getMessageListing?.edges?.mapNotNull { edge ->
                val node = edge?.node
                val id = node?.id
                val title = node?.title
                val body = node?.body
                val date = node?.date
                val link = node?.link
                // The segment is taken as in checkForUnreadInboxMessages, so both methods agree on
                // which article a message refers to.
                val articleId = node?.link?.split("/")?.getOrNull(1)
                if (edge == null || node == null || id == null || title == null || body == null || date == null || link == null || articleId == null) {
                    null
                } else {
                    // A message counts as read only when the article was viewed strictly after the
                    // message date. Equal values stay unread, which is the same boundary
                    // checkForUnreadInboxMessages uses.
                    val lastViewed = preferencesHelper.getArticleLastViewed(articleId)
                    InboxMessage(
                        id,
                        title,
                        body,
                        try {
                            // The seconds are multiplied by 1000 as elsewhere. A bad value leaves
                            // the displayed date null but keeps the message.
                            val stamp = Timestamp(date.toInt() * 1000L)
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
            // A missing listing gives Error. An empty listing gives Success with an empty list.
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

    /**
     * Builds an id-to-title map of audiobooks in the stored language. mutableMapOf keeps insertion
     * order, and a repeated id overwrites the earlier title.
     */
    suspend fun loadAudioBooks(): Resource<Map<String, String>> {
        return try {
            val result = graphQLClient.query(
                GetAudiobookListingQuery(
                    language = Optional.present(preferencesHelper.getLanguage())
                )
            ).execute()
            val response = result.data
            val books = mutableMapOf<String, String>()
            // Edges without a node, id or title are skipped, and a missing listing simply yields
            // an empty map.
            response?.books?.edges?.forEach { edge ->
                val node = edge?.node ?: return@forEach
                val id = node.id ?: return@forEach
                val title = node.title ?: return@forEach
                books[id] = title
            }
            Resource.Success(books)
        } catch (e: Exception) {
            println(e)
            Resource.Error(e)
        }
    }

    /**
     * The id must parse as an Int, otherwise the catch below returns Error. Title, description,
     * header image and audio URL may each be null in the result.
     */
    suspend fun loadAudioBook(id: String): Resource<AudioBook> {
        return try {
            val result = graphQLClient.query(
                GetAudiobookQuery(id = Optional.present(id.toInt()))
            ).execute()
            val response = result.data
            val audiobook = response?.getAudiobook
            // An absent audiobook becomes a message-less Error below.
            val book = if (audiobook != null) {
                com.brisadex.myboss.models.AudioBook(
                    title = audiobook.title,
                    description = audiobook.description,
                    fullPathHeaderUrl = audiobook.mainImage?.image?.fullpath_header,
                    audioUrl = audiobook.audiofile?.onAsset?.fullpath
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

    /**
     * Queries the dynamic link listing with published set to false and keeps entries that have
     * both a title and a URL.
     */
    suspend fun loadDynamicLinks(): Resource<List<DynamicLink>> {
        return try {
            val result = graphQLClient.query(
                GetDynamicLinkListingQuery(
                    published = Optional.present(false)
                )
            ).execute()
            val data = result.data
            // A missing edge list returns Error, while an empty one returns Success with an empty
            // list.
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
