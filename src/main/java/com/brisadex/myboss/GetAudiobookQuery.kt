package com.brisadex.myboss

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brisadex.myboss.adapter.GetAudiobookQuery_ResponseAdapter
import com.brisadex.myboss.adapter.GetAudiobookQuery_VariablesAdapter
import com.brisadex.myboss.selections.GetAudiobookQuerySelections

/**
 * One audiobook by id, for the audio player. Absent leaves id out of the request;
 * Optional.Present(null) sends an explicit null.
 */
data class GetAudiobookQuery(
  val id: Optional<Int?> = Optional.Absent,
) : Query<GetAudiobookQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetAudiobookQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetAudiobookQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.brisadex.myboss.type.Query.type
  ).selections(GetAudiobookQuerySelections.__root).build()

  /**
   * getAudiobook is null when no audiobook has the id.
   */
  data class Data(
    val getAudiobook: GetAudiobook?,
  ) : Query.Data

  data class GetAudiobook(
    val title: String?,
    val description: String?,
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
  )

  companion object {
    /**
     * The SHA-256 of OPERATION_DOCUMENT, so it must change whenever the document does.
     */
    const val OPERATION_ID: String =
        "6910ab3c1a424de0f8a11025500fd66762af5f9b228663fa40fe05525738cc9b"

    val OPERATION_DOCUMENT: String
      get() = "query getAudiobook(${'$'}id: Int) { getAudiobook(id: ${'$'}id) { title description mainImage { image { fullpath_header: fullpath(thumbnail: \"header\") fullpath_thumbnail: fullpath(thumbnail: \"thumbnail\") } } audiofile { __typename ... on asset { fullpath } } } }"

    const val OPERATION_NAME: String = "getAudiobook"
  }
}
