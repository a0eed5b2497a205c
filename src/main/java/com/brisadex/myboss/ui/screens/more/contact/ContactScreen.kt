/*
 * Renders a contact form that sends a free-text message through ContactViewModel and reacts to the
 * request's outcome. The screen collects two view-model states: config, which feeds the top bar,
 * and contactState, a Resource that drives the feedback UI. The typed text lives in local
 * composition state and reaches the view model only when the send button calls sendContactRequest,
 * which is disabled while the text is blank or whitespace-only. Loading shows a blocking dialog,
 * success shows a dialog that pops the back stack, and an error triggers a snackbar through the
 * caller-supplied callback.
 */
package com.brisadex.myboss.ui.screens.more.contact

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.brisadex.myboss.R
import com.brisadex.myboss.ui.screens.article.keyboardAsState
import com.brisadex.myboss.ui.shared.LoadingDialog
import com.brisadex.myboss.ui.shared.TopBar
import com.brisadex.myboss.utils.Resource

/**
 * showSnackBar is supplied by the host, which owns the snackbar, and model defaults to a
 * Hilt-provided ContactViewModel scoped to the current navigation entry.
 */
@Composable
fun ContactScreen(
    navController: NavController,
    showSnackBar: (String) -> Unit,
    model: ContactViewModel = hiltViewModel()
) {
    // The configuration is used only by TopBar here.
    val configuration by model.config.collectAsState()
    // The context is captured during composition because the LaunchedEffect body below is not
    // composable and cannot call stringResource, so it uses context.getString instead.
    val context = LocalContext.current

    // The message is held with remember, so it lasts across recompositions but resets whenever
    // this screen leaves composition.
    var contactRequestMessage by remember { mutableStateOf("") }

    // contactState is read by both the dialog branch and the snackbar effect at the end of the
    // function.
    val contactState by model.contactState.collectAsState()

    Scaffold(
        modifier = Modifier.statusBarsPadding(),
        topBar = {
            TopBar(configuration, navController)
        },
        content = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White)
                    .padding(it)
                    .verticalScroll(rememberScrollState())
                    .padding(bottom = 18.dp)
                    .imePadding()
            ) {
                // The first card holds only static text: a bold title and a description.
                Column(
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp, top = 30.dp)
                        .fillMaxWidth()
                        .shadow(2.dp, RoundedCornerShape(2.dp))
                        .background(Color.White, RoundedCornerShape(2.dp))
                        .padding(15.dp),
                    verticalArrangement = Arrangement.spacedBy(15.dp)
                ) {
                    Text(
                        text = stringResource(id = R.string.contact_title),
                        fontWeight = FontWeight.Bold
                    )
                    Text(text = stringResource(id = R.string.contact_description))
                }

                // The second card holds the message input and the effect that tracks the keyboard.
                Column(
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp, top = 30.dp)
                        .fillMaxWidth()
                        .shadow(2.dp, RoundedCornerShape(2.dp))
                        .background(Color.White, RoundedCornerShape(2.dp))
                        .padding(15.dp)
                ) {
                    // Drop focus once the keyboard is closed
                    val isKeyboardOpen by keyboardAsState()
                    // The focus manager is read during composition so the effect below can use it.
                    val focusManager = LocalFocusManager.current
                    // This effect is keyed on the keyboard flag, so it runs on first composition
                    // and again on every open or close. It acts only on the closed case, so a
                    // screen that starts with the keyboard hidden clears focus once at the start.
                    LaunchedEffect(isKeyboardOpen) {
                        if (!isKeyboardOpen) {
                            // force = true clears focus even if the focused field would otherwise
                            // keep it.
                            focusManager.clearFocus(force = true)
                        }
                    }
                    // MESSAGE INPUT
                    val textFieldColors = TextSelectionColors(
                        handleColor = colorResource(id = R.color.black),
                        backgroundColor = colorResource(id = R.color.black).copy(alpha = 0.2f)
                    )
                    // The selection colours apply only inside this block, giving the TextField a
                    // black handle and a black highlight at 20 percent opacity.
                    CompositionLocalProvider(LocalTextSelectionColors provides textFieldColors) {
                        // The field is multi-line with at least five visible lines, and each
                        // keystroke writes back to contactRequestMessage. That state also enables
                        // the send button, for example "  " stays disabled and "Hi" enables it.
                        TextField(
                            value = contactRequestMessage,
                            onValueChange = { newValue ->
                                contactRequestMessage = newValue
                            },
                            modifier = Modifier.fillMaxWidth(),
                            placeholder = {
                                Text(text = stringResource(id = R.string.contact_description))
                            },
                            singleLine = false,
                            minLines = 5,
                            colors = TextFieldDefaults.textFieldColors(
                                textColor = Color.Black,
                                backgroundColor = Color.White,
                                cursorColor = Color.Black,
                                focusedIndicatorColor = Color.Black,
                                unfocusedIndicatorColor = Color.Black,
                                placeholderColor = colorResource(id = R.color.placeholder)
                            )
                        )
                    }
                }
                // SEND BUTTON
                Button(
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp, top = 30.dp)
                        .align(Alignment.End),
                    onClick = {
                        model.sendContactRequest(contactRequestMessage)
                    },
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color.Black
                    ),
                    enabled = !contactRequestMessage.isBlank(),
                    content = {
                        Text(text = "Send", color = Color.White)
                    }
                )
            }
        }
    )

    // Only Loading and Success produce a dialog here. Any other state, including Error, leaves the
    // form visible, and errors are reported by the effect below.
    if (contactState is Resource.Loading) {
        // LoadingDialog is shown for as long as the state stays Loading.
        LoadingDialog()
    } else if (contactState is Resource.Success) {
        // Both dismissing the dialog and pressing OK pop the back stack, so a successful send
        // always leaves this screen.
        AlertDialog(
            onDismissRequest = {
                navController.popBackStack()
            },
            confirmButton = {
                TextButton(
                    onClick = {
                        navController.popBackStack()
                    },
                    colors = ButtonDefaults.textButtonColors(
                        contentColor = Color.Black
                    ),
                    content = {
                        Text(text = "OK")
                    }
                )
            },
            title = {
                Text(text = stringResource(id = R.string.contact_title))
            },
            text = {
                Text(text = stringResource(id = R.string.contact_sending_success))
            }
        )
    }

    // Keying the effect on contactState means the snackbar fires once for each new state value
    // rather than on every recomposition.
    LaunchedEffect(contactState) {
        if (contactState is Resource.Error) {
            // The snackbar text is a fixed resource string. It does not include any detail carried
            // by the Error value.
            showSnackBar(context.getString(R.string.contact_sending_failed))
        }
    }

}
