/*
 * Draws the footer under an article: an optional row of reaction, comment, gallery and impression
 * counts, then a row holding a like button and the date. LikeAndDateInfo uses isLoggedIn to decide
 * whether the counts row and the like button appear. It binds the article id into the like
 * callback, so LikeButton only ever reports an emoji. LikeButton keeps its own menu-open flag: a
 * tap likes with the default emoji, and a long press on an unliked article opens a picker built
 * from getEmojiMapping. EmojiCircles shows the most used emojis as overlapping white circles,
 * followed by getTotalEmojisCount.
 */
package com.brisadex.myboss.ui.shared

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import androidx.compose.ui.zIndex
import com.brisadex.myboss.R
import com.brisadex.myboss.models.EmojisWrapper

/**
 * Stateless wrapper: every value arrives as a parameter, and the only output is onPostLike, called
 * with articleId and whichever emoji LikeButton reports.
 */
@Composable
fun LikeAndDateInfo(
    date: String?,
    articleId: String,
    emojisWrapper: EmojisWrapper,
    isLoggedIn: Boolean,
    isArticleLiked: Boolean,
    commentsEnabled: Boolean,
    amountOfComments: Int,
    userGalleryEnabled: Boolean,
    amountOfUserGalleryItems: Int,
    impressionsEnabled: Boolean,
    amountOfImpressions: Int,
    paddingValues: PaddingValues,
    iconSize: Dp,
    emojiTextSize: TextUnit,
    onPostLike: (postId: String, emoji: EmojisWrapper.Emoji) -> Unit
) {
    Column(
        modifier = Modifier.padding(paddingValues),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Logged-out users get neither the counts row nor the like button, so only the date line
        // remains.
        if (isLoggedIn) {
            ArticleLikeInfo(
                emojisWrapper = emojisWrapper,
                commentsEnabled = commentsEnabled,
                amountOfComments = amountOfComments,
                userGalleryEnabled = userGalleryEnabled,
                amountOfUserGalleryItems = amountOfUserGalleryItems,
                impressionsEnabled = impressionsEnabled,
                amountOfImpressions = amountOfImpressions,
                iconSize = iconSize,
                emojiTextSize = emojiTextSize
            )
        }
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (isLoggedIn && articleId != "8124") { // No like button for this article id
                // The lambda captures articleId here, which keeps LikeButton unaware of which
                // article it belongs to.
                LikeButton(
                    emojisWrapper = emojisWrapper,
                    isLiked = isArticleLiked,
                    onLike = { emoji -> onPostLike(articleId, emoji) }
                )
            }
            // The date is passed through even when null. fillMaxWidth takes the width left in the
            // row after the like button, and TextAlign.End pushes the text to the right edge of
            // that space.
            NullableText(
                text = date,
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(R.color.gold),
                textAlign = TextAlign.End
            )
        }
    }
}

/**
 * combinedClickable is still marked experimental in Compose Foundation, so the opt-in is needed to
 * use it.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LikeButton(
    emojisWrapper: EmojisWrapper,
    isLiked: Boolean,
    onLike: (emoji: EmojisWrapper.Emoji) -> Unit
) {
    val haptic = LocalHapticFeedback.current

    // Held with remember, so the picker's open state lasts across recompositions but resets
    // whenever this button leaves the composition.
    var showEmojiMenu by remember { mutableStateOf(false) }

    // The row and the DropdownMenu share one Box, so the menu opens anchored at the button rather
    // than elsewhere on screen.
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        // A tap always reports likeEmoji, even when isLiked is already true; what a repeated like
        // does is up to the caller. A long press does nothing once the article is liked, so the
        // picker can only open before a like.
        Row(
            modifier = Modifier.combinedClickable(
                onLongClick = {
                    if (!isLiked) {
                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                        showEmojiMenu = true
                    }
                },
                onClick = {
                    onLike(emojisWrapper.likeEmoji)
                }
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(
                    if (isLiked)
                        R.drawable.ic_like_filled
                    else
                        R.drawable.ic_like
                ),
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp)
            )
            Spacer(modifier = Modifier.width(10.dp))
            Text(
                text = stringResource(R.string.article_like_button),
                color = Color.Black
            )
        }
        // Dismissing by tapping outside only clears the flag; no like is sent.
        DropdownMenu(
            expanded = showEmojiMenu,
            onDismissRequest = { showEmojiMenu = false }
        ) {
            Row(
                modifier = Modifier
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement
                    .spacedBy(16.dp),
                verticalAlignment = Alignment.Top
            ) {
                // One tappable Text is built for each entry that getEmojiMapping returns, in the
                // order it returns them.
                emojisWrapper.getEmojiMapping().forEach { emoji ->
                    Text(
                        text = emoji.text,
                        modifier = Modifier.clickable {
                            // The menu is closed before the callback runs, so it is already shut
                            // even if onLike triggers recomposition or navigation.
                            showEmojiMenu = false
                            onLike(emoji)
                        },
                        fontSize = 18.sp
                    )
                }
            }
        }
    }
}

/**
 * Used by ArticleLikeInfo. It emits nothing at all when there are no emojis, which also hides the
 * total count.
 */
@Composable
fun EmojiCircles(
    emojisWrapper: EmojisWrapper,
    emojiTextSize: TextUnit,
    iconSize: Dp
) {
    val emojis = emojisWrapper.getMostUsedEmojis()
    if (emojis.isNotEmpty()) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val iconOverlapDp = 5.dp
            // Each circle after the first adds iconSize minus the overlap. For example, with
            // iconSize 24.dp and three emojis the width is 2 * (24 - 5) + 24 = 62.dp, matching the
            // last circle's offset of 38.dp plus its own 24.dp.
            Box(
                modifier = Modifier.width((emojis.size - 1).times(iconSize - iconOverlapDp) + iconSize),
                contentAlignment = Alignment.TopStart
            ) {
                // zIndex runs size - index, giving 3, 2, 1 for three emojis, so earlier emojis are
                // drawn on top of the ones they overlap.
                emojis.forEachIndexed { index, emoji ->
                    Box(
                        modifier = Modifier
                            .zIndex((emojis.size - index).toFloat())
                            .offset(
                                x = index * (iconSize - iconOverlapDp),
                                y = 0.dp
                            )
                            .shadow(elevation = 3.dp, shape = CircleShape)
                            .size(iconSize)
                            .background(color = Color.White, shape = CircleShape),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = emoji,
                            fontSize = emojiTextSize
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.width(8.dp))
            // This total comes from getTotalEmojisCount, so it need not equal the number of
            // circles shown.
            Text(
                text = emojisWrapper.getTotalEmojisCount().toString(),
                color = Color.Black
            )
        }
    }
}

/**
 * Lays out the counts row. Each of the three counters appears only when its enabled flag is true,
 * and emoji circles are tried first and skipped automatically when empty.
 */
@Composable
private fun ArticleLikeInfo(
    emojisWrapper: EmojisWrapper,
    commentsEnabled: Boolean,
    amountOfComments: Int,
    userGalleryEnabled: Boolean,
    amountOfUserGalleryItems: Int,
    impressionsEnabled: Boolean,
    amountOfImpressions: Int,
    iconSize: Dp,
    emojiTextSize: TextUnit
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        EmojiCircles(
            emojisWrapper = emojisWrapper,
            emojiTextSize = emojiTextSize,
            iconSize = iconSize
        )
        // All three counter blocks share one layout: an icon at iconSize, an 8.dp gap, then the
        // number as plain text.
        if (commentsEnabled) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_comment),
                    contentDescription = null,
                    modifier = Modifier.size(iconSize)
                )
                Spacer(modifier = Modifier.width(8.dp))
                // The count is printed with toString and no formatting, so large or negative
                // values show exactly as given.
                Text(
                    text = amountOfComments.toString(),
                    color = Color.Black
                )
            }
        }
        if (userGalleryEnabled) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_camera),
                    contentDescription = null,
                    modifier = Modifier.size(iconSize)
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = amountOfUserGalleryItems.toString(),
                    color = Color.Black
                )
            }
        }
        if (impressionsEnabled) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_impression),
                    contentDescription = null,
                    modifier = Modifier.size(iconSize)
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = amountOfImpressions.toString(),
                    color = Color.Black
                )
            }
        }
    }
}
