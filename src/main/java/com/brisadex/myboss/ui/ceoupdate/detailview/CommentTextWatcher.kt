package com.brisadex.myboss.ui.ceoupdate.detailview

import android.text.Editable
import android.text.TextWatcher
import com.brisadex.myboss.databinding.FragmentCeoUpdateDetailViewBinding

/**
 * Only onTextChanged acts; the other two callbacks stay empty.
 */
class CommentTextWatcher(val binding: FragmentCeoUpdateDetailViewBinding) : TextWatcher {
    /**
     * Runs on every edit, so clearing the field back to spaces disables the button again.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Enable the button only when the text holds something beyond control chars and spaces
        binding.commentButton.isEnabled = s.toString().trim { it <= ' ' }.isNotEmpty()
    }

    override fun afterTextChanged(s: Editable) {

    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }
}
