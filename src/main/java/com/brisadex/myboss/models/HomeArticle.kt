/*
 * Carries an article id, with a nullable title, excerpt and thumbnail path.
 */
package com.brisadex.myboss.models

data class HomeArticle(val id: String,
                       val title: String?,
                       val excerpt: String?,
                       val fullPathThumbnail: String?)
