/*
 * Describes the fields fetched for the dynamic link listing, returned under the alias
 * dynamicLinks: each edge's node gives a title and a url, and the only argument is the published
 * variable.
 */
package com.brisadex.myboss.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.brisadex.myboss.type.DynamicLinkConnection
import com.brisadex.myboss.type.DynamicLinkEdge
import com.brisadex.myboss.type.GraphQLString
import com.brisadex.myboss.type.Object_DynamicLink

object GetDynamicLinkListingQuerySelections {
  /**
   * Both fields are nullable strings, so a link may arrive without a title or without a url.
   */
  private val node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build()
  )

  private val edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node",
      type = Object_DynamicLink.type
    ).selections(node
    ).build()
  )

  private val getDynamicLinkListing: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edges",
      type = DynamicLinkEdge.type.list()
    ).selections(edges
    ).build()
  )

  /**
   * The alias dynamicLinks is the response key. published is the only argument, so no page size or
   * cursor is sent with the request.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getDynamicLinkListing", type = DynamicLinkConnection.type
    ).alias("dynamicLinks")
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "published",
        value = CompiledVariable(
          name = "published"
        )
      ).build()
    ))
    .selections(getDynamicLinkListing
    ).build()
  )
}
