package com.brisadex.myboss

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.util.Consumer
import androidx.navigation.compose.rememberNavController
import com.brisadex.myboss.ui.NavigationGraph
import com.brisadex.myboss.ui.shared.BottomNavigation
import com.brisadex.myboss.ui.theme.MyBrisaDexTheme
import com.brisadex.myboss.utils.BottomSheetData
import com.brisadex.myboss.utils.MessagingService
import com.brisadex.myboss.utils.PopUpSheet
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The app's one activity: the pop-over sheet over a scaffold with the bottom bar, the snackbar and
 * the navigation graph. With no Hilt Gradle plugin it names its hand-written base Hilt_MainActivity.
 */
@AndroidEntryPoint(androidx.activity.ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {

    private val mainActivityViewModel: MainActivityViewModel by viewModels()

    @OptIn(ExperimentalMaterialApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MyBrisaDexTheme {
                val navController = rememberNavController()
                val scope = rememberCoroutineScope()
                val popOverState = rememberModalBottomSheetState(
                    initialValue = ModalBottomSheetValue.Hidden,
                    skipHalfExpanded = true,
                )
                var popOverData by remember { mutableStateOf<BottomSheetData?>(null) }
                val snackbarHostState = remember { SnackbarHostState() }
                val configLoaded by mainActivityViewModel.isConfigLoaded().collectAsState()

                val openPopOver: (BottomSheetData?) -> Unit = { data ->
                    popOverData = data
                    scope.launch { popOverState.show() }
                }
                val closePopOver: () -> Unit = { scope.launch { popOverState.hide() } }
                val showSnackBar: (String) -> Unit = { message ->
                    scope.launch { snackbarHostState.showSnackbar(message) }
                }

                ModalBottomSheetLayout(
                    sheetState = popOverState,
                    sheetGesturesEnabled = popOverData?.gesturesEnabled ?: true,
                    sheetContent = {
                        // The sheet stays composed while hidden: each opening's data starts its content afresh.
                        key(popOverData) { PopUpSheet(popOverData, navController, mainActivityViewModel, closePopOver, showSnackBar) }
                        // The sheet needs content of some height even while it shows nothing.
                        Spacer(Modifier.height(1.dp))
                    },
                ) {
                    Scaffold(
                        scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState),
                        bottomBar = { if (configLoaded) BottomNavigation(navController, mainActivityViewModel) },
                    ) { padding ->
                        Box(Modifier.padding(padding)) {
                            if (configLoaded) {
                                NavigationGraph(
                                    navController,
                                    openPopOver,
                                    closePopOver,
                                    popOverState,
                                    mainActivityViewModel,
                                    showSnackBar,
                                )
                                // Links reach the graph through the activity's intents: the
                                // NavController reads a start intent's link itself, a start from
                                // a push the system showed carries its data as extras, and a
                                // singleTask activity gets each later link as a new intent.
                                LaunchedEffect(navController) {
                                    if (savedInstanceState == null) pushLink(intent)?.let { navController.handleDeepLink(it) }
                                }
                                DisposableEffect(navController) {
                                    val listener = Consumer<Intent> { navController.handleDeepLink(pushLink(it) ?: it) }
                                    addOnNewIntentListener(listener)
                                    onDispose { removeOnNewIntentListener(listener) }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /** The link for the push data that a launch intent carries as extras, or null without any. */
    private fun pushLink(intent: Intent): Intent? {
        val extras = intent.extras ?: return null
        val link = MessagingService.link(listOf("type", "article_id", "comment_id").associateWith { extras.getString(it) })
        return link?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)) }
    }
}
