/*
 * Converts the JSON response of the audiobook listing query into GetAudiobookListingQuery model
 * objects and back again. Data reads the root books field, Books reads a nullable list of edges,
 * and each Edge holds a Node. Node in turn delegates to MainImage, Image, Audiofile, OnAsset and
 * Metadatum, with each nested object wrapped by obj() so that the wrapper opens and closes its
 * braces. Every fromJson fills local variables in whatever key order selectName yields and builds
 * the model only after its loop ends. Audiofile is the one type-dependent step: it reads
 * __typename first, then rewinds the same buffered object to parse the OnAsset fields.
 */
package com.brisadex.myboss.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.brisadex.myboss.GetAudiobookListingQuery

public object GetAudiobookListingQuery_ResponseAdapter {
  public object Audiofile : Adapter<GetAudiobookListingQuery.Audiofile> {
    /**
     * Only __typename is read in the first pass, and the asset-specific keys are left for OnAsset
     * to read after the rewind.
     */
    public val RESPONSE_NAMES: List<String> = listOf<String>("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAudiobookListingQuery.Audiofile {
      var typename: String? = null

      var onAsset: GetAudiobookListingQuery.OnAsset? = null

      while(true) {
        // selectName gives the index of the matched name in RESPONSE_NAMES, and any other result,
        // such as -1, falls to else and ends the loop; the same pattern holds in every adapter
        // here.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing __typename raises IllegalStateException instead of producing a null, because the
      // type test below cannot be evaluated without it.
      check(typename != null) {
        "__typename was not found"
      }

      // This is true only for a typename inside the possible-types set of "asset". For example,
      // {"__typename":"asset","fullpath":"/a.mp3"} yields an OnAsset, while any other typename
      // leaves onAsset null.
      if (possibleTypes("asset").evaluate(customScalarAdapters.adapterContext.variables(),
          typename, customScalarAdapters.adapterContext, null)) {
        // Rewinding returns the reader to the start of this object, so that OnAsset can read
        // fullpath, mimetype, filesize and metadata, which the first loop passed over. This relies
        // on Node reading Audiofile through obj(true), which buffers the object.
        reader.rewind()
        onAsset = OnAsset.fromJson(reader, customScalarAdapters)
      }

      // The result keeps the typename even when onAsset is null, so callers can still see which
      // type arrived.
      return GetAudiobookListingQuery.Audiofile(
        __typename = typename,
        onAsset = onAsset
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAudiobookListingQuery.Audiofile,
    ) {
      writer.name("__typename")
      // The non-null StringAdapter matches the check in fromJson, which requires __typename to be
      // present.
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // OnAsset writes its fields into this same object after __typename rather than as a nested
      // object, mirroring the flat object that fromJson reads. When onAsset is null, those keys
      // are left out entirely.
      if (value.onAsset != null) {
        OnAsset.toJson(writer, customScalarAdapters, value.onAsset)
      }
    }
  }

  public object Books : Adapter<GetAudiobookListingQuery.Books> {
    public val RESPONSE_NAMES: List<String> = listOf<String>("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAudiobookListingQuery.Books {
      var edges: List<GetAudiobookListingQuery.Edge?>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The chained adapters accept a null list as well as null entries inside it. For
          // example, "edges": [null, {"node": null}] gives a two-element list whose first entry is
          // null and whose second is an Edge with a null node.
          0 -> edges =
              Edge.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // A response with no edges key still produces Books, with edges set to null, since no field
      // here is required.
      return GetAudiobookListingQuery.Books(
        edges = edges
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAudiobookListingQuery.Books,
    ) {
      // The key is always written, and a null edges value is emitted as an explicit null rather
      // than omitted.
      writer.name("edges")
      Edge.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.edges)
    }
  }

  public object Data : Adapter<GetAudiobookListingQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf<String>("books")

    /**
     * No beginObject call is made here, so the reader must already be inside the root data object
     * when this runs. Nested types get their braces from the obj() wrapper instead.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAudiobookListingQuery.Data {
      var books: GetAudiobookListingQuery.Books? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> books = Books.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetAudiobookListingQuery.Data(
        books = books
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAudiobookListingQuery.Data,
    ) {
      writer.name("books")
      Books.obj().nullable().toJson(writer, customScalarAdapters, value.books)
    }
  }

  public object Edge : Adapter<GetAudiobookListingQuery.Edge> {
    public val RESPONSE_NAMES: List<String> = listOf<String>("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAudiobookListingQuery.Edge {
      var node: GetAudiobookListingQuery.Node? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> node = Node.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetAudiobookListingQuery.Edge(
        node = node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAudiobookListingQuery.Edge,
    ) {
      writer.name("node")
      Node.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  public object Image : Adapter<GetAudiobookListingQuery.Image> {
    public val RESPONSE_NAMES: List<String> = listOf<String>("fullpath_header",
        "fullpath_thumbnail")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAudiobookListingQuery.Image {
      var fullpath_header: String? = null
      var fullpath_thumbnail: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both image paths are optional, and a key absent from the JSON leaves its variable
          // null, exactly as an explicit null does.
          0 -> fullpath_header =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> fullpath_thumbnail =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetAudiobookListingQuery.Image(
        fullpath_header = fullpath_header,
        fullpath_thumbnail = fullpath_thumbnail
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAudiobookListingQuery.Image,
    ) {
      writer.name("fullpath_header")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.fullpath_header)
      writer.name("fullpath_thumbnail")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.fullpath_thumbnail)
    }
  }

  public object MainImage : Adapter<GetAudiobookListingQuery.MainImage> {
    public val RESPONSE_NAMES: List<String> = listOf<String>("image")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAudiobookListingQuery.MainImage {
      var image: GetAudiobookListingQuery.Image? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> image = Image.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetAudiobookListingQuery.MainImage(
        image = image
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAudiobookListingQuery.MainImage,
    ) {
      writer.name("image")
      Image.obj().nullable().toJson(writer, customScalarAdapters, value.image)
    }
  }

  public object Metadatum : Adapter<GetAudiobookListingQuery.Metadatum> {
    /**
     * Because each key is matched by index, name and type may appear in either order in the JSON.
     */
    public val RESPONSE_NAMES: List<String> = listOf<String>("name", "type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAudiobookListingQuery.Metadatum {
      var name: String? = null
      var type: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetAudiobookListingQuery.Metadatum(
        name = name,
        type = type
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAudiobookListingQuery.Metadatum,
    ) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }

  public object Node : Adapter<GetAudiobookListingQuery.Node> {
    /**
     * Each name's position in this list is the branch number used in fromJson below, so reordering
     * the list requires renumbering those branches.
     */
    public val RESPONSE_NAMES: List<String> = listOf<String>("id", "title", "description",
        "modificationDate", "mainImage", "audiofile")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAudiobookListingQuery.Node {
      var id: String? = null
      var title: String? = null
      var description: String? = null
      var modificationDate: Int? = null
      var mainImage: GetAudiobookListingQuery.MainImage? = null
      var audiofile: GetAudiobookListingQuery.Audiofile? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // modificationDate is an Int rather than a String, and toJson writes it back with the
          // same NullableIntAdapter.
          3 -> modificationDate = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> mainImage = MainImage.obj().nullable().fromJson(reader, customScalarAdapters)
          // Unlike the other nested objects, audiofile uses obj(true) so the object is buffered,
          // which lets Audiofile.fromJson rewind within it.
          5 -> audiofile = Audiofile.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetAudiobookListingQuery.Node(
        id = id,
        title = title,
        description = description,
        modificationDate = modificationDate,
        mainImage = mainImage,
        audiofile = audiofile
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAudiobookListingQuery.Node,
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("modificationDate")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.modificationDate)
      writer.name("mainImage")
      MainImage.obj().nullable().toJson(writer, customScalarAdapters, value.mainImage)
      writer.name("audiofile")
      // The write side also uses obj(true), matching the read side. Audiofile.toJson then writes
      // __typename followed by any OnAsset fields inside the same object.
      Audiofile.obj(true).nullable().toJson(writer, customScalarAdapters, value.audiofile)
    }
  }

  public object OnAsset : Adapter<GetAudiobookListingQuery.OnAsset> {
    /**
     * These keys are read from the same JSON object that Audiofile has already scanned for
     * __typename, after it rewinds.
     */
    public val RESPONSE_NAMES: List<String> = listOf<String>("fullpath", "mimetype", "filesize",
        "metadata")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAudiobookListingQuery.OnAsset {
      var fullpath: String? = null
      var mimetype: String? = null
      var filesize: Int? = null
      var metadata: List<GetAudiobookListingQuery.Metadatum?>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> fullpath = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> mimetype = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> filesize = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // Like edges, metadata allows both a null list and null entries, and each non-null entry
          // is read by Metadatum as its own object.
          3 -> metadata =
              Metadatum.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetAudiobookListingQuery.OnAsset(
        fullpath = fullpath,
        mimetype = mimetype,
        filesize = filesize,
        metadata = metadata
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAudiobookListingQuery.OnAsset,
    ) {
      // The fields are written in the order fullpath, mimetype, filesize, metadata, all following
      // the __typename that Audiofile.toJson has already written into this object.
      writer.name("fullpath")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullpath)
      writer.name("mimetype")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.mimetype)
      writer.name("filesize")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.filesize)
      writer.name("metadata")
      Metadatum.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.metadata)
    }
  }
}
