/*
 * Converts the JSON response of GetDynamicLinkListingQuery into model objects and back, following
 * the connection shape: dynamicLinks, then a list of edges, then one node per edge holding title
 * and url. Data hands dynamicLinks to DynamicLinks, which reads edges as a list and passes each
 * element to Edge, which reads node through Node. Every field is nullable at each level, so absent
 * keys or JSON nulls become null rather than errors. Each toJson writes its keys in RESPONSE_NAMES
 * order.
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
import com.brisadex.myboss.GetDynamicLinkListingQuery

object GetDynamicLinkListingQuery_ResponseAdapter {
  /**
   * @nodoc
   */
  object Data : Adapter<GetDynamicLinkListingQuery.Data>{
    val RESPONSE_NAMES : List<String> = listOf(
        "dynamicLinks"
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ):
        GetDynamicLinkListingQuery.Data {
      var _dynamicLinks: GetDynamicLinkListingQuery.DynamicLinks? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or absent dynamicLinks leaves the field null without calling DynamicLinks.
          0 -> _dynamicLinks =
              DynamicLinks.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetDynamicLinkListingQuery.Data(
        dynamicLinks = _dynamicLinks
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetDynamicLinkListingQuery.Data,
    ) {
      writer.name("dynamicLinks")
      DynamicLinks.obj().nullable()
        .toJson(writer, customScalarAdapters, value.dynamicLinks)
    }
  }

  /**
   * @nodoc
   */
  object DynamicLinks : Adapter<GetDynamicLinkListingQuery.DynamicLinks>{
    val RESPONSE_NAMES : List<String> = listOf(
        "edges"
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ):
        GetDynamicLinkListingQuery.DynamicLinks {
      var _edges: List<GetDynamicLinkListingQuery.Edge?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The adapters apply from the inside out: nullable() on Edge allows a null element,
          // list() reads the JSON array, and the outer nullable() allows the whole edges value to
          // be null. For example, [{"node":null}, null] gives a two-element list holding an Edge
          // with a null node, followed by a null.
          0 -> _edges =
              Edge.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetDynamicLinkListingQuery.DynamicLinks(
        edges = _edges
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetDynamicLinkListingQuery.DynamicLinks,
    ) {
      writer.name("edges")
      // Uses the same chain as fromJson, so a null edges is written as JSON null and null elements
      // become null entries in the array.
      Edge.obj().nullable().list().nullable()
        .toJson(writer, customScalarAdapters, value.edges)
    }
  }

  /**
   * @nodoc
   */
  object Edge : Adapter<GetDynamicLinkListingQuery.Edge>{
    val RESPONSE_NAMES : List<String> = listOf(
        "node"
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ):
        GetDynamicLinkListingQuery.Edge {
      var _node: GetDynamicLinkListingQuery.Node? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // An edge whose node is null or absent still produces an Edge object; only its node is
          // null.
          0 -> _node = Node.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetDynamicLinkListingQuery.Edge(
        node = _node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetDynamicLinkListingQuery.Edge,
    ) {
      writer.name("node")
      Node.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * @nodoc
   */
  object Node : Adapter<GetDynamicLinkListingQuery.Node>{
    /**
     * selectName returns 0 for title and 1 for url, matching the when branches in fromJson.
     */
    val RESPONSE_NAMES : List<String> = listOf(
        "title",
        "url"
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ):
        GetDynamicLinkListingQuery.Node {
      var _title: String? = null
      var _url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Either value may be null, so callers must check url before using it.
      return GetDynamicLinkListingQuery.Node(
        title = _title,
        url = _url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetDynamicLinkListingQuery.Node,
    ) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
