/*
 * Shows a multi-line Material text field whose text, selection and edits all go through a
 * MentionTextFieldState, so mention styling and lookup happen in the state and not here. Keyboard
 * visibility from keyboardAsState drives focus: closing the keyboard clears focus, and gaining
 * focus calls the state's onFocus callback. rememberMentionTextFieldState builds that state with
 * the current Context, which the state later uses to resolve the mention color.
 */
package com.brisadex.myboss.ui.shared

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.brisadex.myboss.R
import com.brisadex.myboss.ui.screens.article.keyboardAsState

@Composable
fun MentionTextField(
    mentionTextFieldState: MentionTextFieldState,
    modifier: Modifier
) {
    val isKeyboardOpen by keyboardAsState()
    val focusManager = LocalFocusManager.current

    // The effect is keyed on keyboard visibility, so it reruns on each open or close. On close,
    // focus is forcibly cleared so the field does not stay focused with no keyboard shown.
    LaunchedEffect(isKeyboardOpen) {
        if (!isKeyboardOpen) {
            focusManager.clearFocus(true)
        }
    }

    val customTextSelectionColors = TextSelectionColors(
        handleColor = colorResource(R.color.black),
        backgroundColor = colorResource(R.color.black).copy(alpha = 0.2f)
    )

    // Text selection inside this provider uses a black handle and a black highlight at 20% alpha.
    CompositionLocalProvider(LocalTextSelectionColors provides customTextSelectionColors) {
        TextField(
            value = mentionTextFieldState.textFieldValue,
            onValueChange = { newValue -> mentionTextFieldState.onValueChanged(newValue) },
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 0.dp)
                .onFocusChanged {
                    // Only gaining focus is reported, and losing focus calls nothing.
                    if (it.isFocused) {
                        mentionTextFieldState.onFocus.invoke()
                    }
                },
            singleLine = false,
            minLines = 3,
            colors = TextFieldDefaults.textFieldColors(
                textColor = Color.Black,
                backgroundColor = colorResource(R.color.light_grey),
                cursorColor = Color.Black,
                focusedIndicatorColor = Color.Black,
                unfocusedIndicatorColor = Color.Transparent
            )
        )
    }
}

@Composable
fun rememberMentionTextFieldState(
    onLoadMentions: (String?, MentionTextFieldState) -> Unit,
    onFocus: () -> Unit
): MentionTextFieldState {
    val context = LocalContext.current
    // remember has no keys, so the Context and both callbacks from the first composition stay in
    // the state for as long as it is remembered.
    return remember { MentionTextFieldState(context, onLoadMentions, onFocus) }
}
