/*
 * Pages article previews from the GraphQL repository for Paging 3, using 1-based integer page keys
 * that become offsets of ten items each. load fetches one page and turns repository errors or
 * thrown exceptions into LoadResult.Error. getRefreshKey picks a key near the current scroll
 * position so a refresh reloads around it.
 */
package com.brisadex.myboss.utils

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.brisadex.myboss.models.ArticlePreview
import com.brisadex.myboss.repository.GraphQLRepository

class ArticlePreviewPagingSource(private val graphQLRepository: GraphQLRepository,  private val isLoggedIn: Boolean, private val tag: String?, private val searchText: String?) : PagingSource<Int, ArticlePreview>() {

    override fun getRefreshKey(state: PagingState<Int, ArticlePreview>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Recovers the anchor page's own key from a neighbour: a prevKey of 2 gives 3, and a
            // nextKey of 4 also gives 3.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ArticlePreview> {
        return try {
            val page = params.key ?: 1

            // Page 3 becomes limit 10 at offset (3 - 1) * 10 = 20.
            val data = when (val resource = graphQLRepository.loadArticlePreviews(isLoggedIn, tag, 10, (page - 1) * 10, searchText)) {
                is Resource.Success -> {
                    resource.data ?: emptyList()
                }
                is Resource.Error -> {
                    return LoadResult.Error(resource.e ?: Exception())
                }
                else -> {
                    return LoadResult.Error(resource.e ?: Exception())
                }
            }

            // Page 1 has no previous key. Only an empty result ends paging, so a full last page
            // still triggers one more load that comes back empty.
            LoadResult.Page(data, if (page == 1) null else page - 1, if (data.isNotEmpty()) page + 1 else null)
        } catch(e: Exception) {
            LoadResult.Error(e)
        }
    }

}
