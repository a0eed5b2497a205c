/*
 * Shows the user's business card and lets them share it as a QR code, a web link or a vCard file.
 * BusinessCardScreen collects the view model's config and card state, starts loading once, and on
 * Success renders BusinessCardSection (the card preview) and ActionsSection (link and QR actions)
 * from the same response. The share icon opens ShareDialog. That dialog either hands QRScreenData
 * to the caller's openPopOver, or calls showShareDialog, which builds a vCard with createVCard
 * from the ticked fields, writes it to the cache and offers it through a system chooser. Every
 * section picks its fields out of one shared list by matching each field's value or displayName
 * key.
 */
package com.brisadex.myboss.ui.screens.more.business_card

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.FileProvider
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.brisadex.myboss.R
import com.brisadex.myboss.models.BusinessCardResponse
import com.brisadex.myboss.models.VCardField
import com.brisadex.myboss.ui.shared.LoadingDialog
import com.brisadex.myboss.ui.shared.TopBar
import com.brisadex.myboss.utils.BottomSheetData
import com.brisadex.myboss.utils.Resource
import com.brisadex.myboss.utils.Screen
import com.brisadex.myboss.utils.openUrlInBrowser
import ezvcard.Ezvcard
import ezvcard.VCard
import ezvcard.VCardVersion
import ezvcard.property.Address
import ezvcard.property.StructuredName
import java.io.File

/**
 * Hosts the screen. Card state comes from the view model through collectAsState, so any emission
 * recomposes the screen. The share dialog and loading dialog are composed after the Scaffold so
 * they appear above it. Loading is started by the LaunchedEffect(true) at the bottom, which runs
 * once when the screen enters composition and not on each recomposition.
 */
@Composable
fun BusinessCardScreen(
    navController: NavController,
    showSnackBar: (message: String) -> Unit,
    openPopOver: (data: BottomSheetData) -> Unit,
    model: BusinessCardViewModel = hiltViewModel()
) {

    val context = LocalContext.current
    // config is used only by the TopBar. businessCardState drives visibility, the dialogs and the
    // error snack bar.
    val config = model.config.collectAsState()
    val businessCardState = model.businessCardState.collectAsState()

    // Held with remember, not rememberSaveable, so an open dialog is not restored after the
    // activity is recreated.
    val showShareDialog = remember {
        mutableStateOf(false)
    }

    // Main content.
    Scaffold(modifier = Modifier.statusBarsPadding(), topBar = {
        TopBar(
            config = config.value,
            navController = navController,
            actions = {
                IconButton(onClick = { showShareDialog.value = true }) {
                    Icon(Icons.Default.Share, contentDescription = null)
                }
            },
        )

    }, content = { paddingValues ->

        AnimatedVisibility(visible = businessCardState.value is Resource.Success,
            modifier = Modifier.padding(paddingValues),
            enter = fadeIn(),
            exit = fadeOut()) {

            // Both sections read the same response snapshot. A Success whose data is null shows an
            // empty area.
            businessCardState.value.data?.let { data ->
                Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                    BusinessCardSection(data, navController, model)
                    ActionsSection(data, openPopOver, navController)
                }
            }
        }

    })

    // Share dialog, displayed when the user taps the share button.
    if (showShareDialog.value) {
        // data can be null if the share icon is tapped before loading succeeds. ShareDialog
        // accepts that: the QR button checks for a non-null response and showShareDialog returns
        // early on null fields, so either button then only closes the dialog.
        val data = businessCardState.value.data
        ShareDialog(
            data, openPopOver = openPopOver, { showShareDialog.value = false }
        )
    }


    // Loading dialog.
    if (businessCardState.value is Resource.Loading) {
        // The card content stays hidden while loading, because AnimatedVisibility shows it only
        // for Resource.Success.
        LoadingDialog()
    }

    // Snack bar.
    LaunchedEffect(businessCardState.value) {
        // The effect restarts whenever the state value changes, so each change into Error shows
        // the failure message once. Other states do nothing here.
        if (businessCardState.value is Resource.Error) {
            showSnackBar(context.getString(R.string.contact_sending_failed))
        }
    }

    // Load data.
    LaunchedEffect(true) {
        // Runs after the first composition, so the first frame shows whatever initial state the
        // view model already holds.
        model.loadBusinessCard()
    }

}

/**
 * Offers two share routes. Each button performs its action and then calls onDismiss, which lets
 * the caller reset its visibility flag.
 */
@Composable
private fun ShareDialog(
    response: BusinessCardResponse?,
    openPopOver: (data: BottomSheetData) -> Unit,
    onDismiss: () -> Unit
) {

    val context = LocalContext.current

    // The QR choice takes the title from the GivenName and Surname text values and builds the QR
    // content from the user's guid. It opens the pop-over only when a response exists, but it
    // closes the dialog in every case.
    AlertDialog(onDismissRequest = {
        onDismiss()
    }, buttons = {
        TextButton(
            onClick = {
                val guid = response?.user?.guid
                val firstName = response?.fields?.firstOrNull { it.value == "GivenName" }?.textValue?.value
                val surname = response?.fields?.firstOrNull { it.value == "Surname" }?.textValue?.value
                if (response != null) openPopOver(
                    BottomSheetData.QRScreenData(
                        title = "$firstName $surname",
                        qrContent = "https://businesscard.example/$guid"
                    )
                )
                onDismiss()
            },
            modifier = Modifier.padding(start = 16.dp),
        ) {
            Text(
                text = stringResource(R.string.business_card_share_button_qr_code),
                color = colorResource(id = R.color.blue),
                fontWeight = FontWeight.Bold,
                fontSize = 16.sp
            )
        }
        TextButton(
            onClick = {
                showShareDialog(context, response?.fields)
                onDismiss()
            },
            modifier = Modifier.padding(start = 16.dp),
        ) {
            Text(
                text = stringResource(id = R.string.business_card_share_button_business_card),
                color = colorResource(id = R.color.blue),
                fontWeight = FontWeight.Bold,
                fontSize = 16.sp
            )
        }

    }, title = {
        Text(
            text = stringResource(id = R.string.business_card_share_dialog_title),
            color = colorResource(id = R.color.gold)
        )
    }, text = {
        Text(
            text = stringResource(id = R.string.business_card_share_dialog_text)
        )
    })
}

/**
 * Exports the ticked fields as a vCard file and launches a share chooser for it. A null field list
 * makes it return without doing anything.
 */
internal fun showShareDialog(context: Context, fields: List<VCardField>?) {

    fields ?: return

    // Generate vcard.
    val vCard = createVCard(fields)

    // Files go in a "files" folder inside cacheDir. mkdir returns false when the folder already
    // exists, and that result is ignored. The app's FileProvider paths must cover this folder, or
    // getUriForFile throws IllegalArgumentException.
    val path = File(context.cacheDir, "files")
    path.mkdir()

    // The file name comes from the structured name: given "Anna" and family "Berg" give "Anna
    // Berg.vcf". Sharing the same name again truncates and rewrites that file.
    val file = File(path, "${vCard.structuredName.given} ${vCard.structuredName.family}.vcf")
    // ez-vcard 0.12 has no go(File), and its go(Path) opens without CREATE, so a new file would
    // fail; the stream form writes it as go(File) did.
    file.outputStream().use { Ezvcard.write(vCard).version(VCardVersion.V3_0).go(it) }

    // The authority string must match the provider declared in the manifest, or no URI is
    // produced.
    val uri: Uri = FileProvider.getUriForFile(
        context, "com.brisadex.myboss.fileprovider", file
    )
    // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the content URI without the cache
    // file being exposed. The MIME type tells the chooser which apps to list.
    val shareIntent = Intent().also {
        it.action = Intent.ACTION_SEND
        it.putExtra(Intent.EXTRA_STREAM, uri)
        it.type = "text/x-vcard"
        it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    context.startActivity(
        Intent.createChooser(
            shareIntent, context.getString(R.string.business_card_share_title)
        )
    )

}

/**
 * Maps only the ticked fields onto vCard properties by their value key and ignores unknown keys.
 * URLs, emails and phone numbers are appended once per matching field. Name, street, position and
 * department are gathered in locals and attached after the loop, so a later duplicate overwrites
 * an earlier one.
 */
internal fun createVCard(fields: List<VCardField>): VCard {

    val vCard = VCard()
    val name = StructuredName()
    val address = Address()
    var title = ""
    var department = ""

    // Only fields the user has ticked are exported.
    val enabledFields = fields.filter { it.checkedValue.value == true }

    enabledFields.forEach {
        when (it.value) {
            "Xing", "Twitter", "LinkedIn", "Instagram", "WeChat" -> {
                // Social network entries use their free-text value directly as a URL.
                vCard.addUrl(it.textValue.value)
            }

            "Company" -> {
                // Choice fields keep their options in fieldValueObject, and the selected option's
                // fieldValue is used. If nothing is selected or the list is absent, an empty
                // string is passed and the property is still added.
                vCard.setOrganization(it.fieldValueObject?.firstOrNull { it.selected == true }?.fieldValue ?: "")
            }

            "Address" -> {
                address.streetAddress = it.textValue.value
            }

            "Position" -> {
                // Position and Department have no dedicated property here. They are joined into
                // the note after the loop.
                title = it.textValue.value ?: ""
            }

            "Department" -> {
                department = it.textValue.value ?: ""
            }

            "GivenName" -> {
                name.given = it.textValue.value
            }

            "Surname" -> {
                name.family = it.textValue.value
            }

            "Mail" -> {
                vCard.addEmail(it.fieldValueObject?.firstOrNull { it.selected == true }?.fieldValue ?: "")
            }

            "MobilePhone", "BusinessPhone" -> {
                vCard.addTelephoneNumber(it.fieldValueObject?.firstOrNull { it.selected == true }?.fieldValue ?: "")
            }

            "Website" -> {
                vCard.addUrl(it.fieldValueObject?.firstOrNull { it.selected == true }?.fieldValue ?: "")
            }

        }
    }

    // For example, Position "Manager" and Department "Sales" give the note "Manager Sales". With
    // neither ticked, the note is a single space.
    vCard.addNote("$title $department")

    // The address is added even when only the street, or nothing at all, was set.
    vCard.addAddress(address)
    vCard.structuredName = name

    return vCard

}

/**
 * Draws the white card preview; tapping anywhere on it opens the edit screen. The inner padding is
 * applied after clickable, so the padded area is tappable too.
 */
@Composable
internal fun BusinessCardSection(
    response: BusinessCardResponse, navController: NavController, model: BusinessCardViewModel
) {

    Spacer(Modifier.height(40.dp))

    val context = LocalContext.current

    // The photo is found by displayName, while every other lookup in this file matches on value.
    val photo = response.fields.firstOrNull { it.displayName == "Photo" }
    // The photo is shown only when the permission field's boolean is true. A missing field counts
    // as false.
    val showProfilePhoto = response.fields.firstOrNull { it.value == "ProfilePicturePermission" }?.fieldValueBoolean ?: false

    val encodedProfileImage = photo?.fieldValueString

    // displayImage sets only the alpha of the picture box. When it is false, the box still takes
    // its 50dp slot and the image is still decoded if data is present.
    val displayImage = showProfilePhoto && encodedProfileImage != null

    // Show business card text.
    Column(modifier = Modifier
        .padding(horizontal = 20.dp)
        .fillMaxWidth()
        .shadow(2.dp, RoundedCornerShape(2.dp))
        .background(Color.White, shape = RoundedCornerShape(2.dp))
        .clip(RoundedCornerShape(2.dp))
        .clickable {
            // Navigate to business card edit screen.
            navController.navigate(Screen.BusinessCardEditScreen.route)
        }
        .padding(start = 25.dp, top = 10.dp, end = 20.dp, bottom = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {


        // Fields and picture.
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.Top) {

            // All item fields.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // Company is drawn first on purpose, which is why it is left out of the list
                // below.
                val company = response.fields.firstOrNull { it.value == "Company" }
                company?.let { BusinessCardText(it) }

                // The remaining fields keep their response order. Social entries appear as icons
                // further down, while the name parts, photo and permission fields are not drawn as
                // text. Blank entries are dropped inside BusinessCardText.
                val texts = response.fields.filter {
                    it.value !in listOf(
                        "Xing",
                        "Instagram",
                        "WeChat",
                        "Twitter",
                        "LinkedIn",
                        "ProfilePicturePermission",
                        "Surname",
                        "GivenName",
                        "Photo",
                        "Company"
                    )
                }
                texts.forEach {
                    BusinessCardText(it)
                }

            }


            // Picture.
            Box(
                modifier = Modifier
                    .padding(end = 15.dp)
                    .alpha(if (displayImage) 1.0f else 0.0f)
                    .background(colorResource(id = R.color.grey), shape = CircleShape)
                    .size(50.dp), contentAlignment = Alignment.TopStart
            ) {

                if (encodedProfileImage != null) {

                    // Drops everything up to the first comma, such as the "data:image/png;base64,"
                    // prefix of a data URI. With no comma, indexOf returns -1, so the substring
                    // starts at 0 and the whole string is decoded.
                    val extract = encodedProfileImage.substring(encodedProfileImage.indexOf(",")+1)
                    // A flag of 0 is Base64.DEFAULT.
                    val byteArray = Base64.decode(extract, 0)
                    val bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)

                    Image(
                        bitmap = bitmap.asImageBitmap(),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize()
                    )
                }

            }

        }

        // Show Social links.
        Row(
            modifier = Modifier.padding(vertical = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            // Each icon appears only when its field is ticked. The order is fixed as Instagram,
            // LinkedIn, Twitter, WeChat, Xing, whatever the order of the fields.
            if (response.fields.any { it.checkedValue.value && it.value == "Instagram" }) {
                Image(painterResource(R.drawable.ic_instagram), null)
            }

            if (response.fields.any { it.checkedValue.value && it.value == "LinkedIn" }) {
                Image(painterResource(R.drawable.ic_linkedin), null)
            }

            if (response.fields.any { it.checkedValue.value && it.value == "Twitter" }) {
                Image(painterResource(R.drawable.ic_twitter), null)
            }

            if (response.fields.any { it.checkedValue.value && it.value == "WeChat" }) {
                Image(painterResource(R.drawable.ic_wechat), null)
            }

            if (response.fields.any { it.checkedValue.value && it.value == "Xing" }) {
                Image(painterResource(R.drawable.ic_xing), null)
            }

            // The weighted spacer pushes the help icon to the far end of the row.
            Spacer(Modifier.weight(1f))

            Image(
                painter = painterResource(R.drawable.ic_help),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = false, radius = 20.dp)
                    ) {
                        // Builds the feature web route from the BASE_URL string resource followed
                        // by the view model's knowledge-base path. This is plain concatenation and
                        // adds no separator.
                        val url = Screen.FeatureWebScreen.withUrl(
                            context.getString(R.string.BASE_URL) + model.getKnowledgeBaseUrl()
                        )
                        navController.navigate(url)
                    }
            )

        }


    }
}

/**
 * Renders one card line. It collects textValue, so edits recompose the line, and it falls back to
 * the display name of the selected option.
 */
@Composable
fun BusinessCardText(it: VCardField) {

    val value = it.textValue.collectAsState()
    // For example, a null text with options [unselected, selected "Sales"] shows "Sales". With no
    // text and no selection the result is "", and nothing is drawn.
    val text = value.value ?: it.fieldValueObject?.firstOrNull { it.selected == true }?.displayName ?: ""

    if (text.isNotBlank()) {

        // Weight, size and colour are chosen by displayName, not by the value key used for
        // filtering.
        val weight = when (it.displayName) {
            "Company", "Department", "Name", "Position" -> FontWeight.Bold
            else -> FontWeight.Normal
        }

        val size = when (it.displayName) {
            "Company" -> 18.sp
            "Department", "Name", "Position" -> 14.sp
            else -> 12.sp
        }

        val color = when (it.displayName) {
            "Position" -> colorResource(id = R.color.gold)
            "Department" -> colorResource(id = R.color.gold)
            else -> Color.Black
        }

        Text(
            text = text, color = color, fontSize = size, fontWeight = weight
        )

        // Company and Department are followed by a 20dp gap, which sets off the groups on the
        // card.
        when (it.displayName) {
            "Company", "Department" -> Spacer(Modifier.height(20.dp))
        }
    }

}

/**
 * Lists the actions as rows separated by dividers. The store QR row appears only when the SiteUrl
 * field has non-blank text. A final row opens the editor.
 */
@Composable
internal fun ActionsSection(
    response: BusinessCardResponse,
    openPopOver: (data: BottomSheetData) -> Unit,
    navController: NavController
) {

    val context = LocalContext.current

    Spacer(Modifier.height(32.dp))
    Divider()

    // Opens the user's public card page in the browser, keyed by their guid.
    ActionRow(
        title = stringResource(R.string.business_card_action_show),
        icon = R.drawable.ic_microsite,
        onClick = {
            val guid = response.user.guid
            context.openUrlInBrowser("https://businesscard.example/$guid")
        }
    )

    Divider(startIndent = 32.dp)

    // Builds the same QR data as the QR choice in ShareDialog.
    ActionRow(
        title = stringResource(R.string.business_card_action_share),
        icon = R.drawable.ic_microsite_qr,
        onClick = {
            val guid = response.user.guid
            val firstName = response.fields.firstOrNull { it.value == "GivenName" }?.textValue?.value
            val surname = response.fields.firstOrNull { it.value == "Surname" }?.textValue?.value
            openPopOver(
                BottomSheetData.QRScreenData(
                    title = "$firstName $surname",
                    qrContent = "https://businesscard.example/$guid"
                )
            )
        }
    )

    val siteUrl = response.fields.firstOrNull { it.value == "SiteUrl" }

    // The SiteUrl text becomes the QR content as is. The pop-over title is the Department text,
    // which can be null.
    siteUrl?.let { field ->
        field.textValue.value?.let { value ->

            if (value.isNotBlank()) {
                Divider(startIndent = 32.dp)
                ActionRow(
                    title = stringResource(R.string.business_card_action_share_store),
                    icon = R.drawable.ic_microsite_qr,
                    onClick = {
                        val department = response.fields.firstOrNull { it.value == "Department" }?.textValue?.value
                        openPopOver(
                            BottomSheetData.QRScreenData(
                                title = department,
                                qrContent = value
                            )
                        )
                    }
                )
            }

        }
    }

    Divider()

    Spacer(Modifier.height(32.dp))

    Divider()
    // Leads to the same edit screen as tapping the card preview.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                navController.navigate(Screen.BusinessCardEditScreen.route)
            }
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.business_card_action_customize),
            modifier = Modifier.weight(1.0f),
            fontSize = 12.sp
        )
        Image(painterResource(R.drawable.ic_arrow), null)
    }
    Divider()


}

/**
 * Shared layout for the action rows: the whole row is clickable, and there is no end padding
 * because nothing is placed at the end.
 */
@Composable
private fun ActionRow(
    title: String,
    icon: Int,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(start = 16.dp, top = 16.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(painterResource(icon), null)
        Text(text = title, fontSize = 12.sp)
    }
}
