/*
 * Describes, as a static tree of Apollo compiled selections, the fields the gallery query reads
 * for one article looked up by id. For that article it reads its gallery items, each with an asset
 * element and name/value metadata, and its gallery comments, each with the commenter's name and
 * user id. Each private list is the selection set of one field, and selections() nests it into its
 * parent, building bottom-up from dimensions to getArticle and then __root. Object properties
 * initialize top to bottom, so every child list is declared above the list that nests it. Only
 * __root is public; the others exist to compose it.
 */
package com.brisadex.myboss.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.brisadex.myboss.type.Dimensions
import com.brisadex.myboss.type.Element_metadata_item_656746ba46a56
import com.brisadex.myboss.type.Element_metadata_item_656746ba46a7a
import com.brisadex.myboss.type.GraphQLID
import com.brisadex.myboss.type.GraphQLInt
import com.brisadex.myboss.type.GraphQLString
import com.brisadex.myboss.type.Object_Article
import com.brisadex.myboss.type.Object_Article_gallery_comments
import com.brisadex.myboss.type.Object_Article_gallery_items
import com.brisadex.myboss.type.Object_Article_gallery_items_element
import com.brisadex.myboss.type.Object_User

object GalleryQuerySelections {
  /**
   * Selection set nested inside the imageDimensions field below; width and height are both
   * nullable Ints.
   */
  private val dimensions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "width",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "height",
      type = GraphQLInt.type
    ).build()
  )

  /**
   * Fields read when a gallery element turns out to be an asset. fullpath is selected twice:
   * imageUrl passes thumbnail=fixedWidth and videoUrl passes no argument. The aliases give each
   * value its own response key, and the normalized cache keeps them apart by field name plus
   * arguments. dimensions is likewise asked for with thumbnail=fixedWidth, so its size describes
   * the same rendition as imageUrl.
   */
  private val onAsset: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type
    ).build(),
    CompiledField.Builder(
      name = "mimetype",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type
    ).build(),
    CompiledField.Builder(
      name = "dimensions",
      type = Dimensions.type
    ).alias("imageDimensions")
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "thumbnail",
        value = "fixedWidth"
      ).build()
    ))
    .selections(dimensions
    ).build(),
    CompiledField.Builder(
      name = "fullpath",
      type = GraphQLString.type
    ).alias("imageUrl")
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "thumbnail",
        value = "fixedWidth"
      ).build()
    )).build(),
    CompiledField.Builder(
      name = "fullpath",
      type = GraphQLString.type
    ).alias("videoUrl")
    .build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).build()
  )

  /**
   * __typename is non-null and always returned, and it decides whether the asset fragment applies.
   * An element whose typename is not asset yields only __typename and none of the onAsset fields.
   */
  private val element: List<CompiledSelection> = listOf(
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
   * Each metadata entry on a gallery item is read as a name/value pair of nullable strings.
   */
  private val metadata: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Neither the metadata list nor its items are marked notNull, so either may come back null.
   */
  private val galleryItems: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "element",
      type = Object_Article_gallery_items_element.type
    ).selections(element
    ).build(),
    CompiledField.Builder(
      name = "metadata",
      type = Element_metadata_item_656746ba46a56.type.list()
    ).selections(metadata
    ).build()
  )

  /**
   * Same two fields as metadata, kept as a separate list because it hangs off the comment metadata
   * item type rather than the gallery item type.
   */
  private val metadata1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build()
  )

  /**
   * The commenting user, with user_id typed as a plain string rather than an ID.
   */
  private val commentElement: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "user_id",
      type = GraphQLString.type
    ).build()
  )

  private val galleryComments: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "metadata",
      type = Element_metadata_item_656746ba46a7a.type.list()
    ).selections(metadata1
    ).build(),
    CompiledField.Builder(
      name = "element",
      type = Object_User.type
    ).selections(commentElement
    ).build()
  )

  /**
   * Gallery items and comments are sibling lists, so this selection does not tie a comment to any
   * particular item.
   */
  private val getArticle: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "gallery_items",
      type = Object_Article_gallery_items.type.list()
    ).selections(galleryItems
    ).build(),
    CompiledField.Builder(
      name = "gallery_comments",
      type = Object_Article_gallery_comments.type.list()
    ).selections(galleryComments
    ).build()
  )

  /**
   * getArticle takes its id argument from the operation variable named id, which is resolved when
   * the query runs, so one tree serves every article.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getArticle", type = Object_Article.type
    
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "id",
        value = CompiledVariable(
          name = "id"
        )
      ).build()
    ))
    .selections(getArticle
    ).build()
  )
}
