/*
 * Shows a business card built from an array of VCardField entries and lets the user share it as a
 * QR code or as a .vcf file. onCreateView hides the card, starts collecting the view model's
 * businessCardEvent, wires the activity's share icon and then asks the view model to load. A
 * Success event passes the fields to showBusinessCard, which stores them in vCardFields and
 * rebuilds the card views; a FailedToLoad event opens a retry dialog. createVCard turns the
 * selected fields into an ezvcard VCard, which showQRCode draws in a bottom sheet or
 * showShareDialog writes to the external cache and hands to a chooser through FileProvider.
 */
package com.brisadex.myboss.ui.features.businesscard

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.brisadex.myboss.MainActivity
import com.brisadex.myboss.R
import com.brisadex.myboss.Utils
import com.brisadex.myboss.databinding.BusinessCardFragmentBinding
import com.brisadex.myboss.models.VCardField
import com.brisadex.myboss.ui.LoadingState
import com.journeyapps.barcodescanner.BarcodeEncoder

import ezvcard.Ezvcard
import ezvcard.VCard
import ezvcard.VCardVersion
import ezvcard.parameter.ImageType
import ezvcard.property.Address
import ezvcard.property.Photo
import ezvcard.property.StructuredName

import kotlinx.coroutines.flow.collect

import java.io.File

class BusinessCardFragment : Fragment() {

    /**
     * Scoped to this fragment; supplies businessCardEvent, loadBusinessCard and the guid used in
     * microsite links.
     */
    private val viewModel by viewModels<BusinessCardViewModel>()

    private lateinit var binding: BusinessCardFragmentBinding
    private lateinit var sharedPrefs : SharedPreferences
    /**
     * Holds the array from the latest showBusinessCard call, read later by createVCard and the
     * click handlers; it stays empty until the first Success event, so a share before that builds
     * a vCard with no selected fields.
     */
    private var vCardFields = emptyArray<VCardField>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BusinessCardFragmentBinding.inflate(inflater, container, false)

        // The card is INVISIBLE and keeps its layout space, while the buttons and site link are
        // GONE; the spinner shows until showBusinessCard swaps these states.
        binding.cardView.visibility = View.INVISIBLE
        binding.buttonWrapper.visibility = View.GONE
        binding.businessCardLoadingSpinner.visibility = View.VISIBLE
        binding.siteUrlWrapper.visibility = View.GONE


        (requireActivity() as MainActivity).setToolBarElements(
            showDrawer = true
        )

        // Collection is tied to the view lifecycle and stops when the view is destroyed; a Success
        // result is cast to Array<VCardField>, so any other result type fails at the cast.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.businessCardEvent.collect {event ->
                when(event){
                    is LoadingState.FailedToLoad -> showError()
                    is LoadingState.Success<*> -> showBusinessCard(event.result as Array<VCardField>)
                }
            }
        }

        // The share icon belongs to the activity's layout rather than this binding, so it is
        // looked up through the activity and its listener is set again each time this view is
        // created.
        requireActivity().findViewById<ImageView>(R.id.image_share_card).setOnClickListener {
            val shareDialog = AlertDialog.Builder(requireActivity())
            shareDialog.setTitle(getString(R.string.business_card_share_title))
            shareDialog.setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            // The which index follows the order of the items array: 0 for the QR option, 1 for the
            // other share option.
            shareDialog.setItems(arrayOf(getString(R.string.business_card_qr), getString(R.string.business_card_other))) { dialog, which ->
                when (which) {
                    0 -> {
                        // Passing true leaves the photo out of the vCard text that is encoded into
                        // the QR code.
                        val fullVCard: VCard = createVCard(true)
                        showQRCode(Ezvcard.write(fullVCard).version(VCardVersion.V3_0).go(),
                            fullVCard.structuredName.given + " " + fullVCard.structuredName.family)
                    }
                    1 -> showShareDialog()
                }
            }
            shareDialog.create().show()
        }
        // Must be assigned before showError's retry button runs, because that button reads this
        // lateinit field.
        sharedPrefs = requireActivity().getPreferences(Context.MODE_PRIVATE)

        // The language read from preferences is passed to the load; the lambda hands this fragment
        // to Utils.showMsalError.
        viewModel.loadBusinessCard(Utils.getLanguage(sharedPrefs)) {
            Utils.showMsalError(this)
        }

        return binding.root
    }

    private fun showShareDialog() {
        val fullVCard: VCard = createVCard(false)

        // The vCard goes into a files folder under the external cache; mkdir returns false when
        // the folder already exists, and that result is ignored.
        val path = File(requireActivity().externalCacheDir, "files")
        path.mkdir()
        // The file name is given name, space, family name plus .vcf, so sharing the same name
        // again overwrites the earlier file.
        val file = File(path, fullVCard.structuredName.given + " " + fullVCard.structuredName.family + ".vcf")
        Ezvcard.write(fullVCard).version(VCardVersion.V3_0).go(file)

        // The authority string must match the one declared for the FileProvider, or getUriForFile
        // throws.
        val contentUri = FileProvider.getUriForFile(requireActivity(), "com.brisadex.myboss.fileprovider", file)

        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_STREAM, contentUri)
        intent.type = "text/x-vcard"
        // Lets the app chosen in the chooser read the content URI without storage permission.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        startActivity(Intent.createChooser(intent, getString(R.string.business_card_share_title)))
    }

    private fun showQRCode(data: String, name: String){
        val writer = MultiFormatWriter()
        try {
            // Width and height both use the root view's pixel width, so the QR code is square and
            // fills the screen width.
            val matrix = writer.encode(data, BarcodeFormat.QR_CODE, binding.root.width, binding.root.width)
            val encoder = BarcodeEncoder()
            val bitmap = encoder.createBitmap(matrix)

            val wrapper = LinearLayout(requireContext())
            wrapper.orientation = LinearLayout.VERTICAL
            wrapper.setBackgroundColor(resources.getColor(R.color.white, requireContext().theme))
            // Padding values are raw pixels, not dp.
            wrapper.setPadding(0, 50, 0, 100)

            val titleView = TextView(requireContext())
            titleView.text = name
            titleView.textAlignment = View.TEXT_ALIGNMENT_CENTER
            titleView.typeface = ResourcesCompat.getFont(requireContext(), R.font.averta_bold)
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
            titleView.setTextColor(resources.getColor(R.color.black, requireContext().theme))
            wrapper.addView(titleView)

            val imageView = ImageView(requireContext())
            imageView.setImageBitmap(bitmap)
            wrapper.addView(imageView)

            val bottomSheetDialog = BottomSheetDialog(requireContext())
            bottomSheetDialog.setContentView(wrapper, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            bottomSheetDialog.show()

        } catch (e: WriterException) {
            // An encoding failure is only logged and no sheet is shown.
            e.printStackTrace()
        }
    }

    /**
     * Only entries with selected == true are used, so a null selection counts as unselected; each
     * entry's value picks the vCard property, and values not listed in the when are skipped.
     */
    private fun createVCard(forQrCode: Boolean) : VCard {

        val vCard = VCard()
        val structuredName = StructuredName()
        val address = Address()
        var department = ""
        var position = ""
        var photo: ByteArray? = null
        var wantsToShowPicturePermission = false

        vCardFields.filter { it.selected == true }.forEach {
            when(it.value){
                "GivenName" -> {
                    structuredName.given = it.fieldValueString
                }
                "Surname" -> {
                    structuredName.family = it.fieldValueString
                }
                "Address" -> {
                    address.streetAddress = it.fieldValueString
                }
                "Website" -> {
                    // When no sub-entry is selected, nothing is added.
                    it.fieldValueObject?.firstOrNull { field: VCardField -> field.selected == true }?.fieldValue?.toString()?.let { url -> vCard.addUrl(url) }
                }
                "BusinessPhone", "MobilePhone" -> {
                    // Business and mobile entries each add the first selected sub-entry's
                    // fieldValue as a separate telephone number.
                    it.fieldValueObject?.firstOrNull { field: VCardField -> field.selected == true }?.fieldValue?.toString()?.let { tel -> vCard.addTelephoneNumber(tel) }
                }
                "Mail" -> {
                    it.fieldValueObject?.firstOrNull { field: VCardField -> field.selected == true }?.fieldValue?.toString()?.let { mail -> vCard.addEmail(mail) }
                }
                "Company" -> {
                    // A later Company entry replaces an earlier organization, since this is an
                    // assignment, not an add.
                    it.fieldValueObject?.firstOrNull { field: VCardField -> field.selected == true }?.fieldValue?.toString()?.let { org -> vCard.organization = org }
                }
                "Department" -> {
                    // toString on a null fieldValueString gives the text "null", which then goes
                    // into the note.
                    department = it.fieldValueString.toString()
                }
                "Position" -> {
                    position = it.fieldValueString.toString()
                }
                "Twitter", "LinkedIn", "Xing", "Instagram", "WeChat" -> {
                    vCard.addUrl(it.fieldValueString)
                }
                "ProfilePicturePermission" -> {
                    // Only a Boolean true enables the photo; a String "true" does not.
                    wantsToShowPicturePermission = it.fieldValue == true
                }
                "Photo" -> {
                    // The photo is a data URI; only the part after the comma is Base64
                    val photoString: String = it.fieldValue as String
                    // indexOf returns -1 when there is no comma, so the +1 makes substring start
                    // at 0 and the whole string is decoded; for "data:image/jpeg;base64,AAAA" only
                    // "AAAA" is decoded.
                    val base64Image = photoString.substring(photoString.indexOf(",") + 1)
                    // Base64.decode throws IllegalArgumentException on malformed input.
                    photo = Base64.decode(base64Image, Base64.DEFAULT)
                }
            }
        }

        // The QR code omits the photo; the shared file includes it.
        if(wantsToShowPicturePermission && photo != null && !forQrCode){
            // Permission and photo are applied after the loop, so their order in the array does
            // not matter; the image is always tagged JPEG.
            vCard.addPhoto(Photo(photo, ImageType.JPEG))
        }

        // Produces "position department"; with both empty the note is a single space.
        vCard.addNote("$position $department")
        // The address is added even when no Address entry is selected, leaving it with an empty
        // street.
        vCard.addAddress(address)
        vCard.structuredName = structuredName

        return vCard
    }

    /**
     * May run once per Success event, so earlier views and the old picture are cleared first to
     * avoid duplicates.
     */
    internal fun showBusinessCard(vCardFields: Array<VCardField>){
        this.vCardFields = vCardFields

        (requireActivity() as MainActivity).setToolBarElements(
            showDrawer = true,
            saveVisible = true
        )

        binding.businessCardContent.removeAllViews()
        binding.profilePicture.setImageBitmap(null)
        binding.businessCardLoadingSpinner.visibility = View.INVISIBLE
        binding.cardView.visibility = View.VISIBLE

        binding.changeBusinessCard.setOnClickListener {
            // Both the button and the card open the editor with the current field array as its
            // argument.
            findNavController().navigate(BusinessCardFragmentDirections.actionBusinessCardFragmentToEditBusinessCardFragment(vCardFields))
        }

        binding.cardView.setOnClickListener {
            findNavController().navigate(BusinessCardFragmentDirections.actionBusinessCardFragmentToEditBusinessCardFragment(vCardFields))
        }

        binding.buttonWrapper.visibility = View.VISIBLE

        binding.myMicrositeButton.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            // The guid is read when the button is clicked, not when this listener is set.
            intent.data = Uri.parse("https://mybusinesscard.example/${viewModel.guid}")
            startActivity(intent)
        }

        binding.myMicrositeQRButton.setOnClickListener {
            // Lookups ignore selected; a missing entry or null value becomes the text "null" in
            // the string template below.
            val firstName = vCardFields.firstOrNull { it.value == "GivenName" }?.fieldValueString
            val lastName = vCardFields.firstOrNull { it.value == "Surname" }?.fieldValueString
            showQRCode("https://mybusinesscard.example/${viewModel.guid}", "$firstName $lastName")
        }

        val fontRegular = ResourcesCompat.getFont(requireContext(), R.font.averta)
        val fontBold = ResourcesCompat.getFont(requireContext(), R.font.averta_extra_bold)
        // Photo entries are matched by displayName, SiteUrl entries by value, and all other
        // entries only when selected; given name, surname and the permission flag are never drawn
        // as text.
        vCardFields.forEach{ vCardFieldEntry ->
            if(vCardFieldEntry.displayName == "Photo"){
                // Here the permission is read as text: fieldValueString must be exactly "true",
                // and a missing entry gives "null", which hides the picture.
                if(vCardFields.firstOrNull { it.value== "ProfilePicturePermission" }?.fieldValueString.toString() == "true"){
                    val photoString = vCardFieldEntry.fieldValue as String
                    val base64Image = photoString.substring(photoString.indexOf(",") + 1)
                    val decodedString: ByteArray = Base64.decode(base64Image, Base64.DEFAULT)
                    binding.profilePicture.setImageBitmap(BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size))
                    binding.cardView2.visibility = View.VISIBLE
                }else{
                    binding.cardView2.visibility = View.INVISIBLE
                }
            }else if(vCardFieldEntry.value == "SiteUrl" && !vCardFieldEntry.fieldValueString.isNullOrEmpty()){
                binding.siteUrlWrapper.visibility = View.VISIBLE
                binding.siteUrlWrapper.setOnClickListener {
                    // The QR code encodes the site URL and is titled with the Department value, or
                    // an empty title when there is none.
                    showQRCode(vCardFieldEntry.fieldValueString!!, vCardFields.firstOrNull { it.value == "Department" }?.fieldValueString ?: "")
                }
            }else if(vCardFieldEntry.selected == true && vCardFieldEntry.value != "ProfilePicturePermission" && vCardFieldEntry.value != "Surname" && vCardFieldEntry.value != "GivenName"){
                // Social entries only reveal their buttons here; no click listeners are set on
                // them in this method.
                if(vCardFieldEntry.value == "Xing"){
                    binding.xingButton.visibility = View.VISIBLE
                }else if(vCardFieldEntry.value == "Instagram"){
                    binding.instagramButton.visibility = View.VISIBLE
                }else if(vCardFieldEntry.value == "WeChat"){
                    binding.wechatButton.visibility = View.VISIBLE
                }else if(vCardFieldEntry.value == "Twitter"){
                    binding.twitterButton.visibility = View.VISIBLE
                }else if(vCardFieldEntry.value == "LinkedIn"){
                    binding.linkedInButton.visibility = View.VISIBLE
                }else{
                    // Uses fieldValueString first, then the displayName of the first selected
                    // sub-entry, else an empty string, which adds no view.
                    val value = vCardFieldEntry.fieldValueString
                        ?: vCardFieldEntry.fieldValueObject?.firstOrNull{it.selected == true}?.displayName
                        ?: ""
                    if(value.isNotEmpty()){
                        val textView = TextView(requireContext())
                        textView.text = value
                        // Company is bold at 18sp, Name, Position and Department bold at 14sp, and
                        // everything else regular at 12sp.
                        if(vCardFieldEntry.displayName == "Company"){
                            textView.typeface = fontBold
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
                        }else if(vCardFieldEntry.displayName == "Name" || vCardFieldEntry.displayName == "Position" || vCardFieldEntry.displayName == "Department"){
                            textView.typeface = fontBold
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
                        }else{
                            textView.typeface = fontRegular
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
                        }

                        if(vCardFieldEntry.displayName == "Company" || vCardFieldEntry.displayName == "Department"){
                            val params = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                            // 20dp is converted with the display density, so at density 2.0 the
                            // bottom margin is 40 pixels.
                            params.setMargins(
                                0,
                                0,
                                0,
                                TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    20F,
                                    resources.displayMetrics
                                ).toInt()
                            )
                            textView.layoutParams = params
                        }

                        if(vCardFieldEntry.displayName == "Position" || vCardFieldEntry.displayName == "Department"){
                            textView.setTextColor(resources.getColor(R.color.gold, requireContext().theme))
                        }else{
                            textView.setTextColor(resources.getColor(R.color.black, requireContext().theme))
                        }

                        // Insertion at index 0 moves each of these to the top, so the later one
                        // ends up first; for the order Company, Address, Mail the card shows
                        // Address, Company, Mail.
                        if(vCardFieldEntry.displayName == "Company" || vCardFieldEntry.displayName == "Address"){
                            binding.businessCardContent.addView(textView, 0)
                        }else{
                            binding.businessCardContent.addView(textView)
                        }
                    }
                }
            }
        }
    }

    /**
     * Try again repeats the same load call as onCreateView; Cancel only closes the dialog, so the
     * spinner stays visible.
     */
    internal fun showError() {
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.connection_error))
            .setPositiveButton(getString(R.string.try_again)) { _, _ ->
                viewModel.loadBusinessCard(Utils.getLanguage(sharedPrefs)){
                    Utils.showMsalError(this)
                }
            }
            .setNegativeButton(getString(R.string.cancel)) { _, _ -> }
        val alertDialog = builder.create()
        // Not cancelable, so back or an outside tap cannot close it; the user must choose one of
        // the two buttons.
        alertDialog.setCancelable(false)
        alertDialog.show()
    }
}
