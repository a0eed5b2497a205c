/*
 * Describes, as a nested tree of Apollo compiled selections, which fields the asset-listing query
 * asks for and how its response is shaped. The tree runs from getAssetListing to its edges and
 * each node, and for nodes whose type is asset it adds their id, mimetype, path, dimensions and
 * tags. Each private list is the selection set of one level and is handed to its parent field
 * through selections(), so only __root is used from outside. Kotlin initializes the object's
 * properties from top to bottom, so a child list must be declared above the list that refers to
 * it.
 */
package com.brisadex.myboss.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.brisadex.myboss.type.AssetConnection
import com.brisadex.myboss.type.AssetEdge
import com.brisadex.myboss.type.Asset_tree
import com.brisadex.myboss.type.Dimensions
import com.brisadex.myboss.type.Element_tag
import com.brisadex.myboss.type.GraphQLID
import com.brisadex.myboss.type.GraphQLInt
import com.brisadex.myboss.type.GraphQLString

object GetGIFListingQuerySelections {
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

  private val __tags: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build()
  )

  private val __onAsset: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type
    ).build(),
    CompiledField.Builder(
      name = "mimetype",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "fullpath",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "dimensions",
      type = Dimensions.type
    ).selections(__dimensions).build(),
    CompiledField.Builder(
      name = "tags",
      type = Element_tag.type.list()
    ).selections(__tags).build()
  )

  /**
   * __typename is requested as non-null so the parser can tell whether the asset fragment applies;
   * a node of any other type comes back with only its typename.
   */
  private val __node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "asset",
      possibleTypes = listOf("asset")
    ).selections(__onAsset).build()
  )

  private val __edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node",
      type = Asset_tree.type
    ).selections(__node).build()
  )

  private val __getAssetListing: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edges",
      type = AssetEdge.type.list()
    ).selections(__edges).build()
  )

  /**
   * Both arguments are fixed literals rather than variables, so every run lists the same parent's
   * assets sorted by filename; the backslash before $ keeps Kotlin from reading it as a string
   * template.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getAssetListing",
      type = AssetConnection.type
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          name = "filter",
          value = "{\"parentId\": {\"\$like\" :4312}}"
        ).build(),
        CompiledArgument.Builder(
          name = "sortBy",
          value = "filename"
        ).build()
      )
    ).selections(__getAssetListing).build()
  )
}
