/*
 * Keeps the text of a mention-aware input together with the mentions placed in it, each tracked by
 * a character offset, and rebuilds gold highlighting for them on each change. Edits enter through
 * onValueChanged, which shifts or drops offsets, restyles, and reports the word typed after an '@'
 * (or null) to onLoadMentions. Picking a suggestion goes through onMentionClicked, which swaps
 * that partial word for the full name. Offsets are changed in place on the MentionSuggestion
 * objects.
 */
package com.brisadex.myboss.ui.shared

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.content.ContextCompat
import com.brisadex.myboss.R
import com.brisadex.myboss.models.MentionSuggestion

class MentionTextFieldState(
    val context: Context,
    val onLoadMentions: (query: String?, mentionTextFieldState: MentionTextFieldState) -> Unit,
    val onFocus: () -> Unit
) {
    /**
     * Both fields are Compose state, so changes recompose readers, and mentions can only be
     * replaced from inside this class.
     */
    var textFieldValue: TextFieldValue by mutableStateOf(TextFieldValue())
    var mentions: List<MentionSuggestion> by mutableStateOf(emptyList())
        private set

    fun onMentionClicked(mentionSuggestion: MentionSuggestion) {
        // Everything from the last '@' before the cursor up to the cursor is replaced, and with no
        // '@' there the click does nothing.
        val mentionStartPosition = textFieldValue.selection.end
        var mentionQuery = textFieldValue.text.substring(startIndex = 0, endIndex = mentionStartPosition)
        val replaceStartPosition = mentionQuery.lastIndexOf("@")
        if (replaceStartPosition != -1) {
            // The cursor lands just past the inserted name and its trailing space.
            val selectionIndex = replaceStartPosition + mentionSuggestion.getMentionName().length + 1
            mentionQuery = textFieldValue.text
                .removeRange(startIndex = replaceStartPosition, endIndex = mentionStartPosition)
                .toString()
            mentions.forEach {
                if (it.mentionOffset >= mentionStartPosition) {
                    // Later mentions move by the inserted length (name plus space) minus the
                    // removed query. For example, 'hi @jo there' with the cursor at 6 and the name
                    // 'Jon' becomes 'hi Jon  there': later mentions shift by 3+1-3 = 1, and the
                    // cursor ends at 7.
                    it.mentionOffset += mentionSuggestion.getMentionName().length + 1 - (mentionStartPosition - replaceStartPosition)
                }
            }
            mentionSuggestion.mentionOffset = replaceStartPosition
            mentions = mentions.toMutableList().apply { this.add(mentionSuggestion) }
            mentionQuery = "${mentionQuery.substring(
                startIndex = 0,
                endIndex = replaceStartPosition
            )}${mentionSuggestion.getMentionName()} ${mentionQuery.substring(startIndex = replaceStartPosition)}"
            textFieldValue = TextFieldValue(
                annotatedString = createAnnotatedString(mentionQuery),
                selection = TextRange(index = selectionIndex)
            )
        }
    }

    fun onValueChanged(newValue: TextFieldValue) {
        // Same text means only the selection moved, so offsets are left alone, though restyling
        // can still drop mismatched mentions.
        if (newValue.text == textFieldValue.text) {
            onCursorChanged(newValue)
            return
        }
        // Offsets are adjusted only when the length changes, so a same-length replacement relies
        // on createAnnotatedString to drop the mentions it broke.
        if (newValue.text.length != textFieldValue.text.length) {
            if (newValue.text.isEmpty()) {
                mentions = emptyList()
            }
            if (mentions.isNotEmpty()) {
                val updatedMentionOffsets = mentions.toMutableList()

                with(updatedMentionOffsets.iterator()) {
                    while (hasNext()) {
                        val mentionSuggestion = next()
                        val startPosition = mentionSuggestion.mentionOffset
                        val endPosition = mentionSuggestion.mentionOffset + mentionSuggestion.getMentionLength()

                        // Positions are judged against the cursor before the edit. A mention at 3,
                        // with the old cursor at 0 and one typed character, moves to 4. A cursor
                        // after a mention's start and up to its end removes that mention.
                        if (textFieldValue.selection.start <= startPosition) {
                            // Mention is after cursor position, thus offset should be modified
                            mentionSuggestion.mentionOffset += newValue.text.length - textFieldValue.text.length
                        } else if (textFieldValue.selection.start in startPosition..endPosition) {
                            // Mention is being edited, should be removed
                            remove()
                        }
                    }
                }

                mentions = updatedMentionOffsets
            }
        }
        textFieldValue = TextFieldValue(
            annotatedString = createAnnotatedString(newValue.text),
            selection = newValue.selection
        )
        if (newValue.text.contains("@")) {
            // Only the text before the cursor counts, and only its last '@'.
            val mentionStartPosition = newValue.selection.start
            val mentionQuery = newValue.text.substring(0, mentionStartPosition)
            var potentialName = mentionQuery.substring(
                startIndex = mentionQuery.lastIndexOf("@") + 1
            )
            if (mentionQuery.isEmpty()) {
                potentialName = mentionQuery
            } else if (mentionQuery.lastIndexOf("@") == -1 || mentionQuery.lastIndexOf("@") == mentionQuery.length - 1) {
                potentialName = ""
            }
            // A lookup runs only for 1 to 12 characters after that '@', starting with a letter or
            // digit, where the '@' opens the text or follows whitespace. For example, 'hey @jo'
            // passes 'jo', but 'mail@jo' passes null.
            if (potentialName.length in 1..12
                && potentialName[0].isLetterOrDigit()
                && (mentionQuery.lastIndexOf("@") > 0
                        && mentionQuery[mentionQuery.lastIndexOf("@") - 1].isWhitespace()
                        || mentionQuery.lastIndexOf("@") == 0
                        )
            ) {
                onLoadMentions.invoke(potentialName, this)
            } else {
                onLoadMentions.invoke(null, this)
            }
        } else {
            onLoadMentions.invoke(null, this)
        }
    }

    private fun onCursorChanged(newValue: TextFieldValue) {
        textFieldValue = TextFieldValue(
            annotatedString = createAnnotatedString(newValue.text),
            selection = newValue.selection
        )

    }

    /**
     * Rebuilds styling from scratch and also replaces mentions with only those whose text at
     * offset..offset+getMentionLength() still equals getMentionName(). An out-of-range offset that
     * throws drops the mention too.
     */
    private fun createAnnotatedString(postText: String): AnnotatedString {
        val annotatedString = AnnotatedString.Builder()
        annotatedString.append(postText)
        if (mentions.isNotEmpty()) {
            // A mutable copy lets the iterator's remove() drop entries.
            val mentionsList = mentions.toMutableList()
            with(mentionsList.iterator()) {
                while (hasNext()) {
                    val mention = next()
                    try {
                        val start = mention.mentionOffset
                        val end = start + mention.getMentionLength()
                        if ((postText.length >= end) && postText.subSequence(start, end).toString() == mention.getMentionName()) {
                            annotatedString.addStyle(
                                style = SpanStyle(
                                    Color(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.gold
                                        )
                                    )
                                ),
                                start = start,
                                end = end
                            )
                        } else {
                            remove()
                        }
                    } catch (e: Exception) {
                        remove()
                    }
                }
            }
            mentions = mentionsList
        }
        return annotatedString.toAnnotatedString()
    }

    /**
     * Text made only of whitespace also counts as empty.
     */
    fun isEmpty() = textFieldValue.text.isBlank()

    fun clear() {
        mentions = emptyList()
        textFieldValue = TextFieldValue()
    }
}
