/*
 * Reads the JSON reply of the asset listing query into the nested GetAssetListingQuery models and
 * writes those models back as JSON, one Apollo adapter object per level. Data leads to
 * GetArticleListing, then a list of Edge, then Node, then a list of Gallery_item, then Element,
 * and finally OnAsset. Each fromJson walks the keys of one JSON object, keeps what it recognises
 * in local variables and builds the model from them, so a key that never appears leaves its field
 * null. Element is the only level that looks at the object twice: it checks __typename first, then
 * rewinds and reads the same object again as OnAsset.
 */
package com.brisadex.myboss.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.brisadex.myboss.GetAssetListingQuery

// region Response adapters
object GetAssetListingQuery_ResponseAdapter {
  // region Data Response Adapter
  object Data: Adapter<GetAssetListingQuery.Data> {
    /**
     * selectName returns the position of the current key in this list, so the branch numbers in
     * every when below must match the order of RESPONSE_NAMES; any other result ends the loop.
     */
    val RESPONSE_NAMES: List<String> = listOf("getArticleListing")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAssetListingQuery.Data {
      var getArticleListing_: GetAssetListingQuery.GetArticleListing? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() handles the opening and closing braces of the nested object, and nullable() lets
          // a JSON null come through as a null getArticleListing instead of failing.
          0 -> getArticleListing_ = GetArticleListing.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetAssetListingQuery.Data(
        getArticleListing = getArticleListing_
      )
    }
  
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAssetListingQuery.Data) {
      writer.name("getArticleListing")
      // The key is always written, so a null getArticleListing comes out as "getArticleListing":
      // null rather than being left out.
      GetArticleListing.obj().nullable().toJson(writer, customScalarAdapters, value.getArticleListing)
    }
  }
  // endregion
  
  // region GetArticleListing Response Adapter
  object GetArticleListing: Adapter<GetAssetListingQuery.GetArticleListing> {
    val RESPONSE_NAMES: List<String> = listOf("edges")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAssetListingQuery.GetArticleListing {
      var edges_: List<GetAssetListingQuery.Edge?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The outer nullable() allows "edges" itself to be null, and the inner one allows null
          // entries. For example, [null, {"node": null}] becomes a two-element list holding null
          // and an Edge whose node is null.
          0 -> edges_ = Edge.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetAssetListingQuery.GetArticleListing(
        edges = edges_
      )
    }
  
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAssetListingQuery.GetArticleListing) {
      writer.name("edges")
      Edge.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
  }
  // endregion
  
  // region Edge Response Adapter
  object Edge: Adapter<GetAssetListingQuery.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("node")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAssetListingQuery.Edge {
      var node_: GetAssetListingQuery.Node? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> node_ = Node.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetAssetListingQuery.Edge(
        node = node_
      )
    }
  
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAssetListingQuery.Edge) {
      writer.name("node")
      Node.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }
  // endregion
  
  // region Node Response Adapter
  object Node: Adapter<GetAssetListingQuery.Node> {
    /**
     * Index 0 fills gallery_items and index 1 fills id, whichever order the keys arrive in.
     */
    val RESPONSE_NAMES: List<String> = listOf("gallery_items", "id")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAssetListingQuery.Node {
      var gallery_items_: List<GetAssetListingQuery.Gallery_item?>? = null
      var id_: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> gallery_items_ = Gallery_item.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          1 -> id_ = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetAssetListingQuery.Node(
        gallery_items = gallery_items_,
        id = id_
      )
    }
  
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAssetListingQuery.Node) {
      writer.name("gallery_items")
      Gallery_item.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.gallery_items)
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
  // endregion
  
  // region Gallery_item Response Adapter
  object Gallery_item: Adapter<GetAssetListingQuery.Gallery_item> {
    val RESPONSE_NAMES: List<String> = listOf("element")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAssetListingQuery.Gallery_item {
      var element_: GetAssetListingQuery.Element? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Element is wrapped with obj(true), so Element.fromJson can rewind the reader and read
          // the same object a second time for the OnAsset fields.
          0 -> element_ = Element.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetAssetListingQuery.Gallery_item(
        element = element_
      )
    }
  
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAssetListingQuery.Gallery_item) {
      writer.name("element")
      Element.obj(true).nullable().toJson(writer, customScalarAdapters, value.element)
    }
  }
  // endregion
  
  // region Element Response Adapter
  object Element: Adapter<GetAssetListingQuery.Element> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAssetListingQuery.Element {
      var onAsset: GetAssetListingQuery.OnAsset? = null

      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // __typename is read with the non-null StringAdapter, so it may not hold a JSON null.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      val __typenameOpt = __typename

      // A reply object without __typename cannot be matched to a type, so parsing stops here with
      // an IllegalStateException.
      check(__typenameOpt != null) {
        "__typename was not found"
      }

      // This is true when the type name is "asset". For example, {"__typename": "asset", "id":
      // "7"} yields onAsset with id "7", while any other type name leaves onAsset null and keeps
      // only the __typename.
      if (possibleTypes("asset").evaluate(customScalarAdapters.adapterContext.variables(), __typenameOpt, customScalarAdapters.adapterContext, null)) {
        // The first pass has already consumed every key of the object, so the reader goes back to
        // its start before OnAsset reads imageGrid, grid, type and id from it.
        reader.rewind()
        onAsset = OnAsset.fromJson(reader, customScalarAdapters)
      }

      return GetAssetListingQuery.Element(__typenameOpt, onAsset, )
    }
  
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAssetListingQuery.Element) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The OnAsset fields are written into the same JSON object as __typename, with no wrapping
      // key, which mirrors how fromJson read them from one object.
      if (value.onAsset != null) {
        OnAsset.toJson(writer, customScalarAdapters, value.onAsset)
      }
    }
  }
  // endregion
  
  // region OnAsset Response Adapter
  object OnAsset: Adapter<GetAssetListingQuery.OnAsset> {
    /**
     * All four fields use NullableStringAdapter, so a missing key and an explicit JSON null both
     * end up as a null property.
     */
    val RESPONSE_NAMES: List<String> = listOf("imageGrid", "grid", "type", "id")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAssetListingQuery.OnAsset {
      var imageGrid_: String? = null
      var grid_: String? = null
      var type_: String? = null
      var id_: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> imageGrid_ = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> grid_ = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> type_ = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> id_ = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetAssetListingQuery.OnAsset(
        imageGrid = imageGrid_,
        grid = grid_,
        type = type_,
        id = id_
      )
    }
  
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAssetListingQuery.OnAsset) {
      writer.name("imageGrid")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageGrid)
      writer.name("grid")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.grid)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
  // endregion
}
// endregion
