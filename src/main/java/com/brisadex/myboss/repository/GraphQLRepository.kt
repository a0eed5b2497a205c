package com.brisadex.myboss.repository

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.brisadex.myboss.ArticlePreviewsQuery
import com.brisadex.myboss.GetGIFListingQuery
import com.brisadex.myboss.GetHomeArticleQuery
import com.brisadex.myboss.models.ArticlePreview
import com.brisadex.myboss.models.EmojisWrapper
import com.brisadex.myboss.models.GIF
import com.brisadex.myboss.models.HomeArticle
import com.brisadex.myboss.utils.PreferencesHelper
import com.brisadex.myboss.utils.Resource
import java.sql.Date
import java.sql.Timestamp
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

// Runs the GraphQL queries for GIFs, the home article and article previews
// and maps their results onto a Resource.
class GraphQLRepository @Inject constructor(
    private val graphQLClient: ApolloClient,
    private val preferencesHelper: PreferencesHelper
) {

    suspend fun loadGifs(): Resource<Unit> {
        return try {
            val response = graphQLClient.query(GetGIFListingQuery()).execute()
            try {
                // Edges missing an id, path, width or height are dropped. If the response has no
                // data or edges, null is passed to setGifs.
                val gifs = response.data?.getAssetListing?.edges?.mapNotNull{
                    val asset = it?.node?.onAsset
                    val id = asset?.id
                    val path = asset?.fullpath
                    val width = asset?.dimensions?.width
                    val height = asset?.dimensions?.height
                    if (id != null && path != null && width != null && height != null){
                        // Stores the aspect ratio, not a pixel width: 480 by 270 gives 1.78. The
                        // division is floating point, so a height of 0 yields Infinity instead of
                        // throwing.
                        GIF(id = id, url = path, width = width/height.toFloat())
                    }else{
                        null
                    }
                }
                preferencesHelper.setGifs(gifs)
                Resource.Success(Unit)
            }catch (e: Exception){
                Resource.Error(e)
            }
        }catch (e: Exception){
            Resource.Error(e)
        }
    }

    suspend fun loadHomeArticle(): Resource<HomeArticle> {
        return try {
            val homeArticleQuery = GetHomeArticleQuery(
                Optional.present("{\"\$and\":[{\"is_public\": true }]}"),
                preferencesHelper.getLanguage()
            )

            val response = graphQLClient.query(homeArticleQuery).execute()

            try {
                // Only the first edge is used. first() throws on an empty list, and the inner
                // catch turns that into Resource.Error.
                val homeArticle = response.data?.getArticleListing?.edges?.let { editions ->

                    val n = editions.first()?.node
                    val id = n?.id
                    val title = n?.title
                    val excerpt = n?.excerpt
                    val featuredImage = n?.mainImage?.image?.fullpath_thumbnail

                    if (id!=null && n != null){
                        // Title, excerpt and image may be null; only a missing id rejects the
                        // article.
                        return@let HomeArticle(id = id, title = title, excerpt = excerpt, featuredImage = featuredImage)
                    }
                    null
                }

                if (homeArticle != null) {
                    Resource.Success(homeArticle)
                } else {
                    // This returns from loadHomeArticle itself, not just from the if expression.
                    return Resource.Error(Exception())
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

            // The tag filter applies only to logged-in users with no search text, so a search
            // replaces the tag.
            if (tag != null && isLoggedIn && searchText.isNullOrEmpty()){
                visibleTagCondition = ",{\"tags\":{ \"\$like\": \"%${tag}%\" }}"
            }
            if (!searchText.isNullOrEmpty()){
                // Backslashes are escaped before quotes, so the backslash added for a quote is not
                // doubled: a"b becomes a\"b.
                val searchStringLowercase = searchText.lowercase()
                    .replace("\\", "\\\\")
                    .replace("\"", "\\\"")
                // The full-text field is chosen per language, as fulltext_ followed by the
                // language value.
                searchStringCondition = ",{\"fulltext_${language}\": {\"\$like\": \"%${searchStringLowercase}%\" }}"
            }
            // For example {"$and":[{"is_public": false },{"tags":{ "$like": "%news%" }}]} for a
            // logged-in user with tag news.
            conditionString += visibleTagCondition + searchStringCondition + "]}"

            val articlePreviewQuery = ArticlePreviewsQuery(
                Optional.present(after),
                Optional.present(limit),
                !preferencesHelper.isDebug(),
                language,
                Optional.present(conditionString)
            )
            val response = graphQLClient.query(articlePreviewQuery).execute()
            try {
                // Null edges and null nodes are dropped before mapping.
                val previews = response.data?.getArticleListing?.edges?.mapNotNull { ed ->
                    val n = ed?.node
                    n
                }?.mapNotNull { n ->
                    var articleDate: String? = null
                    try {
                        // Converts seconds to milliseconds. A null date makes format throw, which
                        // is caught below.
                        val date = n.date?.toInt()?.times(1000L)?.let {
                            Timestamp(it)
                        }?.time?.let{
                            Date(it)
                        }
                        val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
                        articleDate = dateFormat.format(date)
                    }catch (e: Exception){
                        // a missing or unparsable date leaves articleDate null
                    }

                    val id = n.id
                    // Previews without an id are skipped. Missing counts default to 0 and
                    // published defaults to true.
                    if (id != null){
                        ArticlePreview(
                            id = id,
                            title = n.title,
                            excerpt = n.excerpt,
                            date = articleDate,
                            image = n.mainImage?.image?.fullpath_thumbnail,
                            published = n.published?:true,
                            emojis = EmojisWrapper(
                                angry = n.emojis_angry?:0,
                                hot = n.emojis_hot?:0,
                                laugh = n.emojis_laugh?:0,
                                love = n.emojis_love?:0,
                                party = n.emojis_party?:0,
                                rocket = n.emojis_rocket?:0,
                                likes = n.likes?:0
                            ),
                            isArticleLiked = preferencesHelper.isArticleLiked(id),
                            enableGallery = n.enable_gallery == true,
                            galleryCount = n.gallery_items?.size?:0,
                            enableComments = n.enable_comments == true,
                            commentCount = n.comments?.size?:0,
                            hideViews = n.hide_views == true,
                            impressions = n.impressions?:0
                        )
                    }else{
                        null
                    }
                }

                // Null only when the data or edges are missing. An empty list is still a success.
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

}
