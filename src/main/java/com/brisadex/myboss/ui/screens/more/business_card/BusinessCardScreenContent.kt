/*
 * Shows the business card screen once the loaded state holds data, stacking the card section above
 * the actions section. Each section gets the same response, and the caller's callbacks and view
 * model are passed straight through.
 */
package com.brisadex.myboss.ui.screens.more.business_card

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.brisadex.myboss.models.BusinessCardResponse
import com.brisadex.myboss.utils.BottomSheetData
import com.brisadex.myboss.utils.Resource

@Composable
fun AnimatedVisibilityScope.BusinessCardScreenContent(
    businessCardState: State<Resource<BusinessCardResponse>>,
    navController: NavController,
    viewModel: BusinessCardViewModel,
    openPopOver: (BottomSheetData) -> Unit
) {
    // When data is null, for example before loading or after a failed load, the screen renders
    // nothing at all.
    businessCardState.value.data?.let { data ->
        Column {
            BusinessCardSection(data, navController, viewModel)
            ActionsSection(data, openPopOver, navController)
        }
    }
}
