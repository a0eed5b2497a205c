/*
 * Turns the unread-check response JSON into nested Data, GetMessageListing, Edge and Node objects,
 * and writes them back out. CheckUnreadMessagesQuery.adapter() enters at Data; each outer object
 * reaches the next through obj().nullable(), and edges go through list(), so a JSON null at any
 * level becomes a Kotlin null. Each fromJson loop asks selectName for the index of the next key in
 * RESPONSE_NAMES, stores the value for that index, and stops on any other result. toJson writes
 * every field, nulls included, in RESPONSE_NAMES order.
 */
package com.brisadex.myboss.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.brisadex.myboss.CheckUnreadMessagesQuery

/**
 * Data, GetMessageListing, Edge, then Node, as for the inbox query. Each object reads only its
 * RESPONSE_NAMES keys, and a missing key leaves its field null.
 */
object CheckUnreadMessagesQuery_ResponseAdapter {
  object Data : Adapter<CheckUnreadMessagesQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CheckUnreadMessagesQuery.Data {
      // Stays null when the key is missing or its value is null.
      var _getMessageListing: CheckUnreadMessagesQuery.GetMessageListing? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Index 0 is the only entry in RESPONSE_NAMES; obj() handles the nested object's braces
          // around GetMessageListing's loop.
          0 -> _getMessageListing = GetMessageListing.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return CheckUnreadMessagesQuery.Data(
        getMessageListing = _getMessageListing
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CheckUnreadMessagesQuery.Data
    ) {
      writer.name("getMessageListing")
      // The same nullable chain as reading, so a null listing is written as JSON null.
      GetMessageListing.obj().nullable().toJson(writer, customScalarAdapters,
          value.getMessageListing)
    }

    /**
     * The index of each name here is the branch number fromJson matches, so adding a name needs a
     * matching branch.
     */
    val RESPONSE_NAMES: List<String> = listOf("getMessageListing")
  }

  object GetMessageListing : Adapter<CheckUnreadMessagesQuery.GetMessageListing> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CheckUnreadMessagesQuery.GetMessageListing {
      var _edges: List<CheckUnreadMessagesQuery.Edge?>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both the list and each element may be null: edges [null, {"node":{"id":"7"}}] gives a
          // list of size 2 whose first entry is null and whose second has a node with id "7" and
          // null date and link.
          0 -> _edges =
              Edge.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CheckUnreadMessagesQuery.GetMessageListing(
        edges = _edges
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CheckUnreadMessagesQuery.GetMessageListing
    ) {
      writer.name("edges")
      // Writes null entries back as JSON nulls rather than dropping them, so the list keeps its
      // size.
      Edge.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.edges)
    }

    val RESPONSE_NAMES: List<String> = listOf("edges")
  }

  object Edge : Adapter<CheckUnreadMessagesQuery.Edge> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CheckUnreadMessagesQuery.Edge {
      // A missing or null node leaves this null, so an edge can exist with no message in it.
      var _node: CheckUnreadMessagesQuery.Node? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _node = Node.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CheckUnreadMessagesQuery.Edge(
        node = _node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CheckUnreadMessagesQuery.Edge
    ) {
      writer.name("node")
      Node.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }

    val RESPONSE_NAMES: List<String> = listOf("node")
  }

  object Node : Adapter<CheckUnreadMessagesQuery.Node> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CheckUnreadMessagesQuery.Node {
      // All three start null, so a node whose JSON lacks a key keeps null for that field.
      var _id: String? = null
      var _date: String? = null
      var _link: String? = null

      // Branches 0 to 2 map to id, date and link, the order of RESPONSE_NAMES.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _date = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _link = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No field is checked for presence; the caller must handle each being null.
      return CheckUnreadMessagesQuery.Node(
        id = _id,
        date = _date,
        link = _link
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CheckUnreadMessagesQuery.Node
    ) {
      // Keys are written in the same order as RESPONSE_NAMES, so writing then reading a node gives
      // an equal Node.
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("date")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.date)
      writer.name("link")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.link)
    }

    val RESPONSE_NAMES: List<String> = listOf("id", "date", "link")
  }
}
