/*
 * Draws the article screen's top bar with the current language code, upper-cased, as a clickable
 * label. Tapping it opens a language change popover, and the chosen language goes to the view
 * model together with this article's id. The top bar also gets the current config and, for all but
 * one article, the nav controller.
 */
package com.brisadex.myboss.ui.screens.article

import androidx.compose.foundation.clickable
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.brisadex.myboss.R
import com.brisadex.myboss.models.Config
import com.brisadex.myboss.ui.shared.TopBar
import com.brisadex.myboss.utils.BottomSheetData

class TopBarContent(
    private val id: String,
    private val navController: NavController,
    private val config: State<Config>,
    private val language: State<String>,
    private val openPopOver: (BottomSheetData) -> Unit,
    private val articleViewModel: ArticleViewModel
) {

    @Composable
    operator fun invoke() {
        TopBar(
            config.value,
            // Article 8124 is shown without back navigation
            if (id == "8124") null else navController
        ) {
            Text(
                language.value.uppercase(),
                modifier = Modifier.clickable {
                    openPopOver(
                        BottomSheetData.LanguageChangeData {
                            // The elvis return leaves the lambda early, so changeLanguage never
                            // runs when the popover reports a null language.
                            articleViewModel.changeLanguage(
                                it ?: return@LanguageChangeData,
                                id
                            )
                        }
                    )
                },
                color = colorResource(R.color.gold),
                fontSize = 16.sp
            )
        }
    }
}
