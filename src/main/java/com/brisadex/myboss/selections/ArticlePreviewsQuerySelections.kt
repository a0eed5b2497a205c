/*
 * Describes, as a static tree, the fields that an article-listing GraphQL query asks for, so the
 * Apollo runtime can read and store the response in the same shape. Only __root is public. Each
 * private list is a nested level reached from it: getArticleListing leads through edges and node
 * down to image thumbnails, gallery assets and comment users. The root field passes five operation
 * variables as arguments and fixes the sort to date, descending.
 */
package com.brisadex.myboss.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.brisadex.myboss.type.ArticleConnection
import com.brisadex.myboss.type.ArticleEdge
import com.brisadex.myboss.type.Asset
import com.brisadex.myboss.type.GraphQLBoolean
import com.brisadex.myboss.type.GraphQLID
import com.brisadex.myboss.type.GraphQLInt
import com.brisadex.myboss.type.GraphQLString
import com.brisadex.myboss.type.Hotspotimage
import com.brisadex.myboss.type.Object_Article
import com.brisadex.myboss.type.Object_Article_comments
import com.brisadex.myboss.type.Object_Article_gallery_items
import com.brisadex.myboss.type.Object_Article_gallery_items_element
import com.brisadex.myboss.type.Object_User

/**
 * Each nested list is declared above the list that selects it, because the object's properties are
 * initialized in declaration order.
 */
object ArticlePreviewsQuerySelections {
    /**
     * The thumbnail path comes from calling fullpath with the literal argument thumbnail =
     * "thumbnail". It is returned under the alias fullpath_thumbnail, so the response key names
     * the variant rather than the plain field.
     */
    private val __image = listOf(
            CompiledField.Builder(
            name = "fullpath", 
            type = GraphQLString.type
        )
        .alias("fullpath_thumbnail")
        .arguments(listOf(
            CompiledArgument.Builder(
                name = "thumbnail", 
                value = "thumbnail"
            ).build()
        ))
        .build()
    )

    /**
     * Under mainImage, the asset sits in an image field, and only its thumbnail path is requested.
     */
    private val __mainImage = listOf(
            CompiledField.Builder(
            name = "image", 
            type = Asset.type
        )
        .selections(__image)
        .build()
    )

    /**
     * Only the asset id is selected, and it is read inside the asset fragment in __element.
     */
    private val __onAsset = listOf(
            CompiledField.Builder(
            name = "id", 
            type = GraphQLID.type
        )
        .build()
    )

    /**
     * __typename is requested as non-null because it tells the reader whether the element matches
     * the asset type condition. If it matches, the fragment's id is present; otherwise only the
     * type name comes back.
     */
    private val __element = listOf(
            CompiledField.Builder(
            name = "__typename", 
            type = GraphQLString.type.notNull()
        ).build(), 
        CompiledFragment.Builder(
            typeCondition = "asset", 
            possibleTypes = listOf("asset")
        )
        .selections(__onAsset)
        .build()
    )

    private val __gallery_items = listOf(
            CompiledField.Builder(
            name = "element", 
            type = Object_Article_gallery_items_element.type
        )
        .selections(__element)
        .build()
    )

    /**
     * This is the same single id as __onAsset, but it is kept as its own list because it sits
     * under a different parent, the comment's user element.
     */
    private val __element1 = listOf(
            CompiledField.Builder(
            name = "id", 
            type = GraphQLID.type
        )
        .build()
    )

    /**
     * Each comment entry exposes its element as a user, and only the user's id is fetched.
     */
    private val __comments = listOf(
            CompiledField.Builder(
            name = "element", 
            type = Object_User.type
        )
        .selections(__element1)
        .build()
    )

    /**
     * Every scalar here is nullable, so any of them may come back missing. gallery_items and
     * comments are nullable lists, and their entries are resolved by __gallery_items and
     * __comments.
     */
    private val __node = listOf(
            CompiledField.Builder(
            name = "excerpt", 
            type = GraphQLString.type
        ).build(), 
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
        )
        .selections(__mainImage)
        .build(), 
        CompiledField.Builder(
            name = "published", 
            type = GraphQLBoolean.type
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
        ).build(), 
        CompiledField.Builder(
            name = "enable_gallery", 
            type = GraphQLBoolean.type
        ).build(), 
        CompiledField.Builder(
            name = "enable_comments", 
            type = GraphQLBoolean.type
        ).build(), 
        CompiledField.Builder(
            name = "hide_views", 
            type = GraphQLBoolean.type
        ).build(), 
        CompiledField.Builder(
            name = "impressions", 
            type = GraphQLInt.type
        ).build(), 
        CompiledField.Builder(
            name = "gallery_items", 
            type = Object_Article_gallery_items.type.list()
        )
        .selections(__gallery_items)
        .build(), 
        CompiledField.Builder(
            name = "comments", 
            type = Object_Article_comments.type.list()
        )
        .selections(__comments)
        .build()
    )

    /**
     * Each edge wraps one article node.
     */
    private val __edges = listOf(
            CompiledField.Builder(
            name = "node", 
            type = Object_Article.type
        )
        .selections(__node)
        .build()
    )

    /**
     * getArticleListing returns a connection whose edges list may be null.
     */
    private val __getArticleListing = listOf(
            CompiledField.Builder(
            name = "edges", 
            type = ArticleEdge.type.list()
        )
        .selections(__edges)
        .build()
    )

    /**
     * after, defaultLanguage, filter, first and published are bound to operation variables of the
     * same names and are filled in when the query runs. sortBy and sortOrder are one-element list
     * literals, so results are always ordered by date descending and callers cannot change that.
     */
    val __root: List<CompiledSelection> = listOf(
            CompiledField.Builder(
            name = "getArticleListing", 
            type = ArticleConnection.type
        )
        .arguments(listOf(
            CompiledArgument.Builder(
                name = "after", 
                value = CompiledVariable("after")
            ).build(), 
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
                value = CompiledVariable("first")
            ).build(), 
            CompiledArgument.Builder(
                name = "published", 
                value = CompiledVariable("published")
            ).build(), 
            CompiledArgument.Builder(
                name = "sortBy", 
                value = listOf(
                    "date"
                )
            ).build(), 
            CompiledArgument.Builder(
                name = "sortOrder", 
                value = listOf(
                    "desc"
                )
            ).build()
        ))
        .selections(__getArticleListing)
        .build()
    )
}
