/*
 * Shows the wishlist items in a web view inside a scaffold that has a snackbar host, followed by
 * the added-to-basket sheet. The route gets the Hilt view model, gives it the biometrics, consent
 * and permission dependencies, and then passes it to the screen. The screen reads the view model's
 * loading flow and hands it the snackbar host state. On first composition it sets the toolbar,
 * whose back arrow calls onBackRequested(false), and the status bar colour.
 */
package com.garbelio.save.wishlist.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.garbelio.biometrics.IBiometricsAuthenticator
import com.garbelio.consent.usecase.IRequestUserConsentUseCase
import com.garbelio.domain.model.toolbar.ToolbarStartIcon
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.domain.permissions.IPermissionRequestUseCase
import com.garbelio.fuse.theme.white
import com.garbelio.fuse.theme.black000000
import com.garbelio.product.AddedToBasketSheet
import com.garbelio.product.viewmodel.AddedToBasketViewModel
import com.garbelio.save.R
import com.garbelio.save.viewmodel.WishlistItemsViewModel
import com.garbelio.webview.ui.TVGWebView

@Composable
fun WishlistItemScreen(viewModel: WishlistItemsViewModel) {
    val systemUiController = rememberSystemUiController()
    // collectAsState recomposes the screen whenever the loading flow emits, so the web view's
    // loading flag follows the view model.
    val isLoading = viewModel.getLoadingStateFlow().collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    // This runs on every recomposition, but remember means the same SnackbarHostState instance is
    // passed each time.
    viewModel.initSnackBarHostState(snackbarHostState)
    // The title is resolved here because stringResource is composable and can't be called inside
    // the LaunchedEffect coroutine.
    val titleId = stringResource(id = R.string.wishlist_items_title)

    // A constant key makes the effect run once while the screen stays in composition, not on every
    // recomposition.
    LaunchedEffect(true) {
        viewModel.setToolbarState(
            ToolbarState(
                title = titleId,
                startActionCallBack = {
                    viewModel.onBackRequested(false)
                },
                startIcon = ToolbarStartIcon.BACK_ARROW,
            )
        )
        systemUiController.setStatusBarColor(color = black000000)
    }

    val backgroundColor = white
    Scaffold(snackbarHost = { SnackbarHost(snackbarHostState) }, containerColor = backgroundColor) { paddingValues ->
        Box(
            modifier = Modifier.padding(paddingValues),
            contentAlignment = Alignment.Center
        ) {
            TVGWebView(
                viewModel = viewModel,
                loading = isLoading.value,
                padding = 10.dp
            )
        }
    }

    // The basket sheet gets its own Hilt view model, separate from the wishlist one.
    val addedToBasketViewModel: AddedToBasketViewModel = hiltViewModel()
    AddedToBasketSheet(addedToBasketViewModel)
}

@Composable
fun WishlistItemsRoute(
    requestUserConsentUseCase: IRequestUserConsentUseCase,
    biometrics: IBiometricsAuthenticator,
    permissionRequestUseCase: IPermissionRequestUseCase,
) {
    val viewModel: WishlistItemsViewModel = hiltViewModel()
    // These setters run on each recomposition of the route and assign the dependencies before the
    // screen is composed.
    viewModel.setBiometricsAuthenticator(biometrics)
    viewModel.requestConsentUseCase = requestUserConsentUseCase
    viewModel.permissionRequestUseCase = permissionRequestUseCase
    WishlistItemScreen(viewModel = viewModel)
}
