/*
 * Describes the fields fetched by a date-sorted, paginated article listing that asks only for the
 * assets in each article's gallery: two grid-sized paths, type and id. Data nests through the
 * connection shape, from getArticleListing to edges, node and gallery_items, then element and
 * finally the asset fragment. Most root arguments are bound to operation variables, while the sort
 * field and sort order are fixed literals in the tree.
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
import com.brisadex.myboss.type.GraphQLID
import com.brisadex.myboss.type.GraphQLString
import com.brisadex.myboss.type.Object_Article
import com.brisadex.myboss.type.Object_Article_gallery_items
import com.brisadex.myboss.type.Object_Article_gallery_items_element

object GetAssetListingQuerySelections {
  /**
   * Two grid renditions of one fullpath. imageGrid asks with thumbnail=grid only, while grid also
   * adds format=mp4. The aliases keep the two results apart in the response, and the differing
   * arguments keep them apart in the cache.
   */
  private val onAsset: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "fullpath",
      type = GraphQLString.type
    ).alias("imageGrid")
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "thumbnail",
        value = "grid"
      ).build()
    )).build(),
    CompiledField.Builder(
      name = "fullpath",
      type = GraphQLString.type
    ).alias("grid")
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "format",
        value = "mp4"
      ).build(),
      CompiledArgument.Builder(
        name = "thumbnail",
        value = "grid"
      ).build()
    )).build(),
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
   * __typename comes back for every element and gates the asset fragment; elements of any other
   * type carry only their typename.
   */
  private val element: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "asset",
      possibleTypes = listOf("asset")
    ).selections(onAsset
    ).build()
  )

  /**
   * Each gallery item contributes just its element; unlike the gallery query, no metadata is
   * selected.
   */
  private val galleryItems: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "element",
      type = Object_Article_gallery_items_element.type
    ).selections(element
    ).build()
  )

  /**
   * The article id sits beside its gallery items, so the assets of each node can be traced to
   * their article.
   */
  private val node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "gallery_items",
      type = Object_Article_gallery_items.type.list()
    ).selections(galleryItems
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type
    ).build()
  )

  /**
   * Each edge exposes only its node; no cursor field is selected here.
   */
  private val edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node",
      type = Object_Article.type
    ).selections(node
    ).build()
  )

  private val getArticleListing: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edges",
      type = ArticleEdge.type.list()
    ).selections(edges
    ).build()
  )

  /**
   * Variable names need not match argument names: defaultLanguage is fed from the variable
   * language, while after, filter, first and published use same-named variables. sortBy and
   * sortOrder are literal single-item lists, ["date"] and ["desc"], so no variable can change the
   * ordering. With first=10 and after set, those two values pass through unchanged beside the
   * fixed sort.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getArticleListing", type = ArticleConnection.type
    
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "after",
        value = CompiledVariable(
          name = "after"
        )
      ).build(),
      CompiledArgument.Builder(
        name = "defaultLanguage",
        value = CompiledVariable(
          name = "language"
        )
      ).build(),
      CompiledArgument.Builder(
        name = "filter",
        value = CompiledVariable(
          name = "filter"
        )
      ).build(),
      CompiledArgument.Builder(
        name = "first",
        value = CompiledVariable(
          name = "first"
        )
      ).build(),
      CompiledArgument.Builder(
        name = "published",
        value = CompiledVariable(
          name = "published"
        )
      ).build(),
      CompiledArgument.Builder(
        name = "sortBy",
        value = listOf(
          "date"    )
      ).build(),
      CompiledArgument.Builder(
        name = "sortOrder",
        value = listOf(
          "desc"    )
      ).build()
    ))
    .selections(getArticleListing
    ).build()
  )
}
