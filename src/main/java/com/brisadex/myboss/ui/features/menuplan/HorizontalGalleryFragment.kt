/*
 * Shows menu plan entries as a bottom sheet that pages sideways through their images, with dot
 * indicators. onCreateView builds the pager from the non-null entries and opens it at
 * initialIndex, while onCreateDialog adds a show listener that makes the sheet full height and
 * expanded. Tapping imageView6 closes the sheet.
 */
package com.brisadex.myboss.ui.features.menuplan

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brisadex.myboss.R
import com.brisadex.myboss.databinding.HorizontalGalleryFragmentBinding
import com.brisadex.myboss.models.MenuPlanEntry

// The defaults give the no-argument constructor that the framework uses to re-create the sheet
// after a rotation or a restored process; the re-created sheet has no entries.
class HorizontalGalleryFragment(
    val items: Array<MenuPlanEntry?> = emptyArray(),
    val initialIndex: Int = 0
) : BottomSheetDialogFragment() {
    companion object {
        const val TAG = "HorizontalGalleryFragment"
    }

    private lateinit var binding: HorizontalGalleryFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        binding = HorizontalGalleryFragmentBinding.inflate(inflater, container, false)
        // initialIndex counts positions in this filtered list, not in items.
        binding.viewPager2.adapter = GalleryAdapter(items.filterNotNull())
        binding.viewPager2.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // Passing false jumps without scrolling. ViewPager2 clamps an index past the end to the
        // last page and ignores the call when the list is empty.
        binding.viewPager2.setCurrentItem(initialIndex, false)
        binding.dotsIndicator.setViewPager2(binding.viewPager2)

        binding.imageView6.setOnClickListener {
            dismiss()
        }
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet's container is looked up only once the dialog is showing and its views are in
        // place.
        dialog.setOnShowListener { setupFullHeight(it as BottomSheetDialog) }
        return dialog
    }

    // Stretches the bottom sheet to full height and opens it expanded.
    private fun setupFullHeight(bottomSheepDialog: BottomSheetDialog) {
        // The !! throws if the material library's sheet container is not found in the dialog.
        val bottomSheet: FrameLayout =
            bottomSheepDialog.findViewById(R.id.design_bottom_sheet)!!
        val behaviour = BottomSheetBehavior.from(bottomSheet)
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
        behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        // With skipCollapsed set, dragging the sheet down hides it instead of stopping at a
        // collapsed height.
        behaviour.skipCollapsed = true
    }
}
