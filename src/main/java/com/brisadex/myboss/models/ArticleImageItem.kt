/*
 * Holds an image's url, an optional subtitle and its aspect ratio.
 */
package com.brisadex.myboss.models

data class ArticleImageItem(val url: String, val subTitle: String?, val aspectRatio: Float)
