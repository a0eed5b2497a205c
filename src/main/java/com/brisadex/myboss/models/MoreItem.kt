/*
 * One entry with an optional id, title and URL.
 */
package com.brisadex.myboss.models

data class MoreItem(
    val id: Int?,
    val title: String?,
    val url: String?
)
