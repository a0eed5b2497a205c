/*
 * Draws a login form that scrolls above a fixed footer link, and shows a dialog whenever the view
 * model exposes alert data. The composable holds no state of its own. It reads the alert and
 * terms-accepted flows from LoginViewModel and passes each user action back to it. The login call
 * receives the current activity and the shared MainActivityViewModel. Its boolean callback then
 * either returns to home and closes the pop-over, or reports failure through the caller's
 * snackbar.
 */
package com.brisadex.myboss.ui.screens.login

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.brisadex.myboss.MainActivityViewModel
import com.brisadex.myboss.R
import com.brisadex.myboss.utils.Screen
import com.brisadex.myboss.utils.getActivity
import com.brisadex.myboss.utils.openUrlInBrowser

/**
 * Callers supply navigation, the pop-over close action and a snackbar sink. The view model
 * defaults to a Hilt-provided instance, and a caller can replace it by passing one explicitly.
 */
@Composable
fun LoginScreen(
    mainActivityViewModel: MainActivityViewModel,
    navController: NavController,
    closePopOver: () -> Unit,
    showSnackBar: (message: String) -> Unit,
    model: LoginViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // Collecting the flow makes the screen recompose when showAlert changes. A null value means
    // the dialog at the end is not drawn.
    val state = model.showAlert.collectAsState()
    // The outer column divides the height. weight(1f) gives the scrolling column all the space the
    // footer text leaves, so the footer stays pinned at the bottom while the form scrolls.
    Column {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .background(colorResource(R.color.fine_bright))
        ) {
            // The background is applied before the padding, so the black band keeps its full width
            // and 280 dp height. The 50 dp padding only insets the image inside it.
            Image(
                painter = painterResource(id = R.drawable.ic_myhugoboss_logo),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(280.dp)
                    .background(color = Color.Black)
                    .padding(50.dp)
            )
            Column(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp)
            ) {
                Text(
                    text = stringResource(R.string.login_description),
                    color = colorResource(R.color.grey)
                )

                Spacer(modifier = Modifier.height(16.dp))

                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The switch is fully controlled. It shows the flow's current value and
                    // changes only when setAcceptedTermsAndConditions updates that flow, so the UI
                    // never keeps a separate copy.
                    Switch(
                        checked = model.acceptedTermsAndConditions.collectAsState().value,
                        onCheckedChange = { model.setAcceptedTermsAndConditions(it) },
                        colors = SwitchDefaults.colors(
                            checkedThumbColor = Color.White,
                            checkedTrackColor = colorResource(R.color.gold),
                            checkedTrackAlpha = 1f,
                            uncheckedThumbColor = Color.White,
                            uncheckedTrackColor = Color.Black,
                            uncheckedTrackAlpha = 1f,
                        ),
                    )

                    Spacer(modifier = Modifier.width(16.dp))

                    Column {
                        Row(
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Kotlin's uppercase() converts with the invariant locale rather than
                            // the device locale. Only this label is clickable, not the connecting
                            // text after it.
                            Text(
                                text = stringResource(R.string.login_terms_of_use).uppercase(),
                                modifier = Modifier
                                    .clickable {
                                        // Hands the terms document to the browser through the
                                        // context extension.
                                        context.openUrlInBrowser("https://docs.example/Documents/terms_of_use.pdf")
                                    },

                                color = colorResource(R.color.gold),
                                fontWeight = FontWeight.ExtraBold,
                                textDecoration = TextDecoration.Underline
                            )
                            Spacer(modifier = Modifier.width(4.dp))
                            Text(text = stringResource(R.string.login_accepted_and))
                        }

                        Row(
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = stringResource(R.string.login_privacy_statement).uppercase(),
                                modifier = Modifier
                                    .clickable {
                                        // Opens the privacy document the same way the terms link
                                        // does.
                                        context.openUrlInBrowser("https://docs.example/Documents/privacy_statement.pdf")
                                    },

                                color = colorResource(R.color.gold),
                                fontWeight = FontWeight.ExtraBold,
                                textDecoration = TextDecoration.Underline
                            )
                            Spacer(modifier = Modifier.width(4.dp))
                            Text(text = stringResource(R.string.login_read))
                        }
                    }
                }

                Spacer(modifier = Modifier.height(24.dp))

                // The activity is resolved from the composition context at click time. The view
                // model reports the outcome through the trailing lambda.
                Button(
                    onClick = {
                        val activity = context.getActivity()
                        model.login(
                            activity = activity,
                            mainActivityViewModel = mainActivityViewModel
                        ) { success ->
                            if (success) {
                                // With inclusive set to false, every destination above the home
                                // route is removed and home itself is kept. If home is not on the
                                // back stack, nothing is popped.
                                navController.popBackStack(Screen.HomeScreen.route, false)
                                // Runs only after a successful login, once navigation has been
                                // requested.
                                closePopOver()
                            } else {
                                // The callback runs outside composition, where stringResource
                                // cannot be called, so the message is resolved through the
                                // context.
                                showSnackBar(context.getString(R.string.login_failed_message))
                            }
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    shape = RectangleShape,
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = colorResource(R.color.gold)
                    )
                ) {
                    LoginButtonLabel()
                }

                Spacer(modifier = Modifier.height(8.dp))

                // Small print shown under the login button as a bold heading followed by a regular
                // description.
                Text(
                    text = stringResource(R.string.login_us_and_canada),
                    color = Color.Black,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = stringResource(R.string.login_us_and_canada_description),
                    color = Color.Black,
                    fontSize = 12.sp)
            }
        }

        // This text sits outside the scrolling column, so it stays visible. Because clickable
        // comes before padding, the whole padded strip is the tap target, not just the glyphs.
        Text(
            text = stringResource(R.string.login_cant_access_your_account),
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Black)
                .clickable { model.cantAccessAccountButtonClicked() }
                .padding(16.dp),
            color = Color.White
        )
    }

    // The dialog is emitted after the column, so it overlays the form. It stays as long as
    // showAlert holds a value. Both dismissing outside the dialog and the confirm button route to
    // closeAlert.
    state.value?.let { alertData ->
        AlertDialog(
            onDismissRequest = { model.closeAlert() },
            confirmButton = {
                TextButton(onClick = { model.closeAlert() }) {
                    AlertPositiveButtonLabel()
                }
            },
            title = {
                Text(text = stringResource(alertData.titleRes), color = Color.White)
            },
            text = {
                Text(text = stringResource(alertData.messageRes), color = Color.White)
            },
            backgroundColor = colorResource(R.color.grey)
        )
    }
}
