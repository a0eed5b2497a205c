/*
 * Converts the JSON response of GetInboxMessagesQuery to and from its Kotlin models through a
 * chain of adapters. Data holds getMessageListing, which holds a nullable list of nullable Edge
 * entries, each wrapping a Node made of six nullable string fields. Each fromJson loops over the
 * keys that its RESPONSE_NAMES lists and delegates nested objects through obj(), which opens and
 * closes the JSON object. toJson writes the same fields in the same order and writes nulls
 * explicitly.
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
import com.brisadex.myboss.GetInboxMessagesQuery

object GetInboxMessagesQuery_ResponseAdapter {
  object Data : Adapter<GetInboxMessagesQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetInboxMessagesQuery.Data {
      // Stays null when the key is missing or its value is JSON null.
      var _getMessageListing: GetInboxMessagesQuery.GetMessageListing? = null

      // selectName gives the index of the next matched key in RESPONSE_NAMES; any other result
      // ends the loop, and a repeated key overwrites the earlier value.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _getMessageListing = GetMessageListing.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetInboxMessagesQuery.Data(
        getMessageListing = _getMessageListing
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetInboxMessagesQuery.Data
    ) {
      writer.name("getMessageListing")
      GetMessageListing.obj().nullable().toJson(writer, customScalarAdapters,
          value.getMessageListing)
    }

    val RESPONSE_NAMES: List<String> = listOf("getMessageListing")
  }

  object GetMessageListing : Adapter<GetInboxMessagesQuery.GetMessageListing> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetInboxMessagesQuery.GetMessageListing {
      var _edges: List<GetInboxMessagesQuery.Edge?>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Example: {"edges": [{"node": {...}}, null]} gives a two-element list whose second
          // entry is null, because each element and the whole array are nullable separately.
          0 -> _edges =
              Edge.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetInboxMessagesQuery.GetMessageListing(
        edges = _edges
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetInboxMessagesQuery.GetMessageListing
    ) {
      writer.name("edges")
      // A null edges value is written as JSON null, and null elements are written in place inside
      // the array.
      Edge.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.edges)
    }

    val RESPONSE_NAMES: List<String> = listOf("edges")
  }

  object Edge : Adapter<GetInboxMessagesQuery.Edge> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetInboxMessagesQuery.Edge {
      var _node: GetInboxMessagesQuery.Node? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _node = Node.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetInboxMessagesQuery.Edge(
        node = _node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetInboxMessagesQuery.Edge
    ) {
      writer.name("node")
      Node.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }

    val RESPONSE_NAMES: List<String> = listOf("node")
  }

  object Node : Adapter<GetInboxMessagesQuery.Node> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetInboxMessagesQuery.Node {
      // The order of these locals does not matter; what matters is that each branch index below
      // points at the right name in RESPONSE_NAMES.
      var _title: String? = null
      var _id: String? = null
      var _user_id: String? = null
      var _link: String? = null
      var _body: String? = null
      var _date: String? = null

      while(true) {
        // Here index 0 is title and 1 is id, which is the reverse of the home-article Node, so
        // indices must not be copied between the two adapters.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _user_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _link = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _body = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _date = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field that was never matched reaches the constructor as null.
      return GetInboxMessagesQuery.Node(
        title = _title,
        id = _id,
        user_id = _user_id,
        link = _link,
        body = _body,
        date = _date
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetInboxMessagesQuery.Node
    ) {
      // All six keys are always written, with explicit nulls, in RESPONSE_NAMES order.
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("user_id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.user_id)
      writer.name("link")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.link)
      writer.name("body")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.body)
      writer.name("date")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.date)
    }

    /**
     * Changing this order without changing branches 0 to 5 in fromJson would put values into the
     * wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("title", "id", "user_id", "link", "body",
        "date")
  }
}
