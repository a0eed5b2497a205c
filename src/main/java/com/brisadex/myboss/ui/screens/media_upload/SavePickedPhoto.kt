package com.brisadex.myboss.ui.screens.media_upload

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

import androidx.compose.runtime.MutableState

import java.io.File
import java.io.FileOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Copies the picked content URI into app cache (PNG or JPEG re-encode for images, byte copy for video).
 * Runs on IO dispatcher.
 */
internal class SavePickedPhoto(
    private val isImage: Boolean,
    private val suffix: String,
    private val context: Context,
    private val uri: Uri,
    private val selectedImageFile: MutableState<File?>,
    private val selectedVideoFile: MutableState<File?>,
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            try {
                // createTempFile adds a unique part to "temp", so repeated picks get separate
                // files; video always gets ".mp4" whatever the suffix.
                val file =
                    File.createTempFile("temp", if (isImage) ".$suffix" else ".mp4", context.cacheDir)
                val inputStream = context.contentResolver.openInputStream(uri)
                val output = FileOutputStream(file)
                try {
                if (isImage) {
                    // A PNG stays PNG, so its bytes match the ".png" name the upload declares;
                    // other images are re-encoded as JPEG at quality 90.
                    BitmapFactory.decodeStream(inputStream).compress(if (suffix == "png") Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, 90, output)
                    // Only one selection is set per call; the other keeps its previous value.
                    selectedImageFile.value = file
                } else {
                    inputStream.use { input ->
                        val buffer = ByteArray(4096)
                        // Copies in 4096-byte chunks until read reports end of stream with -1.
                        while (true) {
                            val read = input?.read(buffer)
                            if (read == -1) {
                                output.flush()
                                break
                            }
                            output.write(buffer, 0, read ?: 0)
                        }
                    }
                    selectedVideoFile.value = file
                }
                } catch (e: Exception) {
                    file.delete()
                    throw e
                } finally {
                inputStream?.close()
                output.close()
                }
            } catch (_: Exception) {
                // Any failure drops both selections.
                selectedImageFile.value = null
                selectedVideoFile.value = null
            }
        }
    }
}
