/*
 * Describes the fields a getMessageListing query asks for, as a fixed selection tree. Each level
 * is a list handed to selections() of the field above it, so the tree is built bottom-up. Object
 * properties initialise top to bottom, so each list must be declared after the one it embeds,
 * ending with __root, the only non-private list. Three arguments take their values from the
 * operation variables filter, first and published, while sortBy and sortOrder are fixed to date,
 * newest first.
 */
package com.brisadex.myboss.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.brisadex.myboss.type.GraphQLID
import com.brisadex.myboss.type.GraphQLString
import com.brisadex.myboss.type.MessageConnection
import com.brisadex.myboss.type.MessageEdge
import com.brisadex.myboss.type.Object_Message

/**
 * Selection tree for the unread-message check: the inbox listing with id, date and link only.
 */
object CheckUnreadMessagesQuerySelections {
  /**
   * Leaf level: scalar fields only, so it has no selections of its own.
   */
  private val __node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type
    ).build(),
    CompiledField.Builder(
      name = "date",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "link",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Only node is selected on an edge, so no cursor comes back.
   */
  private val __edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node",
      type = Object_Message.type
    ).selections(__node).build()
  )

  /**
   * edges is typed as a list of MessageEdge, so a response may hold any number of edges, none
   * included; no page info is selected.
   */
  private val __getMessageListing: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edges",
      type = MessageEdge.type.list()
    ).selections(__edges).build()
  )

  /**
   * CompiledVariable values are filled from the operation's variables when it runs, while the two
   * sort arguments are literal one-element lists sent unchanged.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getMessageListing",
      type = MessageConnection.type
    ).arguments(
      listOf(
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
    ).selections(__getMessageListing).build()
  )
}
