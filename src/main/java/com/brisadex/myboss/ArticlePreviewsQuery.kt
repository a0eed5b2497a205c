/*
 * Defines an Apollo GraphQL query that fetches a date-descending page of article previews, with
 * thumbnails, reaction counts, gallery assets and comment ids. The constructor holds the query
 * variables. The nested data classes mirror the selection set one level per class, and every
 * response field is nullable. The operation hands its variables to the variables adapter. It
 * parses replies through the response adapter and describes its field tree through the selections
 * object for Apollo's runtime.
 */
package com.brisadex.myboss

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brisadex.myboss.adapter.ArticlePreviewsQuery_ResponseAdapter
import com.brisadex.myboss.adapter.ArticlePreviewsQuery_VariablesAdapter
import com.brisadex.myboss.selections.ArticlePreviewsQuerySelections

/**
 * The fields typed `Optional` default to `Absent` and are left out of the variables JSON unless
 * set. `published` and `defaultLanguage` must always be given, matching the non-null `Boolean!`
 * and `String!` variables in the document.
 */
public data class ArticlePreviewsQuery(
  public val after: Optional<Int?> = Optional.Absent,
  public val first: Optional<Int?> = Optional.Absent,
  public val published: Boolean,
  public val defaultLanguage: String,
  public val filter: Optional<String?> = Optional.Absent,
) : Query<ArticlePreviewsQuery.Data> {
  public data class Data(
    public val getArticleListing: GetArticleListing?,
  ) : Query.Data

  public data class GetArticleListing(
    public val edges: List<Edge?>?,
  )

  public data class Edge(
    public val node: Node?,
  )

  public data class Node(
    public val excerpt: String?,
    public val id: String?,
    public val title: String?,
    public val date: String?,
    public val mainImage: MainImage?,
    public val published: Boolean?,
    public val emojis_rocket: Int?,
    public val emojis_party: Int?,
    public val emojis_love: Int?,
    public val emojis_laugh: Int?,
    public val emojis_hot: Int?,
    public val emojis_angry: Int?,
    public val likes: Int?,
    public val enable_gallery: Boolean?,
    public val enable_comments: Boolean?,
    public val hide_views: Boolean?,
    public val impressions: Int?,
    public val gallery_items: List<Gallery_item?>?,
    public val comments: List<Comment?>?,
  )

  public data class MainImage(
    public val image: Image?,
  )

  /**
   * The server field `fullpath`, called with the `thumbnail` argument, is aliased to
   * `fullpath_thumbnail`, so this property carries only the thumbnail path.
   */
  public data class Image(
    public val fullpath_thumbnail: String?,
  )

  public data class Gallery_item(
    public val element: Element?,
  )

  /**
   * `onAsset` is filled only when `__typename` matches the `asset` inline fragment; for any other
   * element type it stays null.
   */
  public data class Element(
    public val __typename: String,
    public val onAsset: OnAsset?,
  )

  public data class OnAsset(
    public val id: String?,
  )

  public data class Comment(
    public val element: Element1?,
  )

  public data class Element1(
    public val id: String?,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "e5fc96291bd912bdd7b776790f6e063e8d1453a34e98f1531e97b24b74bb9a88"

    /**
     * Sorting by date descending is fixed inside the document, so callers can only page with
     * `after`/`first` and narrow with `filter` and `published`.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query ArticlePreviewsQuery(\$after: Int, \$first: Int, \$published: Boolean!, \$defaultLanguage: String!, \$filter: String) { getArticleListing(after: \$after, first: \$first, sortBy: [\"date\"], sortOrder: [\"desc\"], published: \$published, defaultLanguage: \$defaultLanguage, filter: \$filter) { edges { node { excerpt id title date mainImage { image { fullpath_thumbnail: fullpath(thumbnail: \"thumbnail\") } } published emojis_rocket emojis_party emojis_love emojis_laugh emojis_hot emojis_angry likes enable_gallery enable_comments hide_views impressions gallery_items { element { __typename ... on asset { id } } } comments { element { id } } } } } }"

    public const val OPERATION_NAME: String = "ArticlePreviewsQuery"
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes only this instance's variables, through the generated variables adapter.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ArticlePreviewsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ArticlePreviewsQuery_ResponseAdapter.Data.obj()

  /**
   * Root field named `data` of the schema `Query` type, carrying the generated selections that the
   * runtime walks over the response.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.brisadex.myboss.type.Query.type
  )
  .selections(selections = ArticlePreviewsQuerySelections.__root)
  .build()
}
