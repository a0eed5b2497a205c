/*
 * Invoked as a plain function, it navigates from the article to the gallery screen for the
 * requested item, then records in the view model that the initial scroll is done.
 */
package com.brisadex.myboss.ui.screens.article

import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.brisadex.myboss.utils.Screen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class ArticleScreenInitialScroll(
    private val initialGalleryItemId: String?,
    private val coroutineScope: CoroutineScope,
    private val initializedScroll: State<Boolean>,
    private val navController: NavController,
    private val id: String,
    private val tag: String,
    private val initialCommentId: String?,
    private val articleViewModel: ArticleViewModel
) : () -> Unit {
    override fun invoke() = launchInitialGalleryIfNeeded()

    private fun launchInitialGalleryIfNeeded() {
        // Nothing is launched unless a gallery item id was given and the shared flag is still
        // false.
        if (initialGalleryItemId != null && !initializedScroll.value) {
            coroutineScope.launch {
                // The pause runs in the coroutine, so cancelling the scope first skips navigation
                // entirely.
                delay(800)
                navController.navigate(
                    Screen.GalleryScreen.withId(
                        id,
                        tag,
                        initialGalleryItemId,
                        initialCommentId
                    )
                )
                articleViewModel.initializedScroll()
            }
        }
    }
}
