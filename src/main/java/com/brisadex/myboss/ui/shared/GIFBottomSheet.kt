/*
 * Lets the user pick a GIF from a grid and then confirm it before it is sent as a comment.
 * GIFBottomSheet collects the view model's GIF list and shows each GIF in a three-column staggered
 * grid. Tapping a tile hands that GIF back to the caller, together with the sheet data it was
 * opened with. GIFConfirmationScreen previews the chosen GIF, loading it from the asset URL that
 * toAssetUrl builds from the GIF's path. Its top bar, GIFConfirmationContent, either cancels or
 * sends the GIF, and both actions close the pop-over.
 */
package com.brisadex.myboss.ui.shared

import android.content.Context
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import com.brisadex.myboss.R
import com.brisadex.myboss.models.Config
import com.brisadex.myboss.models.GIF
import com.brisadex.myboss.utils.BottomSheetData
import com.brisadex.myboss.utils.toAssetUrl

/**
 * Shows the GIF grid. The data argument is never read here; it is only passed back through
 * onGIFSelected, so the caller gets back whatever context it opened the sheet with.
 */
@Composable
fun GIFBottomSheet(commentViewModel: CommentViewModel, data: GIFBottomSheetData?, onGIFSelected: (GIF, GIFBottomSheetData?) -> Unit) {
    val context = LocalContext.current
    // Recomposes whenever the view model emits a new list; a null list shows an empty grid rather
    // than failing.
    val availableGifs by commentViewModel.gifs.collectAsState()

    LazyVerticalStaggeredGrid(
        columns = StaggeredGridCells.Fixed(3),
        modifier = Modifier
            .statusBarsPadding()
            .fillMaxSize(),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 18.dp),
        reverseLayout = false,
        verticalItemSpacing = 14.dp,
        horizontalArrangement = Arrangement.spacedBy(18.dp)
    ) {
        // Keying by id keeps each tile tied to its GIF when the list changes. Compose lazy layouts
        // throw on duplicate keys, so the ids must be unique within the list.
        items(
            availableGifs ?: emptyList(),
            key = { it.id }
        ) { gif ->
            AsyncImage(
                model = gif.path.toAssetUrl(context),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onGIFSelected(gif, data) }
            )
        }
    }
}

/**
 * Full-screen preview of the GIF chosen in the grid; the GIF, its target ids and the view model
 * all come from bottomSheetData.
 */
@Composable
fun GIFConfirmationScreen(bottomSheetData: BottomSheetData.GIFConfirmationScreen, closePopOver: () -> Unit) {
    val context = LocalContext.current
    // The config comes from the same view model that later sends the comment and is handed to the
    // top bar.
    val config by bottomSheetData.viewModel.config.collectAsState()

    Scaffold(
        modifier = Modifier.statusBarsPadding(),
        topBar = {
            val context = LocalContext.current
            Surface(modifier = Modifier.fillMaxWidth(),
                shape = RectangleShape,
                color = Color.White,
                elevation = 4.dp) {
                GIFConfirmationContent(context, closePopOver, config, bottomSheetData)
            }
        },
        content = { padding ->
            Box(modifier = Modifier
                .padding(padding)
                .fillMaxSize()
                .background(Color.White)
                .padding(32.dp),
                contentAlignment = Alignment.TopStart) {
                // This loader is used only for the preview; the grid tiles above use the default
                // loader. It registers a GIF decoder chosen by API level.
                val imageLoader = ImageLoader.Builder(context)
                    .components {
                        // Animated GIFs are decoded by ImageDecoder from API 28 on
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            add(ImageDecoderDecoder.Factory())
                        } else {
                            // Below API 28, Coil's own GifDecoder handles the animation instead.
                            add(GifDecoder.Factory())
                        }
                    }
                    .crossfade(true)
                    .build()
                // Loads from the same asset URL as the grid tile, so the preview shows the file
                // the user tapped.
                AsyncImage(
                    contentDescription = null,
                    model = bottomSheetData.gif.path.toAssetUrl(context),
                    imageLoader = imageLoader,
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.Center)
                )
            }
        }
    )
}

/**
 * The bar above the GIF preview: cancel closes the pop-over without sending; the send action posts
 * the GIF as a comment, or as a reply when the data names one, on the article or gallery item the
 * data names, through the view model that opened the pop-over, and then closes it.
 */
@Composable
fun GIFConfirmationContent(
    context: Context,
    closePopOver: () -> Unit,
    config: Config,
    data: BottomSheetData.GIFConfirmationScreen
) {
    TopBar(config, null) {
        TextButton(onClick = closePopOver) {
            Text(
                context.getString(R.string.cancel).uppercase(),
                color = Color.Black
            )
        }
        // The send call reads the GIF and the ids from data, so the target is fixed when the
        // pop-over was opened. The mention field is passed as null because a GIF comment carries
        // no typed text.
        TextButton(
            onClick = {
                data.viewModel.sendComment(
                    mentionTextFieldState = null,
                    gif = data.gif,
                    articleId = data.articleId,
                    userId = data.userId,
                    replyId = data.replyId,
                    galleryItemId = data.galleryItemId
                )
                closePopOver()
            }
        ) {
            // The send label reuses the article comment section's button string, shown uppercase
            // in gold.
            Text(
                context.getString(R.string.article_comment_section_button).uppercase(),
                color = colorResource(R.color.gold),
                fontWeight = FontWeight.ExtraBold
            )
        }
    }
}
