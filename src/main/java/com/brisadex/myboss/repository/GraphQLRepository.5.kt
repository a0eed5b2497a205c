package com.brisadex.myboss.repository

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.brisadex.myboss.GetSocialWallDetailQuery
import com.brisadex.myboss.models.EmojisWrapper
import com.brisadex.myboss.models.SocialWallDetailItem
import com.brisadex.myboss.utils.PreferencesHelper
import com.brisadex.myboss.utils.Resource
import java.sql.Date
import java.sql.Timestamp
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

class GraphQLRepository @Inject constructor(
    private val graphQLClient: ApolloClient,
    private val preferencesHelper: PreferencesHelper,
) {
    // Loads the social wall detail feed, maps each gallery item into media entries grouped
    // under their article title, and returns the result or an error.
    suspend fun loadSocialWallDetail(
        page: Int,
    ): Resource<List<SocialWallDetailItem>> {
        try {
            // The filter matches articles that are not public and whose enable_gallery is like
            // "1". Released is the inverse of isDebug. The page argument is sent as itemsPerPage,
            // while currentPage is always 1.
            val response = graphQLClient.query(
                GetSocialWallDetailQuery(
                    filter = Optional.present("{\"\$and\":[{\"is_public\": false },{\"enable_gallery\": { \"\$like\": \"1\"}}]}"),
                    lang = Optional.present(preferencesHelper.language),
                    released = Optional.present(!preferencesHelper.isDebug),
                    currentPage = Optional.present(1),
                    itemsPerPage = Optional.present(page),
                )
            ).execute()
            val empList = mutableListOf<SocialWallDetailItem>()
            // An empty edge list returns Success with null data, but missing data or edges falls
            // to the else branch and returns Success with an empty list.
            return if (response.data?.getArticleListing?.edges?.isEmpty() == true) {
                Resource.Success(
                    null
                )
            } else {
                // Edges, nodes or article ids that are null are skipped silently.
                response.data?.getArticleListing?.edges?.forEach { edge ->
                    edge?.node?.let { textNode ->
                        textNode.id?.let { articleID ->
                            val internalEmpList = mutableListOf<SocialWallDetailItem.Media>()
                            // A gallery item needs item_id metadata, an asset element, a non-null
                            // type and a non-null URL for that type. If any of these is missing,
                            // the item is skipped.
                            textNode.gallery_items?.forEach { gallery_item ->
                                gallery_item?.metadata?.let { metadataList ->
                                    metadataList.firstOrNull { it?.name == "item_id" }?.value?.let { itemId ->
                                        gallery_item.element?.onAsset?.let {
                                            if (it.type != null) {
                                                (if (it.type == "video") {
                                                    // Videos use videoUrl as content and imageUrl as the
                                                    // thumbnail. Every other type uses imageUrl for
                                                    // both.
                                                    it.videoUrl
                                                } else {
                                                    it.imageUrl
                                                })?.let { url ->
                                                    internalEmpList.add(
                                                        SocialWallDetailItem.Media(
                                                            itemId = itemId,
                                                            contentType = it.type,
                                                            thumbnailURL = it.imageUrl,
                                                            contentURL = url,
                                                            aspectRatio = if (it.dimensions?.width != null && it.dimensions.height != null) it.dimensions.width.toFloat() / it.dimensions.height.toFloat() else null,
                                                            message = metadataList.firstOrNull { it?.name == "message" }?.value,
                                                            emojisWrapper = EmojisWrapper(
                                                                emojisAngry = metadataList.firstOrNull { it?.name == "emojis_angry" }?.value?.toInt() ?: 0,
                                                                emojisHot = metadataList.firstOrNull { it?.name == "emojis_hot" }?.value?.toInt() ?: 0,
                                                                emojisLaugh = metadataList.firstOrNull { it?.name == "emojis_laugh" }?.value?.toInt() ?: 0,
                                                                emojisLove = metadataList.firstOrNull { it?.name == "emojis_love" }?.value?.toInt() ?: 0,
                                                                emojisParty = metadataList.firstOrNull { it?.name == "emojis_party" }?.value?.toInt() ?: 0,
                                                                emojisRocket = metadataList.firstOrNull { it?.name == "emojis_rocket" }?.value?.toInt() ?: 0,
                                                                likes = metadataList.firstOrNull { it?.name == "likes" }?.value?.toInt() ?: 0,
                                                            ),
                                                            creationDate = metadataList.firstOrNull { it?.name == "timestamp" }?.value?.toInt()?.times(
                                                                1000L
                                                            )?.let {
                                                                // Formatting uses the device default locale and time
                                                                // zone. Only the first element of the pair is kept
                                                                // here.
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
                                                                Pair(dateString, timeString)
                                                            }?.let { it1 ->
                                                                it1.first
                                                            },
                                                            creationTime = metadataList.firstOrNull { it?.name == "timestamp" }?.value?.toInt()?.times(
                                                                1000L
                                                            )?.let {
                                                                // This repeats the date block above, but only the
                                                                // second element, the time string, is kept.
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
                                                                Pair(dateString, timeString)
                                                            }?.let { it1 ->
                                                                it1.second
                                                            },
                                                            createdBy = metadataList.firstOrNull { it?.name == "user" }?.value,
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
                            // A title is added only when its article produced at least one media
                            // entry. It is placed directly before those entries, so the flat list
                            // stays grouped per article.
                            if (internalEmpList.isNotEmpty()) {
                                empList.add(
                                    SocialWallDetailItem.Title(
                                        title = textNode.title,
                                        articleID = articleID,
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
            // Any exception, whether from the network, the query or number parsing, is caught
            // here. It is returned as Error and is never rethrown.
            println(e)
            return Resource.Error(e)
        }
    }
}
