/*
 * Takes an audiobook's header image path, or null when any level is missing.
 */
package com.brisadex.myboss.models

import com.brisadex.myboss.GetAudiobookQuery

class AudiobookMainImage(it: GetAudiobookQuery.MainImage?) {
    val fullpathHeader: String?

    init {
        fullpathHeader = it?.image()?.fullpath_header()
    }
}
