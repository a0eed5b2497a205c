/*
 * Renders an article's comment area: a top-level input field, then each comment with its own
 * colours, optional reply bar, GIF or mention-styled text, reactions, translate, delete and reply
 * actions, and an inline reply field that can be toggled open. State comes from two view models:
 * login state from MainActivityViewModel, and scroll flag, GIF list and all comment actions from
 * CommentViewModel. Each comment reads its text and translation flag from flows on the comment
 * itself, so a translation redraws only that entry. Measured vertical positions go out through
 * onFocusTextField and onInitScroll so the host screen can scroll to a field or to a deep-linked
 * comment.
 */
package com.brisadex.myboss.ui.screens.article

import android.os.Build
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import com.brisadex.myboss.MainActivityViewModel
import com.brisadex.myboss.R
import com.brisadex.myboss.models.ArticleComment
import com.brisadex.myboss.ui.shared.CommentViewModel
import com.brisadex.myboss.ui.shared.EmojiCircles
import com.brisadex.myboss.ui.shared.LikeButton
import com.brisadex.myboss.ui.shared.MentionTextField
import com.brisadex.myboss.ui.shared.rememberMentionTextFieldState
import com.brisadex.myboss.ui.theme.avertaFont
import com.brisadex.myboss.utils.openUrlInBrowser
import com.brisadex.myboss.utils.toAssetUrl
import kotlinx.coroutines.delay

/**
 * Declared on ColumnScope so the field and the comment blocks are emitted straight into the
 * caller's column; positionInParent values are then offsets within that column, which is what the
 * scroll callbacks expect.
 */
@Composable
fun ColumnScope.CommentSection(
    articleId: String,
    comments: List<ArticleComment>?,
    mainActivityViewModel: MainActivityViewModel,
    commentViewModel: CommentViewModel,
    initialCommentId: String?,
    galleryItemId: String?,
    onShowGIFBottomSheet: (commentId: String?, galleryItemId: String?) -> Unit,
    onFocusTextField: (offsetY: Int) -> Unit,
    onInitScroll: (offsetY: Int) -> Unit,
) {
    val context = LocalContext.current

    // The collected value is used as the current user's id: it decides the own-comment colours,
    // the delete button, and is passed to send and delete calls.
    val userId by mainActivityViewModel.isLoggedIn().collectAsState()
    // Flag shared through CommentViewModel so the jump to initialCommentId happens once per view
    // model, not on every recomposition or every comment entry.
    val initScroll by commentViewModel.initializedScroll.collectAsState()
    val gifs by commentViewModel.gifs.collectAsState()

    CommentField(
        commentViewModel = commentViewModel,
        userId = userId,
        articleId = articleId,
        onFocusTextField = onFocusTextField,
        galleryItemId = galleryItemId,
        onShowGIFBottomSheet = onShowGIFBottomSheet
    )

    // Keying by commentId ties each comment's remembered position and reply-field state to that
    // comment, so inserting or deleting comments does not move an open reply field onto a
    // neighbour.
    comments?.forEachIndexed { index, comment ->
        key(comment.commentId) {
        val commentText by comment.textState.collectAsState()
        val translationShown by comment.translationShown.collectAsState()

        // A non-null replyToCommentId turns on the indent and side bar, and hides the reply
        // button, so replies are only one level deep.
        val isReply = comment.replyToCommentId != null
        // Null for the first comment, which never draws a divider anyway because of the index
        // check below.
        val previousCommentUserId = comments.getOrNull(index - 1)?.authorUserId

        // Comments of these users are highlighted with a gold background
        val specialUsers = listOf("1196", "2753", "445")
        val backgroundColor: Color
        val textColor: Color
        val accentColor: Color
        // True when the previous comment has a different background, so no divider is needed
        val previousHasOtherBackground: Boolean
        // The own-user branch is tested first, so a special user viewing their own comment gets
        // the grey own-comment colours, not gold. Example: two own comments in a row give the
        // second previousHasOtherBackground false, so a divider separates them; an own comment
        // after a plain one gets true and no divider, since the colour change already marks the
        // border.
        when {
            userId == comment.authorUserId -> {
                backgroundColor = colorResource(id = R.color.light_grey)
                textColor = Color.Black
                accentColor = colorResource(id = R.color.gold)
                previousHasOtherBackground = previousCommentUserId != userId
            }
            comment.authorUserId in specialUsers -> {
                backgroundColor = colorResource(id = R.color.gold)
                textColor = Color.White
                accentColor = Color.Black
                previousHasOtherBackground = previousCommentUserId !in specialUsers
            }
            else -> {
                backgroundColor = Color.White
                textColor = Color.Black
                accentColor = colorResource(id = R.color.gold)
                previousHasOtherBackground = previousCommentUserId in (specialUsers + userId)
            }
        }

        // Holds this comment's top offset within the parent column, written on every layout pass
        // and read by the initial scroll and by the reply field's focus callback.
        val y = remember { mutableIntStateOf(0) }
        // Open state of the inline reply field; toggled by the reply icon and closed after sending
        // text or choosing the GIF button.
        var replyFieldVisible by remember { mutableStateOf(false) }

        // Runs once when the entry first enters composition; only the comment matching
        // initialCommentId acts, and only while the shared scroll flag is still false.
        LaunchedEffect(true) {
            if (initialCommentId == comment.commentId && !initScroll) {
                // Waits so layout has run and y holds a measured offset rather than its starting 0
                // before the host is asked to scroll.
                delay(500L)
                onInitScroll(y.value)
                commentViewModel.initializedScroll()
            }
        }

        // Background is applied before the horizontal padding, so the colour spans the full width
        // while the content stays inset by 16dp.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(backgroundColor)
                .onGloballyPositioned { coordinates ->
                    y.value = coordinates.positionInParent().y.toInt()
                }
                .padding(start = 16.dp, end = 16.dp)
        ) {
            // Divider only between same-coloured neighbours; never above the first comment.
            if (index != 0 && !previousHasOtherBackground) {
                Divider()
            }
            Box(
                modifier = Modifier.fillMaxWidth()
            ) {
                // The bar sits in its own matchParentSize box so it stretches to the height of the
                // text column beside it without changing the row's measured size.
                if (isReply) {
                    Box(modifier = Modifier.matchParentSize()) {
                        Box(
                            modifier = Modifier
                                .padding(start = 16.dp, top = 8.dp, bottom = 8.dp)
                                .width(3.dp)
                                .fillMaxHeight()
                                .background(Color.Black)
                        )
                    }
                }

                // Reply content starts at 27dp: 16dp bar padding plus the 3dp bar plus 8dp of gap.
                Column(
                    modifier = Modifier.padding(start = if (isReply) 27.dp else 0.dp, top = 8.dp, bottom = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // A text of exactly asset_ followed by digits is a GIF comment, not shown as
                    // text; for example asset_42 looks up the GIF whose id is 42.
                    if (commentText.matches(Regex("^asset_\\d+$"))) {
                        // Splitting on the underscore leaves the digit part as the last piece,
                        // matching the string ids in the GIF list.
                        val id = commentText.split("_").lastOrNull()
                        val gif = gifs?.firstOrNull { it.id == id }
                        // Also taken while the GIF list is still null, so a not-found image shows
                        // until the list arrives.
                        if (gif == null) {
                            Image(
                                painterResource(R.drawable.img_gif_not_found),
                                null,
                                modifier = Modifier.height(100.dp)
                            )
                        } else {
                            // Chooses the platform ImageDecoder-based decoder on API 28 and newer
                            // and the GifDecoder otherwise, so the GIF is animated rather than
                            // drawn as one frame.
                            val imageLoader = ImageLoader.Builder(context)
                                .components {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                        add(ImageDecoderDecoder.Factory())
                                    } else {
                                        add(GifDecoder.Factory())
                                    }
                                }
                                .crossfade(true)
                                .build()
                            AsyncImage(
                                model = gif.path.toAssetUrl(context),
                                contentDescription = null,
                                imageLoader = imageLoader,
                                modifier = Modifier.height(100.dp)
                            )
                        }
                    } else {
                        // Builds the comment text with mentions coloured in the accent colour and
                        // tagged with a link annotation.
                        val string = AnnotatedString.Builder().apply {
                            append(commentText)
                            // Mentions are stored as one string, entries split by semicolons and
                            // fields within each entry by pipes: field 3 is the text to find in
                            // the comment and field 2 the link to open.
                            comment.mentions?.split(";")?.forEach {
                                // Entries with fewer than four fields yield null and are skipped.
                                val mention = it?.split("|")?.getOrNull(3)
                                mention?.let { mentionText ->
                                    val mentionStart = commentText.indexOf(mentionText)
                                    // Only the first occurrence is styled; a mention text not
                                    // found in the comment, for example after translation changed
                                    // it, is ignored.
                                    if (mentionStart < 0) return@let
                                    // The span starts one character before the match to take in
                                    // the preceding character; for hi @Ann with Ann at index 4,
                                    // the range is 3 to 7 and covers @Ann, and a match at index 0
                                    // is clamped to start at 0.
                                    addStyle(
                                        style = SpanStyle(color = accentColor),
                                        start = (mentionStart - 1).coerceAtLeast(0),
                                        end = mentionStart + mentionText.length
                                    )

                                    // The annotation covers the same range as the colour, so
                                    // tapping any coloured character opens that mention's link.
                                    it?.split("|")?.getOrNull(2)?.let { url ->
                                        addStringAnnotation(
                                            tag = "BusinessCard",
                                            annotation = url,
                                            start = (mentionStart - 1).coerceAtLeast(0),
                                            end = mentionStart + mentionText.length
                                        )
                                    }
                                }
                            }
                        }.toAnnotatedString()

                        // On tap, looks for a BusinessCard annotation at the tapped character
                        // offset; taps outside mentions do nothing.
                        ClickableText(
                            text = string,
                            style = TextStyle(fontFamily = avertaFont),
                            onClick = {
                                string.getStringAnnotations(tag = "BusinessCard", start = it, end = it)
                                    .firstOrNull()?.let { annotation -> context.openUrlInBrowser(annotation.item) }
                            }
                        )
                    }

                    Text(
                        text = "${comment.authorName} - ${comment.date}",
                        color = textColor,
                        fontSize = 10.sp,
                    )

                    EmojiCircles(
                        emojisWrapper = comment.emojiWrapper,
                        emojiTextSize = 14.sp,
                        iconSize = 30.dp
                    )

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Passes the comment's current reaction state along with the chosen emoji
                        // so the view model can update counts for this comment.
                        LikeButton(
                            emojisWrapper = comment.emojiWrapper,
                            isLiked = comment.isCommentLiked,
                            onLike = { emotion ->
                                commentViewModel.likeComment(
                                    articleId = articleId,
                                    emoji = emotion,
                                    commentId = comment.commentId,
                                    emojisWrapper = comment.emojiWrapper,
                                    userGalleryItemId = comment.galleryItemId,
                                )
                            })

                        // Translate is offered only for text comments, since a GIF comment has no
                        // words to translate; the label flips to back-to-original while a
                        // translation is shown.
                        if (!commentText.matches(Regex("^asset_\\d+$"))) {
                            Row(
                                modifier = Modifier.clickable {
                                    commentViewModel.translateComment(comment)
                                },
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.spacedBy(8.dp),
                            ) {
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_translate),
                                    contentDescription = null,
                                    tint = Color.Black
                                )
                                Text(
                                    text = stringResource(if (translationShown) R.string.article_comment_back_to_original else R.string.article_comment_translate),
                                    color = Color.Black
                                )
                            }
                        }

                        Spacer(modifier = Modifier.weight(1f))

                        // Delete is shown only on comments whose author id equals the current user
                        // id.
                        if (userId == comment.authorUserId) {
                            IconButton(
                                onClick = {
                                    commentViewModel.deleteComment(
                                        articleId = articleId,
                                        userId = userId,
                                        commentId = comment.commentId,
                                        galleryItemId = comment.galleryItemId,
                                    )
                                },
                                modifier = Modifier.size(20.dp),
                                content = `ComposableSingletons$CommentSectionKt`.lambda_1
                            )
                        }
                        // Reply toggles the inline field open or closed for top-level comments
                        // only.
                        if (!isReply) {
                            IconButton(
                                onClick = {
                                    replyFieldVisible = !replyFieldVisible
                                },
                                modifier = Modifier.size(20.dp),
                                content = `ComposableSingletons$CommentSectionKt`.lambda_2
                            )
                        }
                    }
                }
            }
        }
        // Remembered outside AnimatedVisibility so the same requester is reused each time the
        // reply field opens.
        val replyFocusRequester = remember {
            FocusRequester()
        }
        // Expands and shrinks over 400ms; its content leaves composition when hidden, so the reply
        // text state and focus effect are created anew on each opening.
        AnimatedVisibility(
            visible = replyFieldVisible,
            enter = expandVertically(animationSpec = tween(400)),
            exit = shrinkVertically(animationSpec = tween(400)),
        ) {
            Column(
                modifier = Modifier.padding(horizontal = 16.dp)
            ) {
                // Null query clears suggestions, any other query loads them; focusing scrolls the
                // host to this comment's measured offset and clears old suggestions.
                val replyMentionState = rememberMentionTextFieldState(
                    onLoadMentions = { query, mentionState ->
                        if (query == null) {
                            commentViewModel.resetMentionSuggestions()
                        } else {
                            commentViewModel.loadMentionSuggestions(query, mentionState)
                        }
                    },
                    onFocus = {
                        onFocusTextField(y.value)
                        commentViewModel.resetMentionSuggestions()
                    }
                )

                Text(
                    text = stringResource(R.string.article_reply_title).uppercase(),
                    modifier = Modifier
                        .padding(start = 16.dp, top = 16.dp, bottom = 16.dp),
                    color = Color.Black,
                    fontSize = 30.sp,
                    fontWeight = FontWeight.ExtraBold
                )
                MentionTextField(
                    mentionTextFieldState = replyMentionState,
                    modifier = Modifier.focusRequester(replyFocusRequester)
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = 16.dp, bottom = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Opens the GIF sheet with this comment's id as the reply target, then closes
                    // the text field.
                    Button(
                        onClick = {
                            onShowGIFBottomSheet(
                                comment.commentId,
                                galleryItemId
                            )
                            replyFieldVisible = false
                        },
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = Color.Black,
                            contentColor = Color.White
                        ),
                        content = `ComposableSingletons$CommentSectionKt`.lambda_3
                    )
                    // Sends the typed text as a reply to this comment; disabled while the field is
                    // empty.
                    Button(
                        onClick = {
                            commentViewModel.sendComment(
                                mentionTextFieldState = replyMentionState,
                                gif = null,
                                articleId = articleId,
                                userId = userId,
                                replyId = comment.commentId,
                                galleryItemId = galleryItemId
                            )
                            replyFieldVisible = false
                        },
                        enabled = replyMentionState.isEmpty().not(),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = Color.Black,
                            contentColor = Color.White
                        ),
                        content = `ComposableSingletons$CommentSectionKt`.lambda_4
                    )
                }
                // Runs each time the reply field enters composition, so opening it moves focus and
                // usually the keyboard straight to the new field.
                LaunchedEffect(key1 = true) {
                    replyFocusRequester.requestFocus()
                }
            }
        }
        }
    }
}

/**
 * The top-level comment field, placed above the comment list. It sends with replyId = null, so the
 * result is not a reply.
 */
@Composable
private fun ColumnScope.CommentField(
    commentViewModel: CommentViewModel,
    userId: String?,
    articleId: String,
    onFocusTextField: (offsetY: Int) -> Unit,
    galleryItemId: String?,
    onShowGIFBottomSheet: (commentId: String?, galleryItemId: String?) -> Unit
) {
    val context = LocalContext.current
    // Top offset of the text field within the parent column, updated on layout and used to scroll
    // when the field gains focus.
    val commentFieldPosition = remember { mutableIntStateOf(0) }
    // On focus the host is asked to scroll 16dp above the field, turned into pixels with the
    // screen density; at density 2.75 that is 44px, so a field at 800px gives 756.
    val commentMentionState = rememberMentionTextFieldState(
        onLoadMentions = { query, mentionState ->
            if (query == null) {
                commentViewModel.resetMentionSuggestions()
            } else {
                commentViewModel.loadMentionSuggestions(query, mentionState)
            }
        },
        onFocus = {
            onFocusTextField(commentFieldPosition.value - (16 * context.resources.displayMetrics.density).toInt())
            commentViewModel.resetMentionSuggestions()
        }
    )

    Text(
        text = stringResource(R.string.article_comment_section_title).uppercase(),
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, bottom = 16.dp),
        color = Color.Black,
        fontSize = 30.sp,
        fontWeight = FontWeight.ExtraBold
    )
    // The position modifier sits on the text field itself, so the offset points to the input box
    // rather than the title above it.
    MentionTextField(
        mentionTextFieldState = commentMentionState,
        modifier = Modifier.onGloballyPositioned { coordinates ->
            commentFieldPosition.value = coordinates.positionInParent().y.toInt()
        }
    )
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(end = 16.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End),
        verticalAlignment = Alignment.Top,
    ) {
        // A null comment id tells the GIF sheet to post a top-level GIF instead of a reply.
        Button(
            onClick = { onShowGIFBottomSheet(null, galleryItemId) },
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color.Black,
                contentColor = Color.White
            ),
            content = `ComposableSingletons$CommentSectionKt`.lambda_5
        )
        // Disabled while the field is empty; gif is null because GIFs are sent through the sheet
        // instead.
        Button(
            onClick = {
                commentViewModel.sendComment(
                    mentionTextFieldState = commentMentionState,
                    gif = null,
                    articleId = articleId,
                    userId = userId,
                    replyId = null,
                    galleryItemId = galleryItemId
                )
            },
            enabled = commentMentionState.isEmpty().not(),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color.Black,
                contentColor = Color.White
            ),
            content = `ComposableSingletons$CommentSectionKt`.lambda_6
        )
    }
}

/**
 * Reports whether the on-screen keyboard is showing, using the bottom IME window inset.
 */
@Composable
fun keyboardAsState(): State<Boolean> {
    // Any inset above zero pixels counts as visible; this is read on each recomposition, and
    // rememberUpdatedState gives callers one State object whose value follows it.
    val isImeVisible = WindowInsets.ime.getBottom(LocalDensity.current) > 0
    return rememberUpdatedState(isImeVisible)
}
