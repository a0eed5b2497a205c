package com.brisadex.myboss.models

/**
 * One audiobook as the player screen shows it. fullPathHeaderUrl and audioUrl are relative asset
 * paths (the header rendition of the main image and the audio file's fullpath); the UI prefixes
 * them with BASE_URL. Every field may be null.
 */
data class AudioBook(
    val title: String?,
    val description: String?,
    val fullPathHeaderUrl: String?,
    val audioUrl: String?
)
