/*
 * Renders an inbox list where each message can be swiped away and is then removed. InboxScreen
 * turns the view models' flows into Compose state and hands them to the top bar and list-content
 * builders. It asks the model to load the inbox once, passing the login state it has at first
 * composition. InboxItem hides a swiped item with a fade, then calls its removal callback after a
 * fixed delay. DismissBackground paints the swipe background.
 */
package com.brisadex.myboss.ui.screens.inbox

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.DismissDirection
import androidx.compose.material3.DismissState
import androidx.compose.material3.DismissValue
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SwipeToDismiss
import androidx.compose.material3.rememberDismissState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.brisadex.myboss.MainActivityViewModel
import com.brisadex.myboss.models.InboxMessage
import com.brisadex.myboss.ui.shared.TopBar
import kotlinx.coroutines.delay

@Composable
fun InboxScreen(
    navController: NavController,
    tag: String,
    mainActivityViewModel: MainActivityViewModel,
    model: InboxViewModel = hiltViewModel()
) {
    // collectAsState recomposes this screen whenever a flow emits; the State objects themselves
    // are passed on, so the builders read current values.
    val config = model.config.collectAsState()
    val isLoggedIn = mainActivityViewModel.isLoggedIn().collectAsState()
    val inbox = model.inboxMessages.collectAsState()

    Scaffold(
        modifier = Modifier.statusBarsPadding(),
        topBar = {
            TopBar(config.value, navController, InboxTopBarContent(inbox, model, isLoggedIn))
        },
        content = { paddingValues ->
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
                content = InboxLazyColumnContent(inbox, navController, tag, model, isLoggedIn)
            )
        }
    )

    // The constant key runs this effect only once, when the screen enters composition; a later
    // login change does not trigger another load from here.
    LaunchedEffect(true) {
        model.loadInbox(isLoggedIn.value)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun InboxItem(
    message: InboxMessage,
    controller: NavController,
    tag: String,
    index: Int,
    onRemove: () -> Unit
) {
    // Visibility flag for this item: it starts true and becomes false once a dismiss is confirmed,
    // which starts the exit fade and the removal effect below.
    val states = remember { mutableStateOf(true)}
    // Any move to a dismissed value is accepted (returns true), while a return to Default returns
    // false.
    val dismissState = rememberDismissState(
        confirmValueChange = {
            if (it == DismissValue.DismissedToStart || it == DismissValue.DismissedToEnd) {
                states.value = false
            }
            it != DismissValue.Default
        },
        positionalThreshold = { inboxItemDismissThreshold })

    AnimatedVisibility(
        visible = states.value,
        exit = fadeOut(animationSpec = spring()),
    ){
        // Only StartToEnd is listed, so only that swipe direction can dismiss the item.
        SwipeToDismiss(
            state = dismissState,
            modifier = Modifier,
            background = { DismissBackground(dismissState) },
            dismissContent = { inboxItemContent(message, controller, tag, index) },
            directions = setOf(DismissDirection.StartToEnd)
        )
    }

    // Remove the item once the fade-out animation has had time to finish
    LaunchedEffect(states.value) {
        if(!states.value){
            // LaunchedEffect cancels this coroutine if the item leaves composition before 800 ms
            // pass, and onRemove is then not called.
            delay(800)
            onRemove()
        }
    }
}

@ExperimentalMaterial3Api
@Composable
fun DismissBackground(dismissState: DismissState){
    // The direction is null when no swipe is in progress, so the else branch keeps the background
    // transparent.
    val direction = dismissState.dismissDirection

    val color = when (direction) {
        DismissDirection.StartToEnd -> Color(0xFFFF1744)
        else -> Color.Transparent
    }

    Row(
        modifier = Modifier
            .fillMaxSize()
            .background(color)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ){
        // The delete icon shows only while swiping in the dismissable direction, matching the red
        // background.
        if(direction == DismissDirection.StartToEnd) {
            Icon(
                imageVector = Icons.Default.Delete,
                contentDescription = "delete"
            )
        }
    }
}
