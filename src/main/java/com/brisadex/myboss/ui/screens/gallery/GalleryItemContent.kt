/*
 * Renders one entry of a user gallery feed: the image or video, the uploader's message with
 * highlighted mentions, author and time, reactions, an uploader-only delete button and the comment
 * thread. The instance is built once with the shared item list, view models, login state,
 * bottom-sheet state and list scroll state, then invoked per row with an index. All clicks and
 * scrolls go to small handler objects that are built here from those shared values. Rows whose
 * login state is null get no emoji circles or like button.
 */
package com.brisadex.myboss.ui.screens.gallery

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.brisadex.myboss.MainActivityViewModel
import com.brisadex.myboss.R
import com.brisadex.myboss.models.UserGalleryItem
import com.brisadex.myboss.ui.screens.article.CommentSection
import com.brisadex.myboss.ui.shared.EmojiCircles
import com.brisadex.myboss.ui.shared.GIFBottomSheetData
import com.brisadex.myboss.ui.shared.LikeButton
import com.brisadex.myboss.ui.theme.avertaFont
import com.brisadex.myboss.utils.toAssetUrl
import kotlinx.coroutines.CoroutineScope

/**
 * Implements the composable item content of a lazy list, called with the item scope and the item
 * index.
 */
class GalleryItemContent(
    private val items: List<UserGalleryItem>,
    private val context: Context,
    private val articleId: String,
    private val mainActivityViewModel: MainActivityViewModel,
    private val galleryViewModel: GalleryViewModel,
    private val initialCommentId: String?,
    private val isLoggedIn: State<String?>,
    private val navController: NavController,
    private val coroutineScope: CoroutineScope,
    private val sheetData: MutableState<GIFBottomSheetData?>,
    private val sheetState: ModalBottomSheetState,
    private val lazyListState: LazyListState,
) : @Composable (LazyItemScope, Int) -> Unit {
    
    /**
     * Called per lazy-list row. The index selects the item and also tells the comment section's
     * scroll actions which row of the shared list state to target.
     */
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        
        // The index must be below items.size, or this lookup throws. The list must report the same
        // count as this list holds.
        val item = items[index]
        
        Column(modifier = Modifier.padding(bottom = 16.dp)) {
            
            if (item.type == UserGalleryItem.TYPE.IMAGE) {
                // Image items load through the asset URL helper. An item without an aspect ratio
                // falls back to 1f, a square box that the image fills by width.
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(item.url.toAssetUrl(context)).crossfade(true).build(),
                    contentDescription = null,
                    modifier = Modifier.aspectRatio(item.aspectRatio ?: 1f),
                    contentScale = ContentScale.FillWidth
                )
            } else {
                // Every type other than IMAGE goes to the video player.
                InFeedVideo(item)
            }
            
            Row(modifier = Modifier.padding(start = 16.dp, bottom = 16.dp)) {
                // Weight 1f makes the text column take all width left over, so the delete button
                // stays at the row's end.
                Column(
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .weight(1f),
                    verticalArrangement = Arrangement.spacedBy(5.dp),
                ) {
                    /* Display clickable message */
                    if (item.message != null && item.message.isNotBlank()) {
                        val colored = colorResource(id = R.color.gold)
                        val message = buildAnnotatedString {
                            append(item.message)
                            // Mentions are ';'-separated records of '|'-separated fields. Field 3
                            // is the display name and field 2 is the id put in the annotation. A
                            // null mention string adds nothing. Records with fewer than four
                            // fields are skipped by getOrNull.
                            item.mentions?.split(";")?.forEach { el ->
                                val name = el.split("|").getOrNull(3)
                                // Only the first occurrence of each name is styled. Names missing
                                // from the message are ignored.
                                if (name != null && item.message!!.indexOf(name) >= 0) {
                                    // The span starts one character before the name, but never
                                    // below 0. For example, a message of "hi xAnn" with name "Ann"
                                    // gives indexOf 4, so from = 3 and to = 7, covering "xAnn".
                                    val from = (item.message!!.indexOf(name) - 1).coerceAtLeast(0)
                                    val to = item.message.indexOf(name) + name.length
                                    addStyle(style = SpanStyle(color = colored), start = from, end = to)
                                    // A record with a name but no field 2 is still colored gold
                                    // but gets no annotation, so clicking it has no target.
                                    val uid = el.split("|").getOrNull(2)
                                    if (uid != null) {
                                        addStringAnnotation(
                                            tag = "BusinessCard",
                                            annotation = uid,
                                            start = from,
                                            end = to
                                        )
                                    }
                                }
                            }
                        }
                        // ClickableText passes the clicked character offset. The handler gets the
                        // same annotated string, so those offsets line up with the BusinessCard
                        // ranges added above.
                        ClickableText(
                            text = message,
                            style = TextStyle(fontFamily = avertaFont),
                            onClick = OpenBusinessCardLink(message, context)
                        )
                    }
                    
                    /* Display name and date */
                    Text(
                        text = stringResource(
                            id = R.string.gallery_upload_author_description,
                            item.uploader ?: "",
                            item.day ?: "",
                            item.hour ?: ""
                        ),
                        color = colorResource(id = R.color.grey),
                        fontSize = 10.sp
                    )
                    
                    // The emoji circles and like button are only composed when the login value is
                    // non-null. The like handler is tied to this item and article.
                    if (isLoggedIn.value != null) {
                        /* Show emoji circles */
                        EmojiCircles(item.emojiWrapper, 14.sp, 30.dp)
                        
                        /* Like button section */
                        LikeButton(
                            item.emojiWrapper, item.isLiked,
                            EmojiLikeHandler(galleryViewModel, item, articleId)
                        )
                    }
                }
                
                /* Options button, shown only to the uploader */
                if (item.uploaderId == isLoggedIn.value) {
                    // The delete action receives the login state and the nav controller along with
                    // the item and article id.
                    IconButton(
                        onClick = DeleteGalleryItemAction(
                            galleryViewModel, articleId, item, isLoggedIn,
                            navController
                        ),
                        content = { GalleryDeleteIcon() }
                    )
                }
            }
            
            /* Display a list of comments */
            CommentSection(
                articleId,
                item.comments, mainActivityViewModel, galleryViewModel,
                initialCommentId, item.id,
                onShowGIFBottomSheet = SetSheetDataAction(coroutineScope, sheetData, sheetState),
                onFocusTextField = ScrollToCommentFieldAction(
                    coroutineScope, lazyListState, index
                ),
                onInitScroll = ScrollToInitialCommentAction(
                    coroutineScope, lazyListState, index
                )
            )
        }
    }
}
