/*
 * Describes the fields fetched for one audiobook looked up by the id variable: its title and
 * description, the header and thumbnail paths of its main image, and the audio file's path when
 * that file is an asset. It reuses the listing's image aliases but selects no id, date, file size
 * or metadata.
 */
package com.brisadex.myboss.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.brisadex.myboss.type.Asset
import com.brisadex.myboss.type.GraphQLString
import com.brisadex.myboss.type.Hotspotimage
import com.brisadex.myboss.type.Object_Audiobook
import com.brisadex.myboss.type.Object_Audiobook_audiofile

object GetAudiobookQuerySelections {
  /**
   * Two thumbnail variants of one path, separated by alias so they do not clash on the fullpath
   * response key.
   */
  private val image: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "fullpath",
      type = GraphQLString.type
    ).alias("fullpath_header")
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "thumbnail",
        value = "header"
      ).build()
    )).build(),
    CompiledField.Builder(
      name = "fullpath",
      type = GraphQLString.type
    ).alias("fullpath_thumbnail")
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "thumbnail",
        value = "thumbnail"
      ).build()
    )).build()
  )

  private val mainImage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "image",
      type = Asset.type
    ).selections(image
    ).build()
  )

  /**
   * Only the asset's path is read, with no mimetype, size or metadata.
   */
  private val onAsset: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "fullpath",
      type = GraphQLString.type
    ).build()
  )

  /**
   * __typename is always returned and decides whether the asset fragment applies.
   */
  private val audiofile: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "asset",
      possibleTypes = listOf("asset")
    ).selections(onAsset
    ).build()
  )

  private val getAudiobook: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "mainImage",
      type = Hotspotimage.type
    ).selections(mainImage
    ).build(),
    CompiledField.Builder(
      name = "audiofile",
      type = Object_Audiobook_audiofile.type
    ).selections(audiofile
    ).build()
  )

  /**
   * getAudiobook receives its id from the operation variable id. No alias is set, so the result
   * keeps the field name as its response key.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getAudiobook", type = Object_Audiobook.type
    
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "id",
        value = CompiledVariable(
          name = "id"
        )
      ).build()
    ))
    .selections(getAudiobook
    ).build()
  )
}
