/*
 * Builds an editing screen from the vCard fields passed as navigation arguments. It adds one row
 * per field to contentWrapper, and each row's widgets write straight back into the same VCardField
 * objects. The toolbar save action and the reset button both show a non-cancelable loading dialog
 * and then call the view model. Save results arrive through the businessCardUpdateEvent flow, and
 * reset results arrive through a callback. On success the screen pops back; on failure an error
 * dialog offers to retry the same call.
 */
package com.brisadex.myboss.ui.features.businesscard.edit

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.textview.MaterialTextView
import com.brisadex.myboss.MainActivity
import com.brisadex.myboss.R
import com.brisadex.myboss.Utils
import com.brisadex.myboss.databinding.EditBusinessCardFragmentBinding
import com.brisadex.myboss.databinding.ResetButtonBinding
import com.brisadex.myboss.databinding.TextItemWithDividersBinding
import com.brisadex.myboss.models.VCardField
import com.brisadex.myboss.ui.LoadingState
import kotlinx.coroutines.flow.collect

class EditBusinessCardFragment : Fragment() {

    private val viewModel by viewModels<EditBusinessCardViewModel>()
    val args by navArgs<EditBusinessCardFragmentArgs>()

    private lateinit var binding: EditBusinessCardFragmentBinding

    private lateinit var loadingAlert: AlertDialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EditBusinessCardFragmentBinding.inflate(inflater, container, false)
        (requireActivity() as MainActivity).setToolBarElements(true)
        // loadingAlert is lateinit, so it must be built here, before any click listener or
        // showError can use it.
        createLoadingAlert()
        // The save button belongs to the activity's layout, not this fragment's binding, so it is
        // found through requireActivity and made visible here.
        requireActivity().findViewById<MaterialTextView>(R.id.text_save_card).apply {
            visibility = View.VISIBLE
            setOnClickListener {
                loadingAlert.show()
                // This is the same list the rows below mutate, so it carries every edit made on
                // screen.
                viewModel.updateBusinessCard(args.vCardFields) { Utils.showMsalError(this@EditBusinessCardFragment) }
            }
        }
        args.vCardFields.forEach { field ->
            if (field.displayName == "Photo" || field.displayName == "SiteUrl" || field.displayName == "Surname" || field.displayName == "First Name") return@forEach
            // Attaching to the parent appends each row to contentWrapper in list order.
            val inputBinding = TextItemWithDividersBinding.inflate(inflater, binding.contentWrapper, true)

            if (field.displayName == "Position" || field.displayName == "Department") {
                inputBinding.inputDescription.apply {
                    visibility = View.VISIBLE
                    text = getString(R.string.business_card_input_description, field.displayName)
                }
            }

            // For this field only the switch is interactive: the input shows the display name
            // read-only, and the field label and divider are hidden.
            if (field.value == "ProfilePicturePermission") {
                inputBinding.textInput.apply {
                    setText(field.displayName)
                    isEnabled = false
                }
                // Comparing with true leaves the switch unchecked unless selected is exactly true.
                inputBinding.switchView.isChecked = field.selected == true
                inputBinding.fieldName.visibility = View.GONE
                inputBinding.divider3.visibility = View.GONE
            } else {
                // Options turn the row into a dropdown; INVISIBLE hides the text input but keeps
                // its space so the row layout does not shift.
                val options = field.fieldValueObject
                if (options != null) {
                    inputBinding.dropdownIcon.visibility = View.VISIBLE
                    inputBinding.textInput.visibility = View.INVISIBLE
                    inputBinding.chooseText.visibility = View.VISIBLE

                    val selected = field.fieldValueObject?.find { it.selected == true }
                    // Shows the placeholder when no option is selected or when the selected option
                    // has no name.
                    if (selected?.displayName.isNullOrEmpty()) {
                        inputBinding.chooseText.text = getString(R.string.business_card_select_option)
                    } else {
                        inputBinding.chooseText.text = selected?.displayName
                    }

                    // Options with null or empty names are never offered, so the dialog index
                    // refers to displayNames, not options, and the choice is matched back by name.
                    val displayNames = field.fieldValueObject!!.mapNotNull { it.displayName }.filter { it.isNotEmpty() }
                    inputBinding.root.setOnClickListener {
                        val dialog = AlertDialog.Builder(requireContext())
                            .setTitle(field.displayName)
                            .setItems(displayNames.toTypedArray()) { _, which ->
                                inputBinding.chooseText.text = displayNames[which]
                                // The clearing pass runs first, then every option whose name
                                // matches is marked. For options named A, B, A, picking A selects
                                // the first and third.
                                options.forEach {
                                    it.selected = false
                                }
                                options.forEach { obj ->
                                    if (obj.displayName == displayNames[which]) {
                                        obj.selected = true
                                    }
                                }
                            }.create()
                        dialog.show()
                    }
                } else {
                    inputBinding.dropdownIcon.visibility = View.GONE
                    // editable null leaves the white background, yet the input is still disabled
                    // below.
                    if (field.editable == false) {
                        inputBinding.inputWrapper.setBackgroundColor(Color.parseColor("#eeeeee"))
                    }
                    // The text is set before the TextWatcher is added, so this initial value is
                    // not echoed back into the field.
                    inputBinding.textInput.setText(field.fieldValueString)
                }

                // This and the following setup apply to both dropdown and plain text rows.
                inputBinding.switchView.isChecked = field.selected == true
                inputBinding.textInput.isEnabled = field.editable == true
                // These social network names get a formatted placeholder, and all other fields use
                // their plain display name as the hint.
                if (field.displayName != "Instagram" && field.displayName != "LinkedIn" && field.displayName != "Xing" && field.displayName != "WeChat" && field.displayName != "Twitter") {
                    inputBinding.textInput.hint = field.displayName
                } else {
                    inputBinding.textInput.hint = getString(R.string.business_card_input_social_placeholder, field.displayName)
                }
                inputBinding.fieldName.text = field.displayName
                // Only an explicit false shows the switch; null or true hides it while keeping its
                // layout space.
                inputBinding.switchView.visibility = if (field.mandatory == false) View.VISIBLE else View.INVISIBLE
                inputBinding.textInput.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // Every keystroke overwrites fieldValueString, so saving needs no separate
                        // read of the views.
                        field.fieldValueString = s.toString()
                    }

                    override fun afterTextChanged(s: Editable?) {}

                })
            }

            // This applies to the permission row too, so toggling a switch directly changes what
            // is saved.
            inputBinding.switchView.setOnCheckedChangeListener { _, isChecked ->
                field.selected = isChecked
            }
        }

        // Inflated after the loop, so the reset button always sits below the last field row.
        ResetButtonBinding.inflate(inflater, binding.contentWrapper, true).apply {
            root.setOnClickListener {
                loadingAlert.show()
                // Passing a function reference lets retries in handleBusinessCardReset reuse the
                // same result handling.
                viewModel.resetBusinessCard(::handleBusinessCardReset) { Utils.showMsalError(this@EditBusinessCardFragment) }
            }
        }

        // Collection is tied to the view lifecycle and ends when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.businessCardUpdateEvent.collect {
                // Every state other than FailedToLoad is treated as a finished save.
                when (it) {
                    is LoadingState.FailedToLoad -> {
                        showError { _, _ ->
                            loadingAlert.show()
                            // Retrying resends the current list, including any edits made after
                            // the failed attempt.
                            viewModel.updateBusinessCard(args.vCardFields) { Utils.showMsalError(this@EditBusinessCardFragment) }
                        }
                    }
                    else -> {
                        loadingAlert.dismiss()
                        findNavController().popBackStack()
                    }
                }
            }
        }

        return binding.root
    }

    /**
     * A false result shows an error whose retry calls reset again with this same handler, so
     * retries can repeat until success or cancel.
     */
    private fun handleBusinessCardReset(success: Boolean) {
        if (success) {
            loadingAlert.dismiss()
            findNavController().popBackStack()
        } else {
            showError { _, _ ->
                loadingAlert.show()
                viewModel.resetBusinessCard(::handleBusinessCardReset) { Utils.showMsalError(this@EditBusinessCardFragment) }
            }
        }

    }

    /**
     * The only content is a spinner on a transparent window, and it is not cancelable, so the user
     * cannot interact while a request runs.
     */
    private fun createLoadingAlert() {
        loadingAlert = AlertDialog.Builder(requireContext())
            .setCancelable(false)
            .setView(ProgressBar(requireContext()))
            .create().apply {
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
    }

    private fun showError(positiveButtonAction: (DialogInterface, Int) -> Unit) {
        // The spinner is dismissed first so it does not sit on top of the error dialog.
        loadingAlert.dismiss()
        val errorAlert = AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.connection_error))
            .setPositiveButton(getString(R.string.try_again)) { dialog, which ->
                positiveButtonAction(dialog, which)
            }
            .setNegativeButton(getString(R.string.cancel)) { _, _ -> }
            .create().apply {
                // Not cancelable, so the user must choose between retrying and cancel. Cancel just
                // closes the dialog and leaves the screen and its edits intact.
                setCancelable(false)
            }
        errorAlert.show()
    }

}
