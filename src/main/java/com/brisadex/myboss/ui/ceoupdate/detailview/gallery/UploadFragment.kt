package com.brisadex.myboss.ui.ceoupdate.detailview.gallery

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navArgs
import com.brisadex.myboss.MainActivityViewModel
import com.brisadex.myboss.R
import com.brisadex.myboss.Utils
import com.brisadex.myboss.api.httpClient
import com.brisadex.myboss.api.PostUserGalleryService
import com.brisadex.myboss.databinding.FragmentUploadBinding
import com.brisadex.myboss.general.DataManager
import com.brisadex.myboss.models.PostResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Lets the user pick or capture one image or video, shows a preview and uploads it as a multipart
 * "fileset" part together with the account id, the comment and the album id.
 */
class UploadFragment : Fragment() {

    companion object {
        const val REQUEST_CODE_PICK_IMAGE = 101
        const val REQUEST_CODE_TAKE_PICTURE = 102
    }

    private lateinit var binding: FragmentUploadBinding
    private val viewModel: MainActivityViewModel by activityViewModels()
    private val args: UploadFragmentArgs by navArgs()
    /**
     * Set by createImageFile() before the camera starts and read back when the camera result
     * arrives, because the camera writes the full-size photo to that path instead of returning it.
     */
    var currentPhotoPath: String? = null // to store the photo path
    /**
     * Stays null until a successful pick or capture, so the upload button uses null to mean
     * "nothing selected yet".
     */
    var file: File? = null // to store the selected file, whether it is video or image

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUploadBinding.inflate(inflater, container, false)

        // Request storage read permission for the gallery
        requestStorageReadPermission()
        // Request camera permission for the camera access
        requestCameraPermission()

        binding.frameLayoutUpload.setOnClickListener {
            // checking if device has any camera
            val hasCamera = requireContext().packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
            if (hasCamera) {
                // If the device has a camera, let the user choose between gallery and camera
                val dialog = AlertDialog.Builder(context,R.style.Theme_MaterialComponents_Light_Dialog)
                    .setMessage(getString(R.string.select_source))
                    .setPositiveButton(getString(R.string.gallery)) { dialog, _ ->
                        val pickIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                        pickIntent.type = "*/*"
                        pickIntent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
                        startActivityForResult(pickIntent, REQUEST_CODE_PICK_IMAGE)
                    }
                    .setNegativeButton(getString(R.string.camera)) { dialog, _ ->
                        // Create a photo file to store the captured image
                        val photoFile = createImageFile()
                        // Get the URI for the photo file
                        val photoURI =
                            FileProvider.getUriForFile(
                                requireActivity().applicationContext,
                                "com.brisadex.myboss.fileprovider",
                                photoFile
                            )
                        // Intent for capturing a picture into the photo file
                        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        // With EXTRA_OUTPUT the camera writes the full image into photoFile; the
                        // result is then read back through currentPhotoPath.
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                        // Intent for capturing a video
                        val takeVideoIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                        // Create intent chooser with specific intent for Capturing Image and Video
                        val takeImageIntent = Intent.createChooser(takePictureIntent, "Capture Image or Video")
                        // Offer video capture as an additional choice
                        takeImageIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(takeVideoIntent))
                        startActivityForResult(takeImageIntent, REQUEST_CODE_TAKE_PICTURE)

                    }
                    .create()

                // Show the dialog
                dialog.show()

                // Set the text color of the buttons programmatically
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
                    binding.root.context.resources.getColor(R.color.black, binding.root.context.theme)
                )
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(
                    binding.root.context.resources.getColor(R.color.black, binding.root.context.theme)
                )
            } else {
                // If the device has no camera, use the gallery intent
                val pickIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                // Without the type override this picker only covers the images collection.
                startActivityForResult(pickIntent, REQUEST_CODE_PICK_IMAGE)
            }
        }

        binding.buttonUploadImage.setOnClickListener {
            if (file != null) {
                // Upload the selected file to the server
                val service = httpClient.create(PostUserGalleryService::class.java)
                // The article id from the navigation arguments is sent as the album id.
                val albumId = args.articleId
                val requestText = "plain/text".toMediaTypeOrNull()
                val accountId = RequestBody.create(requestText, DataManager.azureAccount!!.id)
                val comment = RequestBody.create("plain/text".toMediaTypeOrNull(), binding.editTextMessage.text.toString())
                val imageData =
                    if (file!!.extension == "png") {  // else it's a video
                        val requestFile = RequestBody.create(
                            ("image/" + (file)!!.extension).toMediaTypeOrNull(),
                            (file)!!
                        )
                        requestFile
                    } else {
                        val requestFile = RequestBody.create(
                            ("video/" + (file)!!.extension).toMediaTypeOrNull(),
                            (file)!!
                        )
                        requestFile
                    }
                // The part is named "fileset" and carries the temp file's generated name.
                val multipartFileSet = MultipartBody.Part.createFormData("fileset", (file)!!.name, imageData)

                // enqueue() runs asynchronously, so popBackStack() below runs right away, without
                // waiting for the server response.
                val prefs = requireActivity().getPreferences(Context.MODE_PRIVATE)
                val articlesViewModel = viewModel
                val appContext = requireContext().applicationContext
                service.postUserGallery(
                    accountId,
                    comment, albumId,
                    multipartFileSet
                ).enqueue(object : Callback<PostResponse> {
                    override fun onFailure(call: Call<PostResponse>, t: Throwable) {
                        Log.e("onFailure", "Retrofit call failed", t)
                        Toast.makeText(appContext, "Upload failed", Toast.LENGTH_LONG).show()
                    }
                    override fun onResponse(
                        call: Call<PostResponse>,
                        response: Response<PostResponse>
                    ) {
                        Log.e("Success Code", response.code().toString())
                        if (response.isSuccessful) {
                            // Refresh the articles once the upload has been stored
                            articlesViewModel.fetchArticles(Utils.getLanguage(prefs), Utils.isStart(prefs), false)
                        } else {
                            Toast.makeText(appContext, "Upload failed", Toast.LENGTH_LONG).show()
                        }
                    }
                })
                // Leaves the screen immediately after queueing the upload.
                findNavController().popBackStack()
            } else {
                // Show a dialog to prompt the user to select a file
                val dialog = AlertDialog.Builder(context,R.style.Theme_MaterialComponents_Light_Dialog)
                    .setMessage(getString(R.string.select_image))
                    .setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .create()

                // Show the dialog
                dialog.show()

                // Set the text color of the buttons programmatically
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
                    binding.root.context.resources.getColor(R.color.black, binding.root.context.theme)
                )
            }
        }

        return binding.root
    }

    /**
     * Only RESULT_OK is handled; a cancelled pick or capture leaves the current file and preview
     * unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        var image: Drawable? = null
        super.onActivityResult(requestCode, resultCode, data)
        // Check which request we're responding to
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_PICK_IMAGE -> { // Gallery picker result
                    // Requires the result intent to carry a URI; if either is null, !! throws.
                    val selectedUri: Uri = data!!.data!!
                    // The MIME type is resolved through the content resolver, with the URI text as a
                    // fallback; image vs video is decided by whether it contains "image".
                    val mime: String = requireContext().contentResolver.getType(selectedUri) ?: selectedUri.toString()

                    // The extension chosen here decides the media type the upload sends later.
                    this.file =
                        if (mime.contains("image")) File.createTempFile("temp", ".png", requireContext().cacheDir) else File.createTempFile("temp", ".mp4", requireContext().cacheDir)

                    val inputStream = requireContext().contentResolver.openInputStream(data.data!!)
                    val outputStream = FileOutputStream(this.file)

                    if (mime.contains("image")) { // For Image Preview
                        val bitmap = inputStream.use { BitmapFactory.decodeStream(it) }
                        // The image is re-encoded as PNG into the temp file instead
                        // of being copied byte for byte.
                        outputStream.use { bitmap.compress(Bitmap.CompressFormat.PNG, 90, it) }
                        // A second stream is opened because decodeStream() has already consumed
                        // the first one.
                        val previewStream = requireContext().contentResolver.openInputStream(data.data!!)
                        image = previewStream.use { Drawable.createFromStream(it, data.data!!.toString()) }
                    } else { // Video: copy the file and show a thumbnail preview

                        inputStream.use { input -> outputStream.use {
                            val buffer = ByteArray(4 * 1024) // Adjust buffer size as needed
                            while (true) {
                                val bytesRead = input?.read(buffer)
                                if (bytesRead == -1) {
                                    outputStream.flush()
                                    break
                                }
                                outputStream.write(buffer, 0, bytesRead ?: 0)
                            }
                        } }

                        // From API 29 the File/Size overload is used; older versions only offer
                        // the path-based call with MICRO_KIND.
                        image = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            val thumbnail: Bitmap =
                                ThumbnailUtils.createVideoThumbnail(this.file!!, Size(500, 500), null)
                            BitmapDrawable(resources, thumbnail)
                        } else {
                            val thumbnail = ThumbnailUtils.createVideoThumbnail(
                                (this.file as File).absolutePath,
                                MediaStore.Images.Thumbnails.MICRO_KIND
                            )
                            BitmapDrawable(resources, thumbnail)
                        }
                    }
                }
                REQUEST_CODE_TAKE_PICTURE -> { // Camera result: new image or video
                    val bitmap: Bitmap
                    val fileUri: Uri? = data?.data
                    val mime: String = fileUri?.toString() ?: ""

                    if (fileUri == null || mime.contains("image")) {
                        val bmOptions = BitmapFactory.Options()
                        // Decodes at half the width and height, a quarter of the pixels, e.g.
                        // 4000x3000 becomes 2000x1500.
                        bmOptions.inSampleSize = 2

                        // Reads the file the camera wrote through EXTRA_OUTPUT, not the returned
                        // intent data.
                        bitmap = BitmapFactory.decodeFile(currentPhotoPath, bmOptions)
                        this.file = File.createTempFile("temp", ".png", requireContext().cacheDir)
                        val out = FileOutputStream(this.file)

                        image = BitmapDrawable(resources, bitmap)

                        // The file ends in ".png", so the upload sends it as "image/png", matching
                        // these PNG bytes.
                        out.use { bitmap.compress(Bitmap.CompressFormat.PNG, 50, it) }
                    }else { // video
                        this.file = File.createTempFile("temp", ".mp4", requireContext().cacheDir)
                        val inputStream = requireContext().contentResolver.openInputStream(fileUri)
                        val outputStream = FileOutputStream(this.file)

                        inputStream.use { input -> outputStream.use {
                            val buffer = ByteArray(4 * 1024) // Adjust buffer size as needed
                            while (true) {
                                val bytesRead = input?.read(buffer)
                                if (bytesRead == -1) {
                                    outputStream.flush()
                                    break
                                }
                                outputStream.write(buffer, 0, bytesRead ?: 0)
                            }
                        } }

                        image =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                val thumbnail: Bitmap =
                                    ThumbnailUtils.createVideoThumbnail((this.file as File), Size(500, 500), null)
                                BitmapDrawable(resources, thumbnail)
                            } else {
                                val thumbnail = ThumbnailUtils.createVideoThumbnail(
                                    this.file!!.absolutePath,
                                    MediaStore.Images.Thumbnails.MICRO_KIND
                                )
                                BitmapDrawable(resources, thumbnail)
                            }
                    }
                }
            }
            // The placeholder is hidden, and the preview is shown as the frame's background
            // instead.
            binding.imageViewSelectedImage.visibility = View.INVISIBLE

            // Set the selected image as the background of the FrameLayout
            binding.frameLayoutUpload.background = image
        }
    }

    // Request storage read permission from the user
    private fun requestStorageReadPermission() {
        // Only asks when not yet granted; the camera permission is asked in the same request, code 1.
        if (ActivityCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA),
                1
            )
        }
    }

    // Request camera permission from the user
    private fun requestCameraPermission() {
        if (ActivityCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf(Manifest.permission.CAMERA),
                1
            )
        }
    }

    // Create a temporary file to store the captured photo
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // This is app-specific external storage; if it returns null, createTempFile falls back to
        // the default temporary directory.
        val storageDir: File? = requireActivity().applicationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // createTempFile inserts a unique string between prefix and suffix, so repeated captures
        // never overwrite each other.
        val image = File.createTempFile(
            "gallery_photo",  /* prefix */
            ".jpg",  /* suffix */
            storageDir /* directory */
        )
        // Save the photo path for future use
        this.currentPhotoPath = image.absolutePath
        return image
    }
}
