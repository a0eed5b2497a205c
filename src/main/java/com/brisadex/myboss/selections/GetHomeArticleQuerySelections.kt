/*
 * Declares the selection tree for the home-article query: getArticleListing, its edges and nodes,
 * and for each article its id, title, excerpt and the thumbnail path of its main image. The lists
 * are declared from the leaves upward, because each parent's selections() reads its child list
 * while the object initializes from top to bottom. Only __root is visible outside the object.
 */
package com.brisadex.myboss.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.brisadex.myboss.type.ArticleConnection
import com.brisadex.myboss.type.ArticleEdge
import com.brisadex.myboss.type.Asset
import com.brisadex.myboss.type.GraphQLID
import com.brisadex.myboss.type.GraphQLString
import com.brisadex.myboss.type.Hotspotimage
import com.brisadex.myboss.type.Object_Article

object GetHomeArticleQuerySelections {
  /**
   * The alias makes the value come back under the key fullpath_thumbnail rather than fullpath, so
   * code reading the response must use that key; the argument thumbnail = "thumbnail" is sent
   * along with the field.
   */
  private val __image: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "fullpath",
      type = GraphQLString.type
    ).alias("fullpath_thumbnail").arguments(
      listOf(
        CompiledArgument.Builder(
          name = "thumbnail",
          value = "thumbnail"
        ).build()
      )
    ).build()
  )

  private val __mainImage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "image",
      type = Asset.type
    ).selections(__image).build()
  )

  private val __node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "excerpt",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "mainImage",
      type = Hotspotimage.type
    ).selections(__mainImage).build()
  )

  private val __edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node",
      type = Object_Article.type
    ).selections(__node).build()
  )

  private val __getArticleListing: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edges",
      type = ArticleEdge.type.list()
    ).selections(__edges).build()
  )

  /**
   * defaultLanguage and filter are read from the operation's variables when it runs, while the
   * other arguments are fixed. With first = 1, published = true and a DESC sort on date, the
   * listing holds at most one edge: the latest-dated published article that matches the filter.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getArticleListing",
      type = ArticleConnection.type
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          name = "defaultLanguage",
          value = CompiledVariable("defaultLanguage")
        ).build(),
        CompiledArgument.Builder(
          name = "filter",
          value = CompiledVariable("filter")
        ).build(),
        CompiledArgument.Builder(
          name = "first",
          value = 1
        ).build(),
        CompiledArgument.Builder(
          name = "published",
          value = true
        ).build(),
        CompiledArgument.Builder(
          name = "sortBy",
          value = "date"
        ).build(),
        CompiledArgument.Builder(
          name = "sortOrder",
          value = "DESC"
        ).build()
      )
    ).selections(__getArticleListing).build()
  )
}
