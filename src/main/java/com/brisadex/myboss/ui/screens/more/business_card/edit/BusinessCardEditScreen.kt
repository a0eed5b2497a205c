/*
 * Renders the business-card edit screen and the row composables its form is built from.
 * BusinessCardEditScreen collects the config, the loaded card, and the update and reset results
 * from the view model. It shows the form only after the card has loaded and covers the screen with
 * a loading dialog while any request runs. It leaves the screen when a save or reset succeeds and
 * shows a snackbar on any error. A URL-error state is shared with the top bar action, and a
 * non-null value there opens an alert dialog. The row helpers each draw a bold title between
 * dividers and add a switch only for fields that are not mandatory.
 */
package com.brisadex.myboss.ui.screens.more.business_card.edit

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Scaffold
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.brisadex.myboss.R
import com.brisadex.myboss.models.VCardSubField
import com.brisadex.myboss.ui.screens.article.keyboardAsState
import com.brisadex.myboss.ui.shared.LoadingDialog
import com.brisadex.myboss.ui.shared.NullableText
import com.brisadex.myboss.ui.shared.TopBar
import com.brisadex.myboss.ui.theme.avertaFont
import com.brisadex.myboss.utils.Resource

/**
 * Requests the card once, in a one-shot effect at the end. All other behaviour follows from the
 * four collected states, so recomposition picks up each new Resource value.
 */
@Composable
fun BusinessCardEditScreen(
    navController: NavController,
    showSnackBar: (message: String) -> Unit,
    model: BusinessCardEditViewModel = hiltViewModel()
) {
    val config by model.config.collectAsState()
    // Kept as a State object, not only as a delegate, because the top bar action and the animated
    // content receive it directly and read the current value themselves.
    val businessCardState = model.businessCardState.collectAsState()
    val businessCard by businessCardState
    val businessCardUpdate by model.businessCardUpdateState.collectAsState()
    val businessCardReset by model.businessCardResetState.collectAsState()

    val context = LocalContext.current

    // The MutableState itself is handed to the top bar action so that code outside this function
    // can open the dialog. The local delegate below is used to read the value and to clear it.
    val showUrlErrorState = remember { mutableStateOf<String?>(null) }
    var showUrlError by showUrlErrorState

    val isKeyboardOpen by keyboardAsState()
    val focusManager = LocalFocusManager.current
    // Keyed on keyboard visibility. When the keyboard closes, focus is cleared with force so no
    // text field keeps focus without the keyboard showing.
    LaunchedEffect(isKeyboardOpen) {
        if (!isKeyboardOpen) {
            focusManager.clearFocus(true)
        }
    }

    Scaffold(
        modifier = Modifier.statusBarsPadding(),
        topBar = {
            TopBar(config, navController) {
                // The action receives the showUrlError state. A non-null value opens the error
                // dialog below and is formatted into its title.
                BusinessCardTopBarAction(model, businessCardState, showUrlErrorState)(this)
            }
        }
    ) {
        // The form is composed only while the card is a Success. Loading and Error leave the
        // content hidden, and changes in visibility fade.
        AnimatedVisibility(
            visible = businessCard is Resource.Success,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // Here it is the Scaffold content's PaddingValues, because the AnimatedVisibility
            // content lambda takes no parameter.
            BusinessCardEditAnimatedContent(it, businessCardState, model)
        }
    }

    // The dialog exists only while the value is non-null. Dismissing it or pressing the button
    // sets the value to null, which removes it.
    showUrlError?.let {
        AlertDialog(
            onDismissRequest = { showUrlError = null },
            confirmButton = {
                Button(
                    onClick = { showUrlError = null },
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color.Black)
                ) {
                    // Button content runs in RowScope, which is why this label is declared as a
                    // RowScope extension.
                    BusinessCardEditButtonText()
                }
            },
            title = { Text(text = stringResource(R.string.business_card_edit_error_title, it)) },
            text = { BusinessCardEditErrorText() }
        )
    }

    // One loading dialog covers the initial load, a save and a reset. If two run at once, only one
    // dialog is shown.
    if (
        businessCard is Resource.Loading ||
        businessCardUpdate is Resource.Loading ||
        businessCardReset is Resource.Loading
    ) {
        LoadingDialog()
    }

    // handle success
    LaunchedEffect(businessCardUpdate, businessCardReset) {
        if (
            businessCardUpdate is Resource.Success
            || businessCardReset is Resource.Success
        ) {
            navController.popBackStack()
        }
    }

    // handle error
    LaunchedEffect(businessCard, businessCardUpdate, businessCardReset) {
        if (
            businessCard is Resource.Error
            || businessCardUpdate is Resource.Error
            || businessCardReset is Resource.Error) {
            showSnackBar(context.getString(R.string.contact_sending_failed))
        }
    }

    // A constant key makes this run once, when the screen first enters composition, not on each
    // recomposition.
    LaunchedEffect(true) {
        model.loadBusinessCard()
    }
}

/**
 * Opening the menu is done only by tapping the row. Picking an entry reports it through
 * onChangeSelected, and the switch here only shows the selected flag.
 */
@Composable
internal fun BusinessCardDropDownSwitchItem(
    title: String,
    selectedOptionField: VCardSubField?,
    selected: Boolean,
    isMandatory: Boolean,
    subFields: List<VCardSubField>,
    onChangeSelected: (VCardSubField) -> Unit,
) {
    Column(modifier = Modifier.padding(top = 20.dp)) {
        Text(
            text = title,
            modifier = Modifier.padding(horizontal = 16.dp),
            fontWeight = FontWeight.Bold
        )
        Divider()

        // Remembered per item, so each dropdown row opens and closes independently.
        var expanded by remember { mutableStateOf(false) }

        Box(
            modifier = Modifier
                .clickable { expanded = true }
                .wrapContentSize(Alignment.TopStart)
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .heightIn(min = 56.dp)
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_arrow),
                    contentDescription = null,
                    modifier = Modifier.rotate(90f),
                    colorFilter = ColorFilter.tint(colorResource(R.color.gold))
                )

                // takeIf also rejects an empty name, not only null. For example, a displayName of
                // "" becomes null and shows the select-option prompt instead.
                NullableText(
                    text = selectedOptionField?.displayName.takeIf { !it.isNullOrEmpty() }
                        ?: stringResource(R.string.business_card_edit_select_option),
                    modifier = Modifier.weight(1f),
                    fontSize = 18.sp
                )

                // Mandatory fields cannot be switched off, so they get no switch.
                if (!isMandatory) {
                    Switch(
                        checked = selected,
                        onCheckedChange = null,
                        colors = SwitchDefaults.colors(
                            checkedThumbColor = Color.White,
                            checkedTrackColor = colorResource(R.color.gold),
                            checkedTrackAlpha = 1f,
                            uncheckedThumbColor = Color.White,
                            uncheckedTrackColor = Color.Black,
                            uncheckedTrackAlpha = 1f,
                        )
                    )
                }
            }

            DropdownMenu(
                expanded = expanded,
                onDismissRequest = { expanded = false },
                modifier = Modifier.fillMaxWidth()
            ) {
                // Sub-fields with a null or empty display name are left out, so the menu never
                // lists an entry the row would show as the prompt.
                subFields.filter { !it.displayName.isNullOrEmpty() }.forEach {
                    DropdownMenuItem(
                        onClick = {
                            onChangeSelected(it)
                            expanded = false
                        }
                    ) {
                        Text(text = it.displayName ?: "")
                    }
                }
            }
        }

        Divider()
    }
}

/**
 * Shows an editable field or read-only text, depending on inputEnabled. onFocused receives the
 * field's stored horizontal position when it gains focus.
 */
@Composable
internal fun BusinessCardEditInputSwitchItem(
    title: String,
    placeholder: String,
    text: String?,
    selected: Boolean,
    inputEnabled: Boolean,
    isMandatory: Boolean,
    description: String?,
    onCheckedChanged: (checked: Boolean) -> Unit,
    onTextChanged: (String) -> Unit,
    onFocused: (position: Int) -> Unit
) {
    // Updated on every layout pass of the TextField. It is read only when the field gains focus.
    var positionInParent by remember { mutableIntStateOf(0) }

    Column(modifier = Modifier.padding(top = 20.dp)) {
        Text(
            text = title,
            modifier = Modifier.padding(horizontal = 16.dp),
            fontWeight = FontWeight.Bold
        )
        Divider()
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            modifier = Modifier
                .heightIn(min = 56.dp)
                .background(
                    if (inputEnabled) Color.White
                    else colorResource(R.color.disabled_input)
                )
        ) {
            // Enabled rows get an editable TextField on white. Disabled rows show plain text on
            // the disabled-input background, with left padding matching the title.
            if (inputEnabled) {
                // Overrides selection handle and highlight colours for this field only. The
                // highlight is black at 20% alpha.
                CompositionLocalProvider(
                    LocalTextSelectionColors provides TextSelectionColors(
                        handleColor = colorResource(R.color.black),
                        backgroundColor = colorResource(R.color.black).copy(alpha = 0.2f)
                    )
                ) {
                    TextField(
                        value = text ?: "",
                        onValueChange = onTextChanged,
                        modifier = Modifier
                            .weight(1f)
                            .onGloballyPositioned {
                                // Stores the x offset in pixels relative to the parent Row,
                                // truncated to Int. This is the value onFocused is later given.
                                positionInParent = it.positionInParent().x.toInt()
                            }
                            .onFocusChanged { if (it.isFocused) onFocused(positionInParent) },
                        textStyle = TextStyle(
                            fontSize = 18.sp,
                            fontFamily = avertaFont
                        ),
                        placeholder = {
                            Text(
                                text = placeholder,
                                color = colorResource(R.color.placeholder)
                            )
                        },
                        singleLine = true,
                        colors = TextFieldDefaults.textFieldColors(
                            backgroundColor = Color.Transparent,
                            textColor = Color.Black,
                            cursorColor = Color.Black,
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent,
                            placeholderColor = colorResource(R.color.placeholder),
                        )
                    )
                }
            } else {
                NullableText(
                    text = text,
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 16.dp),
                    fontSize = 18.sp,
                )
            }

            // Only optional fields get a switch. Unlike the dropdown item, this switch handles its
            // own toggle through onCheckedChanged.
            if (!isMandatory) {
                Switch(
                    checked = selected,
                    onCheckedChange = onCheckedChanged,
                    modifier = Modifier.padding(end = 16.dp),
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = Color.White,
                        checkedTrackColor = colorResource(R.color.gold),
                        checkedTrackAlpha = 1f,
                        uncheckedThumbColor = Color.White,
                        uncheckedTrackColor = Color.Black,
                        uncheckedTrackAlpha = 1f,
                    )
                )
            }
        }
        Divider()
        // Shown only when non-null. An empty string still adds the padded, blank Text.
        description?.let {
            Text(
                text = it,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 5.dp, end = 16.dp),
                fontSize = 12.sp
            )
        }
    }
}

/**
 * Has no title and always shows a switch, which reports its toggles through onCheckedChanged.
 */
@Composable
internal fun BusinessCardEditPhotoSwitchItem(
    text: String,
    selected: Boolean,
    onCheckedChanged: (checked: Boolean) -> Unit
) {
    Column {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .heightIn(min = 56.dp)
        ) {
            NullableText(
                text = text,
                modifier = Modifier.weight(1f),
                fontSize = 18.sp,
            )

            Switch(
                checked = selected,
                onCheckedChange = onCheckedChanged,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = Color.White,
                    checkedTrackColor = colorResource(R.color.gold),
                    checkedTrackAlpha = 1f,
                    uncheckedThumbColor = Color.White,
                    uncheckedTrackColor = Color.Black,
                    uncheckedTrackAlpha = 1f,
                )
            )
        }
        Divider()
    }
}

/**
 * Label of the error dialog's button; white on the black button.
 */
@Composable
private fun RowScope.BusinessCardEditButtonText() {
    Text(
        text = stringResource(R.string.alert_positive_button),
        color = Color.White
    )
}

/**
 * Body of the error dialog: how a social profile link must look.
 */
@Composable
private fun BusinessCardEditErrorText() {
    Text(text = stringResource(R.string.business_card_edit_error_message))
}
