/*
 * Describes, as Apollo CompiledSelection trees, every field the article query asks for, with its
 * GraphQL type, alias and arguments. The private lists are leaves and branches that each parent
 * attaches through selections(); only __root is public, and it holds getArticle with the id and
 * defaultLanguage variables. Aliased fields come back under the alias, so one asset can yield
 * several fullpath renditions side by side. Fields on abstract types always pair a non-null
 * __typename with CompiledFragments whose typeCondition picks the branch. Literal arguments such
 * as thumbnail "header" are fixed, while CompiledVariable arguments take their value from the
 * query's variables.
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
import com.brisadex.myboss.type.Dimensions
import com.brisadex.myboss.type.Element_metadata_item_656746ba469be
import com.brisadex.myboss.type.Element_metadata_item_656746ba46a56
import com.brisadex.myboss.type.Fieldcollection_PhotosVideos_media_element
import com.brisadex.myboss.type.GraphQLBoolean
import com.brisadex.myboss.type.GraphQLFloat
import com.brisadex.myboss.type.GraphQLID
import com.brisadex.myboss.type.GraphQLInt
import com.brisadex.myboss.type.GraphQLString
import com.brisadex.myboss.type.Hotspotimage
import com.brisadex.myboss.type.Link
import com.brisadex.myboss.type.Object_Article
import com.brisadex.myboss.type.Object_Article_comments
import com.brisadex.myboss.type.Object_Article_content
import com.brisadex.myboss.type.Object_Article_gallery_items
import com.brisadex.myboss.type.Object_Article_gallery_items_element
import com.brisadex.myboss.type.Object_Article_poll_answers
import com.brisadex.myboss.type.Object_PhotosVideos_media
import com.brisadex.myboss.type.Object_User
import com.brisadex.myboss.type.Video
import com.brisadex.myboss.type.VideoData

/**
 * The full article query's selection tree, built from the leaves up. Each list sits above the list
 * that nests it, because object properties are initialised in the order they are written. Lists
 * with the same fields under different parents stay separate, as in the document.
 */
object ArticleQuerySelections {
  /**
   * The main image's header rendition: fullpath is asked for with thumbnail "header" and comes
   * back under the key fullpath_header, not fullpath.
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
    )).build()
  )

  /**
   * Wraps image under the hotspot image's image field, so the path reads
   * mainImage.image.fullpath_header.
   */
  private val mainImage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "image",
      type = Asset.type
    ).selections(image
    ).build()
  )

  /**
   * fullpath of the main video's asset, with no thumbnail argument and no alias.
   */
  private val onAsset: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "fullpath",
      type = GraphQLString.type
    ).build()
  )

  /**
   * data is an abstract type: the non-null __typename is always returned, while fullpath arrives
   * only inside the asset fragment. Any other data type yields just its typename.
   */
  private val data: List<CompiledSelection> = listOf(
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
   * main_video.data uses only the asset fragment; unlike data2 it has no VideoDataDescriptor
   * branch, so such a main video brings back only __typename.
   */
  private val main_video: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "data",
      type = VideoData.type
    ).selections(data
    ).build()
  )

  /**
   * The button's link target path and label text; onFieldcollection_Button attaches it with the
   * defaultLanguage argument.
   */
  private val link: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "path",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type
    ).build()
  )

  /**
   * The button's link text is asked for in the article's language.
   */
  private val onFieldcollection_Button: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "link",
      type = Link.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "language",
        value = CompiledVariable(
          name = "defaultLanguage"
        )
      ).build()
    ))
    .selections(link
    ).build()
  )

  /**
   * The location's header rendition, aliased to image; inside onFieldcollection_Location, the
   * field image.image therefore holds the path string.
   */
  private val image1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "fullpath",
      type = GraphQLString.type
    ).alias("image")
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "thumbnail",
        value = "header"
      ).build()
    )).build()
  )

  /**
   * The location's link asks only for path, without text, unlike link, which the button uses.
   */
  private val link1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "path",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Image, subline, title and link of a location block; this link passes no language argument,
   * unlike the button's.
   */
  private val onFieldcollection_Location: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "image",
      type = Asset.type
    ).selections(image1
    ).build(),
    CompiledField.Builder(
      name = "subline",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "link",
      type = Link.type
    ).selections(link1
    ).build()
  )

  /**
   * The text block's text field, with no argument at field level; only the root field and the
   * button link carry defaultLanguage.
   */
  private val onFieldcollection_Text: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Asset metadata entries as name/data pairs; the gallery item and comment metadata use value
   * instead of data.
   */
  private val metadata: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "data",
      type = GraphQLString.type
    ).build()
  )

  /**
   * width and height, each a nullable Int, for the header rendition requested in image3.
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
   * fullpath_gallery and dimensions both ask for the header rendition, so the size matches the
   * image shown.
   */
  private val image3: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "fullpath",
      type = GraphQLString.type
    ).alias("fullpath_gallery")
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "thumbnail",
        value = "header"
      ).build()
    )).build(),
    CompiledField.Builder(
      name = "metadata",
      type = Asset_metadata_item.type.list()
    ).selections(metadata
    ).build(),
    CompiledField.Builder(
      name = "dimensions",
      type = Dimensions.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "thumbnail",
        value = "header"
      ).build()
    ))
    .selections(dimensions
    ).build()
  )

  /**
   * Each hotspot image in a photo block holds one asset with image3's fields.
   */
  private val images: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "image",
      type = Asset.type
    ).selections(image3
    ).build()
  )

  /**
   * A photo block is a list of hotspot images; both the list and its elements are nullable, since
   * notNull() is not applied.
   */
  private val onFieldcollection_Photos: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "images",
      type = Hotspotimage.type.list()
    ).selections(images
    ).build()
  )

  /**
   * Plain fullpath for a video block's asset data: the same field as onAsset, kept as its own list
   * under a different parent.
   */
  private val onAsset1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "fullpath",
      type = GraphQLString.type
    ).build()
  )

  /**
   * For a VideoDataDescriptor, only id is asked for.
   */
  private val onVideoDataDescriptor: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type
    ).build()
  )

  /**
   * An asset video gives its fullpath, a YouTube video its id; __typename tells them apart.
   */
  private val data2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "asset",
      possibleTypes = listOf("asset")
    ).selections(onAsset1
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "VideoDataDescriptor",
      possibleTypes = listOf("VideoDataDescriptor")
    ).selections(onVideoDataDescriptor
    ).build()
  )

  /**
   * The video's poster, aliased fullpath_thumbnail while still passing the header thumbnail
   * argument.
   */
  private val poster: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "fullpath",
      type = GraphQLString.type
    ).alias("fullpath_thumbnail")
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "thumbnail",
        value = "header"
      ).build()
    )).build()
  )

  /**
   * A video block asks for title, type, data (its asset or descriptor branch through data2) and
   * the poster image.
   */
  private val video: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "data",
      type = VideoData.type
    ).selections(data2
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "poster",
      type = Asset.type
    ).selections(poster
    ).build()
  )

  /**
   * The video block wraps one Video under the field video.
   */
  private val onFieldcollection_Video: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "video",
      type = Video.type
    ).selections(video
    ).build()
  )

  /**
   * width and height of a media slider asset, again for the header rendition, matching imageUrl in
   * onAsset2.
   */
  private val dimensions1: List<CompiledSelection> = listOf(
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
   * Three aliases of fullpath: the header rendition for a photo, the file itself for a video and
   * the thumbnail rendition as the video's poster.
   */
  private val onAsset2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "mimetype",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "fullpath",
      type = GraphQLString.type
    ).alias("imageUrl")
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "thumbnail",
        value = "header"
      ).build()
    )).build(),
    CompiledField.Builder(
      name = "fullpath",
      type = GraphQLString.type
    ).alias("videoUrl")
    .build(),
    CompiledField.Builder(
      name = "fullpath",
      type = GraphQLString.type
    ).alias("videoThumbnail")
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "thumbnail",
        value = "thumbnail"
      ).build()
    )).build(),
    CompiledField.Builder(
      name = "dimensions",
      type = Dimensions.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "thumbnail",
        value = "header"
      ).build()
    ))
    .selections(dimensions1
    ).build()
  )

  /**
   * Each media slider element returns __typename; only asset elements get onAsset2's fields, and
   * any other element type yields just its typename.
   */
  private val element: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "asset",
      possibleTypes = listOf("asset")
    ).selections(onAsset2
    ).build()
  )

  /**
   * Each media entry holds exactly one element field.
   */
  private val media: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "element",
      type = Fieldcollection_PhotosVideos_media_element.type
    ).selections(element
    ).build()
  )

  /**
   * A photos-and-videos block lists its media entries as a nullable list of nullable items.
   */
  private val onFieldcollection_PhotosVideos: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "media",
      type = Object_PhotosVideos_media.type.list()
    ).selections(media
    ).build()
  )

  /**
   * Each content entry asks for __typename and one fragment per field collection type; only the
   * fragment matching the entry's type comes back filled.
   */
  private val content: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "fieldcollection_Button",
      possibleTypes = listOf("fieldcollection_Button")
    ).selections(onFieldcollection_Button
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "fieldcollection_Location",
      possibleTypes = listOf("fieldcollection_Location")
    ).selections(onFieldcollection_Location
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "fieldcollection_Text",
      possibleTypes = listOf("fieldcollection_Text")
    ).selections(onFieldcollection_Text
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "fieldcollection_Photos",
      possibleTypes = listOf("fieldcollection_Photos")
    ).selections(onFieldcollection_Photos
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "fieldcollection_Video",
      possibleTypes = listOf("fieldcollection_Video")
    ).selections(onFieldcollection_Video
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "fieldcollection_PhotosVideos",
      possibleTypes = listOf("fieldcollection_PhotosVideos")
    ).selections(onFieldcollection_PhotosVideos
    ).build()
  )

  /**
   * One poll answer: its text, the vote count as an Int and percent as a Float, all nullable.
   */
  private val onFieldcollection_Answer: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "answer",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "votes",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "percent",
      type = GraphQLFloat.type
    ).build()
  )

  /**
   * Poll answers select __typename plus the answer fragment; an entry of any other type returns
   * only its typename.
   */
  private val poll_answers: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "fieldcollection_Answer",
      possibleTypes = listOf("fieldcollection_Answer")
    ).selections(onFieldcollection_Answer
    ).build()
  )

  /**
   * Gallery asset width and height for the header rendition, which is also the one the thumbnail
   * alias uses.
   */
  private val dimensions2: List<CompiledSelection> = listOf(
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
   * id is asked for twice, as in the document; the response holds it once.
   */
  private val onAsset3: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type
    ).build(),
    CompiledField.Builder(
      name = "fullpath",
      type = GraphQLString.type
    ).alias("thumbnail")
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "thumbnail",
        value = "header"
      ).build()
    )).build(),
    CompiledField.Builder(
      name = "fullpath",
      type = GraphQLString.type
    ).alias("url")
    .build(),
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
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "thumbnail",
        value = "header"
      ).build()
    ))
    .selections(dimensions2
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).build()
  )

  /**
   * The gallery item element is filled only for assets, through onAsset3; other types give just
   * __typename.
   */
  private val element1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "asset",
      possibleTypes = listOf("asset")
    ).selections(onAsset3
    ).build()
  )

  /**
   * Gallery item metadata as name/value pairs.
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
   * A gallery item is its asset element plus a metadata list of item type
   * Element_metadata_item_656746ba46a56.
   */
  private val gallery_items: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "element",
      type = Object_Article_gallery_items_element.type
    ).selections(element1
    ).build(),
    CompiledField.Builder(
      name = "metadata",
      type = Element_metadata_item_656746ba46a56.type.list()
    ).selections(metadata1
    ).build()
  )

  /**
   * The same fields as metadata1, but for the comment metadata item type.
   */
  private val metadata2: List<CompiledSelection> = listOf(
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
   * The commenting user's name and user_id.
   */
  private val element2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "user_id",
      type = GraphQLString.type
    ).build()
  )

  /**
   * The comment selection asks for nothing beyond the metadata name/value list and the author
   * element.
   */
  private val comments: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "metadata",
      type = Element_metadata_item_656746ba469be.type.list()
    ).selections(metadata2
    ).build(),
    CompiledField.Builder(
      name = "element",
      type = Object_User.type
    ).selections(element2
    ).build()
  )

  /**
   * The article fields read under getArticle: id, title and date; the main image and video; the
   * content blocks; the poll, gallery and comment switches with their lists; and seven counters
   * (six emojis_* plus likes). None uses notNull(), so every field may be null.
   */
  private val getArticle: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "date",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "mainImage",
      type = Hotspotimage.type
    ).selections(mainImage
    ).build(),
    CompiledField.Builder(
      name = "main_video",
      type = Video.type
    ).selections(main_video
    ).build(),
    CompiledField.Builder(
      name = "content",
      type = Object_Article_content.type.list()
    ).selections(content
    ).build(),
    CompiledField.Builder(
      name = "enable_poll",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "poll_question",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "poll_answers",
      type = Object_Article_poll_answers.type.list()
    ).selections(poll_answers
    ).build(),
    CompiledField.Builder(
      name = "enable_gallery",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "gallery_title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "gallery_description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "gallery_items",
      type = Object_Article_gallery_items.type.list()
    ).selections(gallery_items
    ).build(),
    CompiledField.Builder(
      name = "enable_comments",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "comments",
      type = Object_Article_comments.type.list()
    ).selections(comments
    ).build(),
    CompiledField.Builder(
      name = "emojis_rocket",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "emojis_party",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "emojis_love",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "emojis_laugh",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "emojis_hot",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "emojis_angry",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "likes",
      type = GraphQLInt.type
    ).build()
  )

  /**
   * The article is chosen by the "id" variable, with texts in the "defaultLanguage" variable's
   * language.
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
      ).build(),
      CompiledArgument.Builder(
        name = "defaultLanguage",
        value = CompiledVariable(
          name = "defaultLanguage"
        )
      ).build()
    ))
    .selections(getArticle
    ).build()
  )
}
