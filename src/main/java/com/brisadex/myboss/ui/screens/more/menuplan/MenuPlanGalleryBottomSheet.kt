/*
 * Shows a full-screen, black-backed gallery of the images in a BottomSheetData.MenuPlanGallery. A
 * close button at the top right calls closePopOver. A horizontal pager fills the middle and loads
 * each entry's url through Coil. A row of dots at the bottom marks the visible page. The pager and
 * the dots share one pager state, so a swipe moves the highlighted dot.
 */
package com.brisadex.myboss.ui.screens.more.menuplan

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.brisadex.myboss.R
import com.brisadex.myboss.utils.BottomSheetData

@Composable
fun MenuPlanGalleryBottomSheet(
    bottomSheetData: BottomSheetData.MenuPlanGallery,
    closePopOver: () -> Unit
) {
    val context = LocalContext.current
    // The pager opens on initialIndex. The page count is read from the entries list, so an empty
    // list gives a pager with no pages and no dots.
    val pagerState = rememberPagerState(
        initialPage = bottomSheetData.initialIndex,
        initialPageOffsetFraction = 0f,
        pageCount = { bottomSheetData.entries.size }
    )
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
            .statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // align(Alignment.End) overrides the column's Start alignment for this button alone,
        // pinning it to the right edge.
        IconButton(
            onClick = { closePopOver() },
            modifier = Modifier.align(Alignment.End),
            content = {
                // The "add" icon rotated by 45° serves as a close (X) icon
                Image(
                    painter = painterResource(id = R.drawable.ic_add),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(Color.White),
                    modifier = Modifier
                        .size(30.dp)
                        .rotate(45f)
                )
            })

        // weight(1f) gives the pager all the height left after the close button and the 50dp dot
        // row with its 20dp bottom padding.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.weight(1f)
        ) { page ->
            Box(modifier = Modifier.fillMaxSize()) {
                // The spinner is drawn first, beneath the image, so a loaded image covers it. The
                // spinner stays visible while the image loads or if nothing is drawn.
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.White
                )
                AsyncImage(
                    modifier = Modifier
                        .fillMaxSize(),
                    model = ImageRequest.Builder(context)
                        .data(bottomSheetData.entries.getOrNull(page)?.url)
                        .crossfade(true)
                        .build(),
                    contentDescription = null
                )
            }
        }

        Row(
            modifier = Modifier
                .padding(bottom = 20.dp)
                .height(50.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.Top
        ) {
            // Each entry gets one dot. For example, with three entries on page 1, the dots are
            // grey, white, grey.
            repeat(bottomSheetData.entries.size) {
                // Reading currentPage here recomposes the row whenever the pager's current page
                // changes.
                val color = if (pagerState.currentPage == it) {
                    Color.White
                } else {
                    colorResource(id = R.color.grey)
                }
                Box(
                    modifier = Modifier
                        .clip(CircleShape)
                        .background(color)
                        .size(10.dp)
                )
            }
        }
    }
}
