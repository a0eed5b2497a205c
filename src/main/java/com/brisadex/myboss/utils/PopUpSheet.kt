/*
 * Picks the bottom-sheet content for a BottomSheetData variant. Login, language change, menu-plan
 * gallery, QR and GIF confirmation variants each show their screen, while null or any other
 * variant shows nothing.
 */
package com.brisadex.myboss.utils

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.brisadex.myboss.MainActivityViewModel
import com.brisadex.myboss.ui.screens.login.LoginScreen
import com.brisadex.myboss.ui.screens.more.business_card.QRBottomSheet
import com.brisadex.myboss.ui.screens.more.menuplan.MenuPlanGalleryBottomSheet
import com.brisadex.myboss.ui.shared.GIFConfirmationScreen
import com.brisadex.myboss.ui.shared.LanguageChangeBottomSheet

@Composable
fun PopUpSheet(
    data: BottomSheetData?,
    navController: NavController,
    mainActivityViewModel: MainActivityViewModel,
    closePopOver: () -> Unit,
    showSnackBar: (String) -> Unit
) {
    // Only the login screen gets the view model, nav controller and snackbar callback.
    // QRBottomSheet is the only branch that is not passed closePopOver.
    if (data is BottomSheetData.LoginScreenData) {
        LoginScreen(mainActivityViewModel, navController, closePopOver, showSnackBar)
    } else if (data is BottomSheetData.LanguageChangeData) {
        LanguageChangeBottomSheet(data, closePopOver)
    } else if (data is BottomSheetData.MenuPlanGallery) {
        MenuPlanGalleryBottomSheet(data, closePopOver)
    } else if (data is BottomSheetData.QRScreenData) {
        QRBottomSheet(data)
    } else if (data is BottomSheetData.GIFConfirmationScreen) {
        GIFConfirmationScreen(data, closePopOver)
    }
}
