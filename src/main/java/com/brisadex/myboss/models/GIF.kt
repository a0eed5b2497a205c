package com.brisadex.myboss.models

/**
 * One GIF asset offered in the comment GIF sheet. path is the asset's relative fullpath (the UI
 * prefixes it with BASE_URL), and width is the aspect ratio width / height, not a pixel width.
 * The list is stored in the preferences as JSON through Gson, so these names are also the stored
 * keys.
 */
data class GIF(
    val id: String,
    val path: String,
    val width: Float
)
