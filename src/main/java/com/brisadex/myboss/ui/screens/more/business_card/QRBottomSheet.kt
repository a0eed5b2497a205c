/*
 * Shows a white, scrollable bottom-sheet body with an uppercased title above a QR code image built
 * from the sheet data's content. The bitmap starts out null, so the first composition shows only
 * the title. A launched effect then encodes the QR code once and stores the bitmap in state, which
 * recomposes the column to add the image.
 */
package com.brisadex.myboss.ui.screens.more.business_card

import android.graphics.Bitmap
import android.util.Log
import androidmads.library.qrgenearator.QRGEncoder
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.brisadex.myboss.ui.shared.NullableText
import com.brisadex.myboss.utils.BottomSheetData

@Composable
fun QRBottomSheet(
    bottomSheetData: BottomSheetData.QRScreenData,
) {
    // Kept across recompositions and stays null until encoding succeeds, so the image block below
    // is skipped until then.
    var qrCodeBitmap by remember { mutableStateOf<Bitmap?>(null) }

    // Scroll comes before padding, so the padding lies inside the scrolled content.
    val modifier =
        Modifier
            .background(Color.White)
            .verticalScroll(rememberScrollState())
            .padding(
                start = 16.dp,
                top = 50.dp,
                end = 16.dp,
                bottom = 100.dp
            )

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        // A null title stays null through the safe call and is handed to NullableText unchanged.
        NullableText(
            text = bottomSheetData.title?.uppercase(),
            modifier = Modifier.fillMaxWidth(),
            fontSize = 21.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        // FillWidth scales the bitmap to the column width while keeping its aspect ratio.
        qrCodeBitmap?.asImageBitmap()?.let {
            Image(
                bitmap = it,
                contentDescription = null,
                contentScale = ContentScale.FillWidth,
                modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp)
            )
        }
    }

    // The constant key runs the effect only once per entry into composition, so a later change to
    // bottomSheetData does not re-encode.
    LaunchedEffect(true) {
        val encoder = QRGEncoder(bottomSheetData.qrContent, null, "TEXT_TYPE", 400)
        try {
            // Assigning the state value triggers the recomposition that shows the image.
            qrCodeBitmap = encoder.getBitmap(0)
        } catch (e: Exception) {
            // On failure no QR code image is shown
            Log.e("QRBottomSheet", "QR code encoding failed", e)
        }
    }
}
