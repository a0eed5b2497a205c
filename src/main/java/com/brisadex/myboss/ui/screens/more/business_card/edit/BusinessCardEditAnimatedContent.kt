/*
 * Renders the business card edit form as a white, vertically scrolling column that also makes room
 * for the on-screen keyboard. It takes the card's fields from the loaded resource, hides four of
 * them by display name, and picks one of three row kinds for each remaining field. Each row
 * collects its field's StateFlows with collectAsState and writes user changes straight back into
 * those MutableStateFlow values, so the field objects are the state shared with the view model. A
 * reset button at the bottom calls the view model.
 */
package com.brisadex.myboss.ui.screens.more.business_card.edit

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.brisadex.myboss.R
import com.brisadex.myboss.models.BusinessCardResponse
import com.brisadex.myboss.utils.Resource

/**
 * Reading businessCardState.value in the body means every new Resource emission recomposes the
 * whole field list.
 */
@Composable
fun AnimatedVisibilityScope.BusinessCardEditAnimatedContent(
    paddingValues: PaddingValues,
    businessCardState: State<Resource<BusinessCardResponse>>,
    viewModel: BusinessCardEditViewModel
) {
    // This scroll state and coroutine scope are handed to every text row's onFocused handler, so
    // that handler works on this same column's scroll position.
    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()
    // While the resource has no data (for example still loading), this is null, the forEach is
    // skipped and only the reset button shows. The photo permission row is matched by value below,
    // not by name, so a field named "Photo" is dropped here whatever its value is.
    val visibleFields = businessCardState.value.data?.fields
        ?.filter { it.displayName !in listOf("Photo", "SiteUrl", "Surname", "First Name") }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(paddingValues)
            .verticalScroll(scrollState)
            .imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        visibleFields?.forEach { vCardField ->
            val displayName = vCardField.displayName.orEmpty()
            val fieldValueObject = vCardField.fieldValueObject

            // Order of branches matters: the value check runs first, so a permission field that
            // also has subfields still renders as a switch; otherwise having subfields alone
            // selects the drop-down.
            when {
                // Photo permission toggle, identified by value == "ProfilePicturePermission"
                vCardField.value == "ProfilePicturePermission" -> {
                    val checkedState = vCardField.checkedValue.collectAsState()
                    BusinessCardEditPhotoSwitchItem(
                        text = displayName,
                        selected = checkedState.value,
                        onCheckedChanged = CheckedValueSetter(vCardField)
                    )
                }

                // Drop down field (has subfields)
                fieldValueObject != null -> {
                    // The selection handler clears the previously selected option's flag before
                    // setting the new one. This keeps at most one subfield flagged, provided the
                    // flags start consistent. Assigning the flow then triggers recomposition.
                    val selectedValue = vCardField.selectedValue.collectAsState()
                    val checkedState = vCardField.checkedValue.collectAsState()
                    BusinessCardDropDownSwitchItem(
                        title = displayName,
                        selectedOptionField = selectedValue.value,
                        selected = checkedState.value,
                        isMandatory = vCardField.mandatory == true,
                        subFields = fieldValueObject,
                        onChangeSelected = { selectedItem ->
                            selectedValue.value?.selected = false
                            selectedItem.selected = true
                            vCardField.selectedValue.value = selectedItem
                        }
                    )
                }

                // Text input field
                else -> {
                    // For the five social networks the placeholder is a formatted resource string
                    // that includes the name. Any other field uses its display name, and a null
                    // name becomes an empty placeholder.
                    val subtitle = when (vCardField.displayName) {
                        in listOf("Instagram", "LinkedIn", "Xing", "WeChat", "Twitter")
                        -> stringResource(R.string.business_card_edit_social_placeholder, vCardField.displayName.orEmpty())
                        else -> vCardField.displayName
                    }

                    // Only Position and Department get a helper description; every other field
                    // passes null.
                    val newFieldDescription = when (vCardField.displayName) {
                        "Position", "Department" -> stringResource(R.string.business_card_edit_description, vCardField.displayName.orEmpty())
                        else -> null
                    }
                    val checkedState = vCardField.checkedValue.collectAsState()
                    val textValueState = vCardField.textValue.collectAsState()
                    // The `== true` checks treat a null editable or mandatory flag as false, so
                    // such inputs are disabled and not mandatory.
                    BusinessCardEditInputSwitchItem(
                        title = displayName,
                        placeholder = subtitle.orEmpty(),
                        text = textValueState.value,
                        selected = checkedState.value,
                        inputEnabled = vCardField.editable == true,
                        isMandatory = vCardField.mandatory == true,
                        description = newFieldDescription,
                        onCheckedChanged = { checked -> vCardField.checkedValue.value = checked },
                        onTextChanged = { value -> vCardField.textValue.value = value },
                        onFocused = ScrollToPositionOnLaunch(coroutineScope, scrollState)
                    )
                }
            }
        }

        // Reset button
        Text(
            text = stringResource(R.string.business_card_edit_reset).uppercase(),
            modifier = Modifier
                .padding(vertical = 20.dp)
                .fillMaxWidth()
                .clickable { viewModel.resetBusinessCard() }
                .background(Color.Black)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
    }
}
