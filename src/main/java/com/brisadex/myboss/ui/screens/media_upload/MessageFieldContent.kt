/*
 * Draws the mention text field and, after each layout pass, writes the Y offset of the field's top
 * edge within its parent into the caller-owned int state. ScrollToMessageField takes a state of
 * this kind as its scroll target.
 */
package com.brisadex.myboss.ui.screens.media_upload

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent

import com.brisadex.myboss.ui.shared.MentionTextField
import com.brisadex.myboss.ui.shared.MentionTextFieldState

/**
 * Renders the message input and records its Y-offset in the parent.
 */
internal class MessageFieldContent(
    private val mediaUploadMentionTextFieldState: MentionTextFieldState,
    private val messageFieldPositionInParent: MutableIntState,
) {
    @Composable
    operator fun invoke() {
        // Remembered per state object, so recompositions reuse one callback and a new state
        // instance gets a new one; the float pixel offset is truncated, so 240.7 is stored as 240.
        val onPositioned =
            remember(messageFieldPositionInParent) {
                { coordinates: LayoutCoordinates ->
                    messageFieldPositionInParent.intValue = coordinates.positionInParent().y.toInt()
                }
            }
        MentionTextField(
            mentionTextFieldState = mediaUploadMentionTextFieldState,
            modifier = Modifier.onGloballyPositioned(onPositioned),
        )
    }
}
