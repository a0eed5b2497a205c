/*
 * Shows a scrollable menu plan screen built from three state flows of the view model: the page
 * config, the loaded menu plan resource and the current language. The language selects either the
 * German or the English branch of the loaded data. For that branch the screen can show a dated
 * section for d19 entries, one for skyTimes entries and an additives row. Tapping any row hands
 * the whole list and the tapped position to openPopOver as a gallery sheet. A loading dialog and
 * an error snackbar are driven from the same resource state.
 */
package com.brisadex.myboss.ui.screens.more.menuplan

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Scaffold
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.brisadex.myboss.R
import com.brisadex.myboss.ui.shared.LoadingDialog
import com.brisadex.myboss.ui.shared.NullableText
import com.brisadex.myboss.ui.shared.TopBar
import com.brisadex.myboss.utils.BottomSheetData
import com.brisadex.myboss.utils.Resource
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Screen entry point; the caller supplies navigation, snackbar and bottom-sheet callbacks, while
 * the view model is resolved through Hilt unless one is passed in.
 */
@Composable
fun MenuPlanScreen(
    navController: NavController,
    showSnackBar: (String) -> Unit,
    openPopOver: (BottomSheetData) -> Unit,
    model: MenuPlanViewModel = hiltViewModel()
) {

    // Each collectAsState read recomposes the screen whenever its flow emits, so sections appear
    // as soon as data arrives.
    val config by model.config.collectAsState()
    val menuPlanState by model.menuPlanState.collectAsState()
    val currentLanguage by model.currentLanguage.collectAsState()
    // Captured here so the effect below can resolve the error string outside of composable scope.
    val context = LocalContext.current

    Scaffold(
        modifier = Modifier.statusBarsPadding(),
        topBar = {
            TopBar(config, navController)
        },
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .padding(bottom = 18.dp)
        ) {

            // Only the exact value "de" selects the German data; any other language value falls
            // through to the English branch.
            when (currentLanguage) {

                "de" -> {
                    // Null entries are dropped before indexing, so each index passed to the
                    // gallery matches the position of a visible row; an empty result skips the
                    // section, title included.
                    menuPlanState.data?.de?.metzingen?.d19?.filterNotNull()
                        ?.takeIf { it.isNotEmpty() }?.let { metzingenD19 ->
                            MenuPlanSectionTitle(stringResource(R.string.menuplan_metzingen_d19))
                            metzingenD19.forEachIndexed { index, item ->
                                val date = item.date?.let {
                                    // The pattern needs text of the form year-month-day, a literal
                                    // T, then hour:minute:second; a null date skips parsing
                                    // entirely.
                                    SimpleDateFormat(
                                        "yyyy-MM-dd'T'HH:mm:ss",
                                        Locale.getDefault()
                                    ).parse(it)
                                }
                                // The parsed date is reformatted as weekday, day, month name and
                                // year in the device's default locale; a missing date leaves the
                                // row text null.
                                val formattedDate =
                                    if (date != null) SimpleDateFormat(
                                        "EEEE, d. MMMM yyyy",
                                        Locale.getDefault()
                                    ).format(
                                        date
                                    ) else null
                                // The click lambda captures the filtered list and this row's
                                // index, so the gallery opens positioned on the tapped entry.
                                MenuPlanItem(formattedDate) {
                                    openPopOver(
                                        BottomSheetData.MenuPlanGallery(
                                            metzingenD19,
                                            index
                                        )
                                    )
                                }
                            }
                        }

                    // Same handling as the d19 section, applied to the skyTimes list, including
                    // dropping nulls and hiding the section when nothing remains.
                    menuPlanState.data?.de?.metzingen?.skyTimes?.filterNotNull()?.takeIf { it.isNotEmpty() }
                        ?.let { metzingenSkyTimes ->
                            MenuPlanSectionTitle(stringResource(R.string.menuplan_metzingen_sky_times))
                            metzingenSkyTimes.forEachIndexed { index, item ->
                                val date = item.date?.let {
                                    SimpleDateFormat(
                                        "yyyy-MM-dd'T'HH:mm:ss",
                                        Locale.getDefault()
                                    ).parse(it)
                                }
                                val formattedDate =
                                    if (date != null) SimpleDateFormat(
                                        "EEEE, d. MMMM yyyy",
                                        Locale.getDefault()
                                    ).format(
                                        date
                                    ) else null
                                MenuPlanItem(formattedDate) {
                                    openPopOver(
                                        BottomSheetData.MenuPlanGallery(
                                            metzingenSkyTimes,
                                            index
                                        )
                                    )
                                }
                            }
                        }
                    // Unlike the two dated sections there is no emptiness check here, so a present
                    // but empty list still shows the title and its single row.
                    menuPlanState.data?.de?.additionalInformation?.additivesAndAllergens
                        ?.filterNotNull()?.let { additivesAndAllergens ->
                            MenuPlanSectionTitle(stringResource(R.string.menuplan_additional_information))
                            // A single fixed-label row stands for the whole list and always opens
                            // the gallery at its first position.
                            MenuPlanItem(stringResource(R.string.menuplan_additives)) {
                                openPopOver(
                                    BottomSheetData.MenuPlanGallery(
                                        additivesAndAllergens, 0
                                    )
                                )
                            }
                        }
                }
                else -> {
                    // Mirrors the German branch against the English data; the date patterns still
                    // use the device's default locale rather than the selected language.
                    menuPlanState.data?.en?.metzingen?.d19?.filterNotNull()
                        ?.takeIf { it.isNotEmpty() }?.let { metzingenD19 ->
                            MenuPlanSectionTitle(stringResource(R.string.menuplan_metzingen_d19))
                            metzingenD19.forEachIndexed { index, item ->
                                val date = item.date?.let {
                                    SimpleDateFormat(
                                        "yyyy-MM-dd'T'HH:mm:ss",
                                        Locale.getDefault()
                                    ).parse(it)
                                }
                                val formattedDate =
                                    if (date != null) SimpleDateFormat(
                                        "EEEE, d. MMMM yyyy",
                                        Locale.getDefault()
                                    ).format(
                                        date
                                    ) else null
                                MenuPlanItem(formattedDate) {
                                    openPopOver(
                                        BottomSheetData.MenuPlanGallery(
                                            metzingenD19,
                                            index
                                        )
                                    )
                                }
                            }
                        }
                    // English counterpart of the skyTimes section, with the same null filtering
                    // and hiding of an empty list.
                    menuPlanState.data?.en?.metzingen?.skyTimes?.filterNotNull()?.takeIf { it.isNotEmpty() }
                        ?.let { metzingenSkyTimes ->
                            MenuPlanSectionTitle(stringResource(R.string.menuplan_metzingen_sky_times))
                            metzingenSkyTimes.forEachIndexed { index, item ->
                                val date = item.date?.let {
                                    SimpleDateFormat(
                                        "yyyy-MM-dd'T'HH:mm:ss",
                                        Locale.getDefault()
                                    ).parse(it)
                                }
                                val formattedDate =
                                    if (date != null) SimpleDateFormat(
                                        "EEEE, d. MMMM yyyy",
                                        Locale.getDefault()
                                    ).format(
                                        date
                                    ) else null
                                MenuPlanItem(formattedDate) {
                                    openPopOver(
                                        BottomSheetData.MenuPlanGallery(
                                            metzingenSkyTimes,
                                            index
                                        )
                                    )
                                }
                            }
                        }
                    // English counterpart of the additives row; as in the German branch, an empty
                    // list still renders the title and row.
                    menuPlanState.data?.en?.additionalInformation?.additivesAndAllergens?.filterNotNull()
                        ?.let { additivesAndAllergens ->
                            MenuPlanSectionTitle(stringResource(R.string.menuplan_additional_information))
                            MenuPlanItem(stringResource(R.string.menuplan_additives)) {
                                openPopOver(
                                    BottomSheetData.MenuPlanGallery(
                                        additivesAndAllergens,
                                        0
                                    )
                                )
                            }
                        }
                }
            }

        }
    }

    // Placed after the Scaffold so the dialog is drawn over the content for as long as the state
    // is Loading.
    if (menuPlanState is Resource.Loading) {
        LoadingDialog()
    }

    // Keyed on the state, so the effect reruns only when a new state instance arrives, not on
    // every recomposition.
    LaunchedEffect(menuPlanState) {
        if (menuPlanState is Resource.Error) {
            // The snackbar shows a fixed message and does not include any detail from the error.
            showSnackBar(context.getString(R.string.loading_failed))
        }
    }

}

/**
 * One full-width clickable row followed by a divider; the whole row, padding included, is the
 * touch target.
 */
@Composable
fun MenuPlanItem(text: String?, onClick: () -> Unit) {
    Column {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            NullableText(
                text = text?.uppercase(),
                modifier = Modifier.weight(1f),
                fontSize = 12.sp
            )
            // The arrow is decorative, so it has no content description.
            Image(painterResource(R.drawable.ic_arrow), null, Modifier.size(20.dp))
        }
        Divider()
    }
}

/**
 * Section header; it emits its pieces directly into the caller's Column instead of wrapping them,
 * so they stack in that column.
 */
@Composable
fun MenuPlanSectionTitle(title: String) {
    // The 32dp gap separates each section from the rows of the one above it.
    Spacer(Modifier.height(32.dp))
    Text(
        text = title.uppercase(),
        modifier = Modifier.padding(horizontal = 8.dp),
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold
    )
    Spacer(Modifier.height(8.dp))
    // The divider under the title lines up with the divider each MenuPlanItem draws below itself.
    Divider()
}
