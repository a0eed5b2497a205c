/*
 * Draws one of two bars from the same isSearching state, which the caller owns and which is handed
 * both to the search button's action and to the search-mode icon button, so a write to it swaps
 * the whole bar on the next recomposition. The search text flows one way: the view model's value
 * comes in as searchText and is what the field shows, and edits go out through
 * UpdateSearchTextAction. Focus takes two steps: the field carries focusRequester, and the effect
 * that receives the requester runs only after that field has been composed.
 */
package com.brisadex.myboss.ui.screens.news

import android.content.Context
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import com.brisadex.myboss.R
import com.brisadex.myboss.models.ArticlePreview
import com.brisadex.myboss.models.Config
import com.brisadex.myboss.ui.shared.TopBar
import com.brisadex.myboss.utils.BottomSheetData

/**
 * The news top bar. Outside search mode: the login button (only while logged out) and the search
 * button. In search mode: the back button that leaves it, and the search field, focused as soon as
 * it appears. Typing updates the view model's search text; NewsScreen debounces the reload.
 */
@Composable
internal fun NewsTopBarContent(
    context: Context,
    config: Config,
    isSearching: MutableState<Boolean>,
    isLoggedIn: Boolean,
    openPopOver: (BottomSheetData) -> Unit,
    focusRequester: FocusRequester,
    searchText: String?,
    focusManager: FocusManager,
    newsViewModel: NewsViewModel,
    articlePreviews: LazyPagingItems<ArticlePreview>,
) {
    // Reading isSearching.value here subscribes this composable to the state, so any write to it
    // recomposes the bar into the other form.
    if (isSearching.value) {
        // The icon button's action gets a State rather than a String, so when it runs it reads the
        // newest searchText, even if it was created during an earlier composition.
        val searchTextState = rememberUpdatedState(searchText)
        // Fixed at 56 dp, the height of a Material top app bar, so the bar keeps its height when
        // it switches between the two modes.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // SearchIconButtonContent returns a function that the trailing () invokes right here
            // inside the Row; it also gets the paged items and isSearching.
            SearchIconButtonContent(newsViewModel, articlePreviews, isSearching, searchTextState)()
            // A null searchText shows as an empty field. Single-line with the Done IME action,
            // Enter adds no line break and triggers onDone instead.
            TextField(
                value = searchText ?: "",
                onValueChange = UpdateSearchTextAction(newsViewModel),
                modifier = Modifier
                    .weight(1f)
                    .focusRequester(focusRequester),
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = ClearFocusOnDoneAction(focusManager)),
                colors = TextFieldDefaults.textFieldColors(
                    textColor = Color.Black,
                    backgroundColor = Color.Transparent,
                    cursorColor = Color.Black,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent
                )
            )
        }
        // Keyed on a constant, so focus is requested once each time search mode opens.
        LaunchedEffect(Unit, RequestFocusEffect(focusRequester))
    } else {
        // Passing null for the nav controller leaves TopBar without a back arrow, so only the
        // actions below appear.
        TopBar(config, null) {
            // isLoggedIn is a plain Boolean, so the login button appears or vanishes only when the
            // caller recomposes this with a new value.
            if (!isLoggedIn) {
                TextButton(onClick = OpenLoginSheetAction(openPopOver)) {
                    // uppercase() uses the invariant locale, so the label is capitalised the same
                    // way in every device language.
                    Text(
                        text = context.getString(R.string.login_button).uppercase(),
                        color = colorResource(R.color.gold),
                        fontWeight = FontWeight.Bold
                    )
                }
            }
            // Handing the shared isSearching state to the action is what lets a tap move this
            // composable into the branch above.
            IconButton(onClick = SetSearchingTrueAction(isSearching)) {
                Icon(Icons.Default.Search, contentDescription = null)
            }
        }
    }
}
