/*
 * Composes the app's main scaffold: a toolbar shown only when the view model allows it and a
 * toolbar state exists, the tab nav host, a bottom bar whose items include the basket count, and a
 * snackbar host. The values are read from the screen and main view models as state, so changes
 * recompose the screen. Tab selection, analytics and secure-screen changes are passed to the main
 * view model through the bottom bar's callbacks. A long press opens the debug menu on the modal
 * nav controller, and a sign-in error is handled through the shared snackbar host and error flag.
 */
package com.garbelio.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import com.garbelio.MainViewModel
import com.garbelio.analytics.data.NativeNavigationAnalyticsEvent
import com.garbelio.biometrics.IBiometricsAuthenticator
import com.garbelio.consent.usecase.IRequestUserConsentUseCase
import com.garbelio.domain.chooser.IFileChooserResultLauncher
import com.garbelio.domain.error.IConnectionSettingsUseCase
import com.garbelio.domain.permissions.IPermissionRequestUseCase
import com.garbelio.domain.viewmodel.MainScreenViewModel
import com.garbelio.errors.handler.HandleSignInStatus
import com.garbelio.fuse.components.FuseBottomNavBarComponent
import com.garbelio.fuse.components.FuseToolbar
import com.garbelio.fuse.components.viewmodels.ToolbarViewModel
import com.garbelio.login.viewmodel.SignInViewState
import com.garbelio.navigation.AppNavigation
import com.garbelio.navigation.MainNavHost

/**
 * The root screen under the modal host: the shared toolbar, the tabs' nav host and the bottom bar
 * (Home, Shop, Account, Saved, Basket with its badge), and the sign-in errors reported to the activity.
 */
@Composable
fun MainScreen(
    biometrics: IBiometricsAuthenticator,
    connectionSettingsUseCase: IConnectionSettingsUseCase,
    signInViewState: SignInViewState,
    errorVisibleState: MutableState<Boolean>,
    mainScreenViewModel: MainScreenViewModel,
    mainViewModel: MainViewModel,
    requestUserConsentUseCase: IRequestUserConsentUseCase,
    permissionRequestUseCase: IPermissionRequestUseCase,
    chooserResultLauncher: IFileChooserResultLauncher,
) {
    // Without a main nav controller, nothing is drawn at all, not even the scaffold.
    val navController = mainScreenViewModel.getMainNavController() ?: return
    // A null basket count is shown as 0.
    val basketCount = mainScreenViewModel.basketCount.collectAsState().value ?: 0
    val currentTab = mainViewModel.navigationRepository.currentTab.collectAsState().value
    // observeAsState starts as null, which counts as hidden, so the toolbar stays hidden until the
    // LiveData holds true.
    val showToolbar = mainScreenViewModel.shouldShowToolbar.observeAsState().value == true
    // This can also be null until the LiveData has a value, which likewise keeps the toolbar out.
    val toolbarState = mainScreenViewModel.toolbarState.observeAsState().value
    // Remembered so the same host keeps its queue across recompositions; the sign-in handler below
    // posts to it.
    val snackBarHostState = remember { SnackbarHostState() }

    Scaffold(
        topBar = { if (showToolbar && toolbarState != null) FuseToolbar(toolbarState = toolbarState, toolbarViewModel = hiltViewModel<ToolbarViewModel>()) },
        bottomBar = {
            FuseBottomNavBarComponent(
                navController = navController,
                items = AppNavigation.buildNavigationItems(basketCount),
                currentTab = currentTab,
                analyticsCallback = { mainViewModel.trackEvent(NativeNavigationAnalyticsEvent(it)) },
                secureScreenCallBack = mainViewModel::setSecureScreenState,
                currentTabCallBack = mainViewModel::selectTab,
                onLongPress = { mainScreenViewModel.getModalNavController()?.navigate("debugMenuBottomSheet") },
            )
        },
        snackbarHost = { SnackbarHost(snackBarHostState) },
    ) { padding ->
        Box(Modifier.padding(padding)) {
            // Padded by the scaffold, so tab content does not sit under the toolbar or the bottom
            // bar.
            MainNavHost(
                navController = navController,
                biometrics = biometrics,
                connectionSettingsUseCase = connectionSettingsUseCase,
                requestUserConsentUseCase = requestUserConsentUseCase,
                permissionRequestUseCase = permissionRequestUseCase,
                chooserResultLauncher = chooserResultLauncher,
            )
        }
        // Only the Error state triggers the handler; the smart cast gives access to its status.
        if (signInViewState is SignInViewState.Error) {
            HandleSignInStatus(signInViewState.status, errorVisibleState, snackBarHostState)
        }
    }
}
