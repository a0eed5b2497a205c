/*
 * Shows the gallery items of the article named by the navigation argument articleId, and lets the
 * user delete items or open the upload screen. onCreateView asks the activity-scoped view model to
 * load the article. Each emission builds a new GalleryAdapter over a copy of the items and wires
 * the activity's add button, which onDestroyView hides again. Delete clicks come back through
 * OnItemClickListener, go to the server, and on success remove the row.
 */
package com.brisadex.myboss.ui.ceoupdate.detailview.gallery

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import com.brisadex.myboss.MainActivityViewModel
import com.brisadex.myboss.R
import com.brisadex.myboss.Utils
import com.brisadex.myboss.api.DeleteUserGalleryService
import com.brisadex.myboss.api.httpClient
import com.brisadex.myboss.databinding.FragmentGalleryBinding
import com.brisadex.myboss.general.DataManager
import com.brisadex.myboss.models.PostResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GalleryFragment : Fragment(), GalleryAdapter.OnItemClickListener {

  private lateinit var adapter: GalleryAdapter
  private lateinit var addButton: ImageView
  private lateinit var binding: FragmentGalleryBinding
  private lateinit var sharedPref: SharedPreferences
  /**
   * It is scoped to the activity, so an article it already holds is delivered to a new view's
   * observer before loadArticle's result arrives.
   */
  private val viewModel: GalleryViewModel by activityViewModels()
  private val sharedViewModel: MainActivityViewModel by activityViewModels()
  private val args: GalleryFragmentArgs by navArgs()

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {

    binding = FragmentGalleryBinding.inflate(inflater, container, false)
    sharedPref = requireActivity().getPreferences(Context.MODE_PRIVATE)

    // Each emission replaces the adapter, so delete positions always refer to the newest list.
    viewModel.article.observe(viewLifecycleOwner) { it ->
      val galleryList = (it.galleryItems?.toMutableList()) ?: mutableListOf()
      // The fragment itself is passed in; it acts as the OnItemClickListener that receives delete
      // clicks.
      adapter = GalleryAdapter(
        galleryList,
        this,
        this,
        sharedViewModel
      )

      // The add button belongs to the activity layout, not this fragment's binding, so it must be
      // hidden again when this view is destroyed.
      addButton = requireActivity().findViewById(R.id.image_view_add)
      addButton.visibility = View.VISIBLE
      addButton.setOnClickListener {
        findNavController().navigate(GalleryFragmentDirections.actionGalleryFragmentToUploadFragment(args.articleId))
      }

      binding.recyclerViewGallery.setHasFixedSize(false)
      binding.recyclerViewGallery.adapter = adapter
      binding.recyclerViewGallery.layoutManager = LinearLayoutManager(context)
    }
    // The language is read from the activity's private preferences fetched above.
    viewModel.loadArticle(args.articleId, Utils.getLanguage(sharedPref))

    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // addButton is assigned only inside the observer, so it is hidden only after at least one emission.
    if (::addButton.isInitialized) addButton.visibility = View.GONE
  }

  override fun onDeleteIconClick(itemId: String, position:Int) {
    // Both !! throw if no account is set or no article has loaded yet.
    val userId = DataManager.azureAccount!!.id
    val articleId = viewModel.article.value!!.id!!
    //retrofit callback in order to delete Ceo Update Image on server
    val service = httpClient.create(DeleteUserGalleryService::class.java)
    val call = service.deleteGalleryItem(userId, articleId, itemId)

    call.enqueue(object : Callback<PostResponse> {

      override fun onFailure(call: Call<PostResponse>, t: Throwable) {
        // On failure the row stays in place and the error is only logged.
        Log.e("onFailure", "Retrofit call failed", t)
      }

      override fun onResponse(call: Call<PostResponse>, response: Response<PostResponse>) {
        Log.e("Success Code",response.code().toString())
        // The row is removed only once the server has deleted the image, so position must match
        // the adapter's current list.
        if (response.isSuccessful) {
          adapter.items.removeAt(position)
          adapter.notifyItemRemoved(position)
        }
      }
    })
  }

}
