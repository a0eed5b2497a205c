/*
 * Defines an Apollo GraphQL query that fetches the newest published article listing entry, sorted
 * by date descending and limited to one, with its id, title, excerpt and thumbnail path. Apollo
 * writes the variables through the variables adapter, sends the document or its operation id, and
 * parses the reply through the response adapter into the nested classes below. Every level of the
 * result is nullable, so callers must handle missing listings, edges, nodes or images.
 */
package com.brisadex.myboss

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brisadex.myboss.adapter.GetHomeArticleQuery_ResponseAdapter
import com.brisadex.myboss.adapter.GetHomeArticleQuery_VariablesAdapter
import com.brisadex.myboss.selections.GetHomeArticleQuerySelections

/**
 * defaultLanguage is required because the document declares it String!, while filter defaults to
 * Absent and stays unset unless the caller gives a value.
 */
data class GetHomeArticleQuery(
    val filter: Optional<String?> = Optional.Absent,
    val defaultLanguage: String,
) : Query<GetHomeArticleQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetHomeArticleQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetHomeArticleQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(
          name = "data",
          type = com.brisadex.myboss.type.Query.type
      )
      .selections(selections = GetHomeArticleQuerySelections.__root)
      .build()

  data class Data(
    val getArticleListing: GetArticleListing?,
  ) : Query.Data

  /**
   * The document asks for first: 1, so edges holds at most one entry.
   */
  data class GetArticleListing(
    val edges: List<Edge?>?,
  )

  data class Edge(
    val node: Node?,
  )

  data class Node(
    val id: String?,
    val title: String?,
    val excerpt: String?,
    val mainImage: MainImage?,
  )

  data class MainImage(
    val image: Image?,
  )

  /**
   * The document aliases fullpath(thumbnail: "thumbnail") to fullpath_thumbnail, so the response
   * JSON key matches this property name.
   */
  data class Image(
    val fullpath_thumbnail: String?,
  )

  companion object {
    const val OPERATION_ID: String =
        "7de0e4c65843f095d11bab1990cc7ec66b4738520d771db3024000504dda1112"

    /**
     * The query document to send to the server.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "query getHomeArticle(\$filter: String, \$defaultLanguage: String!) { getArticleListing(filter: \$filter, published: true, sortBy: \"date\", sortOrder: \"DESC\", first: 1, defaultLanguage: \$defaultLanguage) { edges { node { id title excerpt mainImage { image { fullpath_thumbnail: fullpath(thumbnail: \"thumbnail\") } } } } } }"

    /**
     * The operation name.
     */
    const val OPERATION_NAME: String = "getHomeArticle"
  }
}
