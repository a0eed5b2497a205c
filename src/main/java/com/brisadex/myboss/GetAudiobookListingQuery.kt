package com.brisadex.myboss

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brisadex.myboss.adapter.GetAudiobookListingQuery_ResponseAdapter
import com.brisadex.myboss.adapter.GetAudiobookListingQuery_VariablesAdapter
import com.brisadex.myboss.selections.GetAudiobookListingQuerySelections

/**
 * The audiobook list. language feeds defaultLanguage; Absent leaves a variable out of the
 * request, while Optional.Present(null) sends an explicit null.
 */
data class GetAudiobookListingQuery(
  val filter: Optional<String?> = Optional.Absent,
  val language: Optional<String?> = Optional.Absent,
  val published: Optional<Boolean?> = Optional.Absent,
) : Query<GetAudiobookListingQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetAudiobookListingQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetAudiobookListingQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.brisadex.myboss.type.Query.type
  ).selections(GetAudiobookListingQuerySelections.__root).build()

  /**
   * The listing comes under its alias "books".
   */
  data class Data(
    val books: Books?,
  ) : Query.Data

  /**
   * The list and each edge in it may be null.
   */
  data class Books(
    val edges: List<Edge?>?,
  )

  data class Edge(
    val node: Node?,
  )

  data class Node(
    val id: String?,
    val title: String?,
    val description: String?,
    val modificationDate: Int?,
    val mainImage: MainImage?,
    val audiofile: Audiofile?,
  )

  data class MainImage(
    val image: Image?,
  )

  /**
   * Both are aliases of fullpath, for the header and the thumbnail renditions.
   */
  data class Image(
    val fullpath_header: String?,
    val fullpath_thumbnail: String?,
  )

  /**
   * onAsset is filled only when __typename is asset; other types give null.
   */
  data class Audiofile(
    val __typename: String,
    val onAsset: OnAsset?,
  )

  data class OnAsset(
    val fullpath: String?,
    val mimetype: String?,
    val filesize: Int?,
    val metadata: List<Metadatum?>?,
  )

  data class Metadatum(
    val name: String?,
    val type: String?,
  )

  companion object {
    /**
     * The SHA-256 of OPERATION_DOCUMENT, so it must change whenever the document does.
     */
    const val OPERATION_ID: String =
        "7ad38db2903f3d47722d785f8aa7469c065b1123e5b5b04c497b8a082adbff3d"

    val OPERATION_DOCUMENT: String
      get() = "query getAudiobookListing(${'$'}filter: String, ${'$'}language: String, ${'$'}published: Boolean) { books: getAudiobookListing(defaultLanguage: ${'$'}language, filter: ${'$'}filter, published: ${'$'}published) { edges { node { id title description modificationDate mainImage { image { fullpath_header: fullpath(thumbnail: \"header\") fullpath_thumbnail: fullpath(thumbnail: \"thumbnail\") } } audiofile { __typename ... on asset { fullpath mimetype filesize metadata { name type } } } } } } }"

    const val OPERATION_NAME: String = "getAudiobookListing"
  }
}
