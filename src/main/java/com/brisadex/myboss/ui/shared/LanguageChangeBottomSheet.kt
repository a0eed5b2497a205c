/*
 * Renders a white bottom-sheet panel with a centered grey title followed by one tappable row per
 * entry of availableLanguages, each row followed by a divider. Tapping a row resolves that
 * language's shortCode string resource to text and passes it to the sheet data's onSelectLanguage
 * callback. It then calls closePopOver, so the selection is delivered before the sheet is
 * dismissed.
 */
package com.brisadex.myboss.ui.shared

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.brisadex.myboss.R
import com.brisadex.myboss.availableLanguages
import com.brisadex.myboss.utils.BottomSheetData

@Composable
fun LanguageChangeBottomSheet(
    bottomSheetData: BottomSheetData.LanguageChangeData,
    closePopOver: () -> Unit
) {

    // Context is captured during composition because the click lambda runs outside composition,
    // where stringResource cannot be called; getString resolves the code when the row is tapped.
    val context = LocalContext.current

    Column(
        modifier = Modifier
            .background(Color.White)
    ) {
        Text(
            stringResource(R.string.language_change_title),
            modifier = Modifier
                .padding(10.dp)
                .fillMaxWidth(),
            color = colorResource(id = R.color.grey),
            fontSize = 12.sp,
            textAlign = TextAlign.Center
        )

        Divider()

        // Each language produces a clickable row and a trailing divider; an empty list leaves only
        // the title and its divider.
        availableLanguages.forEach { language ->
            Text(
                stringResource(language.fullName),
                modifier = Modifier
                    .clickable {
                        bottomSheetData.onSelectLanguage.invoke(context.getString(language.shortCode))

                        closePopOver.invoke()
                    }
                    .padding(20.dp)
                    .fillMaxWidth(),
                color = colorResource(id = R.color.gold),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            Divider()
        }
    }
}
