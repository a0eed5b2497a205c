/*
 * Supplies the Paging library with social wall detail items, loaded one page at a time from the
 * GraphQL repository using zero-based integer page numbers as keys. load turns a repository
 * Success into a page with neighbour keys, and turns any other result or a thrown exception into
 * LoadResult.Error. getRefreshKey picks the page nearest the last anchored position for reloads.
 */
package com.brisadex.myboss.utils

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.brisadex.myboss.models.SocialWallDetailItem
import com.brisadex.myboss.repository.GraphQLRepository

class SocialWallDetailPagingSource(
    private val graphQLRepository: GraphQLRepository
): PagingSource<Int, SocialWallDetailItem>() {

    override fun getRefreshKey(state: PagingState<Int, SocialWallDetailItem>): Int? {
        // Either neighbour key recovers the anchor's page: prevKey 2 + 1 and nextKey 4 - 1 both
        // give 3.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SocialWallDetailItem> {
        return try {
            val page = params.key ?: 0
            when (val result = graphQLRepository.loadSocialWallDetail(page)) {
                is Resource.Success -> {
                    LoadResult.Page(
                        data = result.data ?: emptyList(),
                        prevKey = if (page == 0) null else page - 1,
                        nextKey = if (result.data != null) page + 1 else null
                    )
                }
                else -> LoadResult.Error(result.e ?: Exception())
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
