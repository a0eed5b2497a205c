/*
 * Inflates the fragment_askme layout and gets an AskMeViewModel scoped to this fragment. It
 * observes the view model's text with viewLifecycleOwner, so the subscription ends when the
 * fragment's view is destroyed, not the fragment itself.
 */
package com.brisadex.myboss.ui.askme

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.brisadex.myboss.R

class AskMeFragment : Fragment() {

    private lateinit var askMeViewModel: AskMeViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Repeated view creations get the same view model while the fragment lives.
        askMeViewModel =
            ViewModelProvider(this).get(AskMeViewModel::class.java)
        val root = inflater.inflate(R.layout.fragment_askme, container, false)
        askMeViewModel.text.observe(viewLifecycleOwner, Observer {
            // Handle any changes to your view model here
        })
        return root
    }
}
