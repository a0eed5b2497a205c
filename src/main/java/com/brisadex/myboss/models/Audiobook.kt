/*
 * Audiobook record; its image and audio wrappers are non-null, but the paths inside may be null.
 */
package com.brisadex.myboss.models

data class Audiobook(val id: String?,
                     val title: String?,
                     val modificationDate: Int?,
                     val description: String?,
                     val mainImage: AudiobookMainImage,
                     val audiofile: AudiobookAudioFile)
