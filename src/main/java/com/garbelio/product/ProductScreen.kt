/*
 * Composable product page. A Scaffold with a snackbar host and a white background shows the
 * ProductViewModel's web view, which is passed the current loading state. An added-to-basket sheet
 * is drawn alongside it with its own Hilt view model. On first composition the screen sets the
 * toolbar, with a localised title and a back arrow that calls onBackRequested(false), and paints
 * the status bar white. The loading flow is collected as Compose state, so each emission
 * recomposes the web view.
 */
package com.garbelio.product

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.garbelio.domain.model.toolbar.ToolbarStartIcon
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.fuse.theme.white
import com.garbelio.product.viewmodel.AddedToBasketViewModel
import com.garbelio.product.viewmodel.ProductViewModel
import com.garbelio.webview.ui.TVGWebView

@Composable
fun ProductScreen(viewModel: ProductViewModel) {
    // State
    val isLoadingState = viewModel.getLoadingStateFlow().collectAsState()

    // Create a SnackbarState for this screen
    val snackbarHostState = remember { SnackbarHostState() }

    // UI Properties
    val systemUiController = rememberSystemUiController()

    // Resolved here because stringResource is composable and can't be called inside the
    // LaunchedEffect coroutine.
    val title = stringResource(com.garbelio.product.R.string.secondStringId)

    // The key is a constant, so this runs once when the screen enters composition and does not run
    // again on recomposition.
    LaunchedEffect(true) {
        viewModel.setToolbarState(
            ToolbarState(
                title = title,
                startIcon = ToolbarStartIcon.BACK_ARROW,
                startActionCallBack = { viewModel.onBackRequested(false) }
            )
        )
        systemUiController.setStatusBarColor(
            white,
        )
    }

    Scaffold(
        snackbarHost = {
            SnackbarHost(
                hostState = snackbarHostState
            )
        },
        containerColor = white,
        content = { innerPadding ->
            Box(
                Modifier
                    .padding(innerPadding)
            ) {


                TVGWebView(viewModel = viewModel, loading = isLoadingState.value)
            }
        },

        )

    // Added to Basket Sheet (different ViewModel)
    val groupScope = LocalViewModelStoreOwner.current ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    // Scoped to the current ViewModelStoreOwner, so the sheet's view model lives as long as that
    // owner rather than this composable.
    val addedToBasketViewModel: AddedToBasketViewModel = hiltViewModel(viewModelStoreOwner = groupScope)

    AddedToBasketSheet(viewModel = addedToBasketViewModel)
}
