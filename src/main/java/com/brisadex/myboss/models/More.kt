/*
 * A titled group of MoreItem entries; both fields may be null.
 */
package com.brisadex.myboss.models

data class More(
    val title: String?,
    val items: List<MoreItem>?
)
