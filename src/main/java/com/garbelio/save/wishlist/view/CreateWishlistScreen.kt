/*
 * Builds the wishlist-creation screen around a web view. The route takes a Hilt view model scoped
 * to the current ViewModelStoreOwner, hands it the biometrics, consent and permission
 * dependencies, and only then composes the screen, so the view model has them before the screen
 * uses it. The screen collects the loading flow and registers a remembered snackbar host with the
 * view model. It sets the toolbar and status bar once, then shows the web view inside a white
 * scaffold.
 */
package com.garbelio.save.wishlist.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.google.accompanist.systemuicontroller.SystemUiController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.garbelio.biometrics.IBiometricsAuthenticator
import com.garbelio.consent.usecase.IRequestUserConsentUseCase
import com.garbelio.domain.model.toolbar.ToolbarStartIcon
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.domain.permissions.IPermissionRequestUseCase
import com.garbelio.fuse.theme.white
import com.garbelio.save.R
import com.garbelio.save.viewmodel.CreateWishlistViewModel
import com.garbelio.webview.ui.TVGWebView

@Composable
fun CreateWishlistRoute(
    requestUserConsentUseCase: IRequestUserConsentUseCase,
    biometrics: IBiometricsAuthenticator,
    permissionRequestUseCase: IPermissionRequestUseCase
) {
    // Null when no owner is provided in the composition, in which case the elvis branch below
    // throws instead of composing anything.
    val localViewModelStoreOwner = LocalViewModelStoreOwner.current
    localViewModelStoreOwner?.let {
        // Scoped to the owner, so recompositions get the same instance back rather than a new one.
        val viewModel : CreateWishlistViewModel = hiltViewModel(it)
        // These setters sit in the composable body, so they run again on every recomposition of
        // the route, not just once.
        viewModel.setBiometricsAuthenticator(biometrics)
        viewModel.requestConsentUseCase = requestUserConsentUseCase
        viewModel.permissionRequestUseCase = permissionRequestUseCase
        CreateWishlistScreen(viewModel)
    }?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
}

@Composable
fun CreateWishlistScreen(viewModel: CreateWishlistViewModel) {
    val systemUiController: SystemUiController = rememberSystemUiController()
    val screenTitle : String = stringResource(id = R.string.firstStringId)
    // Recomposes the screen whenever the view model's loading flow emits, and the new value
    // reaches the web view below.
    val isLoading by viewModel.getLoadingStateFlow().collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    // Called on every recomposition, but always with the same remembered host instance.
    viewModel.initSnackBarHostState(snackbarHostState)
    // A constant key makes this run once when the screen enters the composition, so the title
    // captured here is not refreshed afterwards.
    LaunchedEffect(key1 = true) {
        viewModel.setToolbarState(
            ToolbarState(
                title = screenTitle,
                startIcon = ToolbarStartIcon.BACK_ARROW,
                startActionCallBack = {
                    viewModel.onBackRequested(false)
                }
            )
        )

        systemUiController.setStatusBarColor(
            color = white
        )
    }
    Scaffold(
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = white
    ) { innerPadding ->
        Box(
            Modifier
                .padding(innerPadding),
            contentAlignment = Alignment.Center
        ) {
            // Fixed 10 dp padding is applied inside the scaffold's own inner padding.
            TVGWebView(viewModel = viewModel, loading = isLoading, padding = 10.dp)
        }
    }
}
