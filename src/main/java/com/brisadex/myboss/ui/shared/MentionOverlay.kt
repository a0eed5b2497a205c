package com.brisadex.myboss.ui.shared

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.brisadex.myboss.R
import com.brisadex.myboss.models.MentionSuggestion
import com.brisadex.myboss.utils.Resource

/**
 * The list of users matching the "@" query being typed, laid over the screen just above the
 * keyboard. It shows only once suggestions have loaded and at least one matched; while loading,
 * after an error or with no match nothing is drawn. Picking a user writes the mention into the text
 * field state the suggestions were loaded for; picking one or tapping beside the list dismisses it.
 */
@Composable
fun MentionOverlay(
    mentionSuggestions: Resource<Pair<MentionTextFieldState, List<MentionSuggestion>>>,
    onDismiss: () -> Unit
) {
    if (mentionSuggestions !is Resource.Success) return
    val (mentionTextFieldState, suggestions) = mentionSuggestions.data ?: return
    if (suggestions.isEmpty()) return

    // A tap beside the list only dismisses it, without a ripple over the whole screen.
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable(interactionSource = interactionSource, indication = null, onClick = onDismiss)
            .imePadding(),
        contentAlignment = Alignment.BottomCenter
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            backgroundColor = Color.White,
            elevation = 8.dp
        ) {
            LazyColumn(
                modifier = Modifier.heightIn(max = 240.dp)
            ) {
                itemsIndexed(suggestions) { index, suggestion ->
                    if (index != 0) {
                        Divider()
                    }
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.White)
                            .clickable {
                                mentionTextFieldState.onMentionClicked(suggestion)
                                onDismiss()
                            }
                            .padding(horizontal = 16.dp, vertical = 10.dp)
                    ) {
                        Text(
                            text = suggestion.displayName,
                            color = Color.Black,
                            fontWeight = FontWeight.Bold
                        )
                        Text(
                            text = suggestion.userPrincipalName,
                            color = colorResource(R.color.grey),
                            fontSize = 12.sp
                        )
                    }
                }
            }
        }
    }
}
