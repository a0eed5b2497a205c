/*
 * Wraps an audiobook query's audio file, keeping its type name and a path only for assets.
 */
package com.brisadex.myboss.models

import com.brisadex.myboss.GetAudiobookQuery

class AudiobookAudioFile(it: GetAudiobookQuery.Audiofile?) {
    val typename: String?
    val fullpath : String?

    init {
        typename = it?.__typename()
        fullpath = if(it is GetAudiobookQuery.AsAsset) { it.fullpath() }else {  null}
    }
}
