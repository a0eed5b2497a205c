/*
 * Describes the fields fetched for a list of audiobooks, returned under the alias books. Each node
 * carries id, title, description, modification date and two sizes of its main image path. When its
 * audio file is an asset, it also carries the file's path, mimetype, size and metadata. The lists
 * nest bottom-up: image into mainImage, metadata into onAsset, onAsset into audiofile, and all of
 * these into node, edges and the root field. Language, filter and published state come from
 * operation variables, and no paging arguments are sent.
 */
package com.brisadex.myboss.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.brisadex.myboss.type.Asset
import com.brisadex.myboss.type.Asset_metadata_item
import com.brisadex.myboss.type.AudiobookConnection
import com.brisadex.myboss.type.AudiobookEdge
import com.brisadex.myboss.type.GraphQLID
import com.brisadex.myboss.type.GraphQLInt
import com.brisadex.myboss.type.GraphQLString
import com.brisadex.myboss.type.Hotspotimage
import com.brisadex.myboss.type.Object_Audiobook
import com.brisadex.myboss.type.Object_Audiobook_audiofile

object GetAudiobookListingQuerySelections {
  /**
   * One image path is requested twice with different thumbnail arguments. The aliases
   * fullpath_header and fullpath_thumbnail keep them apart, because two same-named fields with
   * different arguments would conflict under the single response key fullpath.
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

  /**
   * mainImage is a hotspot image wrapper; the actual paths live on its nested image asset.
   */
  private val mainImage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "image",
      type = Asset.type
    ).selections(image
    ).build()
  )

  /**
   * Each metadata entry yields only its name and type; no value is selected.
   */
  private val metadata: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).build()
  )

  /**
   * filesize is a GraphQL Int, which is limited to the signed 32-bit range.
   */
  private val onAsset: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "fullpath",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "mimetype",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "filesize",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "metadata",
      type = Asset_metadata_item.type.list()
    ).selections(metadata
    ).build()
  )

  /**
   * __typename is always returned and decides whether the asset fields apply; a non-asset audio
   * file yields only its typename.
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

  /**
   * modificationDate is typed as a plain Int rather than a date scalar, so callers receive a raw
   * number.
   */
  private val node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "modificationDate",
      type = GraphQLInt.type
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

  private val edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node",
      type = Object_Audiobook.type
    ).selections(node
    ).build()
  )

  private val getAudiobookListing: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edges",
      type = AudiobookEdge.type.list()
    ).selections(edges
    ).build()
  )

  /**
   * books becomes the response key, while the cache still records the field as getAudiobookListing
   * with its arguments. defaultLanguage reads the variable named language. No first or after
   * argument is sent, so the listing is requested in a single call.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getAudiobookListing", type = AudiobookConnection.type
    ).alias("books")
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "defaultLanguage",
        value = CompiledVariable(
          name = "language"
        )
      ).build(),
      CompiledArgument.Builder(
        name = "filter",
        value = CompiledVariable(
          name = "filter"
        )
      ).build(),
      CompiledArgument.Builder(
        name = "published",
        value = CompiledVariable(
          name = "published"
        )
      ).build()
    ))
    .selections(getAudiobookListing
    ).build()
  )
}
