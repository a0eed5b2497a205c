package com.brisadex.myboss.repository

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.brisadex.myboss.GetAssetListingQuery
import com.brisadex.myboss.models.SocialWallItem
import com.brisadex.myboss.utils.PreferencesHelper
import com.brisadex.myboss.utils.Resource

/**
 * Builds social wall items from article listing queries, using the language and debug flag from
 * preferencesHelper.
 */
class GraphQLRepository(private val graphQLClient: ApolloClient,
                        private val preferencesHelper: PreferencesHelper
) {

    // Loads one article per request until at least six social wall items are collected
    // or no more articles are returned.
    suspend fun loadHomeSocialWall(): Resource<List<SocialWallItem>> {
        val socialWallItems = ArrayList<SocialWallItem>()
        // Matches only non-public articles whose enable_gallery field is like "1".
        val filter = "{\"\$and\":[{\"is_public\": false },{\"enable_gallery\": { \"\$like\": \"1\"}}]}"
        var page = 0
        try {
            // The whole article is added at once, so the result can exceed six items.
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

                // A null or empty page ends paging early with whatever was collected, possibly an
                // empty list.
                if (result.data?.getArticleListing?.edges.isNullOrEmpty()) {
                    return Resource.Success(socialWallItems)
                }

                result.data?.getArticleListing?.edges?.let {
                    val items =
                        it.mapIndexed { index, edge ->
                            // Counts only the gallery items that produced a wall item
                            var galleryIndex = 0
                            edge?.node?.takeIf { node ->
                                node.id != null
                            }?.gallery_items?.mapNotNull { galleryItem ->
                                val node = galleryItem?.element?.onAsset
                                // Videos link to grid while other assets use imageGrid;
                                // imageThumbnail is always imageGrid and may be null.
                                val url = if (node?.type == "video") node?.grid else node?.imageGrid
                                // Assets lacking an id, a type or a url are dropped and do not
                                // advance galleryIndex.
                                if (node?.id != null && node.type != null && url != null) {
                                    SocialWallItem(
                                        assetId = node.id,
                                        type = node.type,
                                        imageThumbnail = node.imageGrid,
                                        url = url,
                                        contentID = index,
                                        galleryID = galleryIndex++
                                    )
                                } else {
                                    null
                                }
                            } ?: emptyList()
                        }.flatten()
                    socialWallItems.addAll(items)
                }
                page++
            }
        } catch (e: Exception) {
            // Failures are swallowed, so a partial list is still returned as Success below.
            println(e)
        }
        return Resource.Success(socialWallItems)
    }

    suspend fun loadSocialWall(): Resource<List<SocialWallItem>> {
        try {
            val result = graphQLClient.query(
                GetAssetListingQuery(
                    Optional.present("{\"\$and\":[{\"is_public\": false },{\"enable_gallery\": { \"\$like\": \"1\"}}]}"),
                    Optional.present(preferencesHelper.getLanguage()),
                    Optional.present(!preferencesHelper.isDebug()),
                )
            ).execute()

            // A missing listing yields Error with a bare exception, unlike an empty one, which
            // yields Success.
            result.data?.getArticleListing?.edges?.let {
                val socialWallItems =
                    it.mapIndexed { index, edge ->
                        // Counts only the gallery items that produced a wall item
                        var galleryIndex = 0
                        // contentID is the article's position within this response, and galleryID
                        // its position among that article's kept assets.
                        edge?.node?.takeIf { node ->
                            node.id != null
                        }?.gallery_items?.mapNotNull { galleryItem ->
                            val node = galleryItem?.element?.onAsset
                            val url = if (node?.type == "video") node?.grid else node?.imageGrid
                            if (node?.id != null && node.type != null && url != null) {
                                SocialWallItem(
                                    assetId = node.id,
                                    type = node.type,
                                    imageThumbnail = node.imageGrid,
                                    url = url,
                                    contentID = index,
                                    galleryID = galleryIndex++
                                )
                            } else {
                                null
                            }
                        } ?: emptyList()
                    }.flatten()

                // This return leaves loadSocialWall from inside the inline let.
                return Resource.Success(socialWallItems)
            } ?: return Resource.Error(Exception())
        } catch (e: Exception) {
            println(e)
            return Resource.Error(e)
        }
    }

}
