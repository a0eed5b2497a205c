package com.brisadex.myboss.article

import android.content.ContentProvider
import android.content.ContentValues
import android.net.Uri

/**
 * What the system photo picker hands back in a test: a content Uri with its MIME type, whose bytes
 * the content resolver serves. Register with Robolectric.setupContentProvider(..., AUTHORITY).
 */
class PickedMediaProvider : ContentProvider() {
    companion object {
        const val AUTHORITY = "test.picked.media"

        /** The Uri the picker would return for a file [name] holding [bytes]. */
        fun pick(context: android.content.Context, name: String, bytes: ByteArray): Uri {
            val uri = Uri.parse("content://$AUTHORITY/$name")
            org.robolectric.Shadows.shadowOf(context.contentResolver)
                .registerInputStreamSupplier(uri) { bytes.inputStream() }
            return uri
        }
    }

    override fun onCreate() = true

    override fun getType(uri: Uri) = if (uri.lastPathSegment!!.endsWith(".mp4")) "video/mp4" else "image/png"

    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) = null
    override fun insert(uri: Uri, values: ContentValues?) = null
    override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
}
