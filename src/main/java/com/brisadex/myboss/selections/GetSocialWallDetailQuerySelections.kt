/*
 * Builds the selection tree for the social-wall detail query: a page of articles, each with its
 * id, title and gallery items. Every gallery item carries an element and a list of name/value
 * metadata pairs. The element is read through a fragment on asset, which gives a fixed-width
 * thumbnail URL with its dimensions, the plain file path, a type and an id. The lists are defined
 * leaves first, because each parent's selections() takes an already initialized child list as the
 * object is set up from top to bottom, and only __root is public.
 */
package com.brisadex.myboss.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.brisadex.myboss.type.ArticleConnection
import com.brisadex.myboss.type.ArticleEdge
import com.brisadex.myboss.type.Dimensions
import com.brisadex.myboss.type.Element_metadata_item_656746ba46a56
import com.brisadex.myboss.type.GraphQLID
import com.brisadex.myboss.type.GraphQLInt
import com.brisadex.myboss.type.GraphQLString
import com.brisadex.myboss.type.Object_Article
import com.brisadex.myboss.type.Object_Article_gallery_items
import com.brisadex.myboss.type.Object_Article_gallery_items_element

object GetSocialWallDetailQuerySelections {
  /**
   * Width and height are nullable ints; dimensions is requested with the same fixedWidth thumbnail
   * argument as imageUrl, so the two arguments should change together.
   */
  private val __dimensions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "width",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "height",
      type = GraphQLInt.type
    ).build()
  )

  /**
   * fullpath is requested twice, so each copy needs its own alias: imageUrl carries the fixedWidth
   * thumbnail argument and videoUrl has none. Without aliases, the two would share one response
   * key with different arguments, which GraphQL rejects.
   */
  private val __onAsset: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "fullpath",
      type = GraphQLString.type
    ).alias("imageUrl").arguments(
      listOf(
        CompiledArgument.Builder(
          name = "thumbnail",
          value = "fixedWidth"
        ).build()
      )
    ).build(),
    CompiledField.Builder(
      name = "dimensions",
      type = Dimensions.type
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          name = "thumbnail",
          value = "fixedWidth"
        ).build()
      )
    ).selections(__dimensions).build(),
    CompiledField.Builder(
      name = "fullpath",
      type = GraphQLString.type
    ).alias("videoUrl").build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type
    ).build()
  )

  /**
   * An element of any type other than asset yields only __typename; the asset fields are filled
   * only when __typename is asset.
   */
  private val __element: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "asset",
      possibleTypes = listOf("asset")
    ).selections(__onAsset).build()
  )

  /**
   * Each metadata entry is a name/value pair of nullable strings.
   */
  private val __metadata: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type
    ).build()
  )

  private val __gallery_items: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "element",
      type = Object_Article_gallery_items_element.type
    ).selections(__element).build(),
    CompiledField.Builder(
      name = "metadata",
      type = Element_metadata_item_656746ba46a56.type.list()
    ).selections(__metadata).build()
  )

  private val __node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "gallery_items",
      type = Object_Article_gallery_items.type.list()
    ).selections(__gallery_items).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build()
  )

  private val __edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node",
      type = Object_Article.type
    ).selections(__node).build()
  )

  private val __getArticleListing: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edges",
      type = ArticleEdge.type.list()
    ).selections(__edges).build()
  )

  /**
   * The variable language feeds the defaultLanguage argument, so callers set language, not
   * defaultLanguage. after takes a cursor for the next page and first sets its size, while sorting
   * stays fixed to date descending as one-element lists.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getArticleListing",
      type = ArticleConnection.type
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          name = "after",
          value = CompiledVariable("after")
        ).build(),
        CompiledArgument.Builder(
          name = "defaultLanguage",
          value = CompiledVariable("language")
        ).build(),
        CompiledArgument.Builder(
          name = "filter",
          value = CompiledVariable("filter")
        ).build(),
        CompiledArgument.Builder(
          name = "first",
          value = CompiledVariable("first")
        ).build(),
        CompiledArgument.Builder(
          name = "published",
          value = CompiledVariable("published")
        ).build(),
        CompiledArgument.Builder(
          name = "sortBy",
          value = listOf("date")
        ).build(),
        CompiledArgument.Builder(
          name = "sortOrder",
          value = listOf("desc")
        ).build()
      )
    ).selections(__getArticleListing).build()
  )
}
