/*
 * Composable check-icon button for a top bar row; tapping it runs BusinessCardSaveValidator with
 * the given view model, card state and error state, so the save happens only when the social URLs
 * parse.
 */
package com.brisadex.myboss.ui.screens.more.business_card.edit

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brisadex.myboss.models.BusinessCardResponse
import com.brisadex.myboss.utils.Resource

class BusinessCardTopBarAction(
    private val viewModel: BusinessCardEditViewModel,
    private val businessCardState: State<Resource<BusinessCardResponse>>,
    private val showUrlError: MutableState<String?>,
) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        // A new validator is built on each recomposition, and it reads businessCardState at click
        // time, so the latest field values are checked.
        IconButton(
            onClick = BusinessCardSaveValidator(viewModel, businessCardState, showUrlError),
            modifier = Modifier.size(34.dp),
        ) {
            Icon(Icons.Default.Check, contentDescription = null)
        }
    }
}
