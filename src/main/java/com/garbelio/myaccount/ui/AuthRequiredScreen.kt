/*
 * Picks between the sign-in prompt and the account web view. Nothing is composed unless the
 * current back-stack route is account_screen. When the session is not LoggedIn it shows
 * AuthenticationRequiredScreen and stops. Otherwise it hands the platform helpers to
 * MyAccountViewModel, sets the toolbar once, and shows TVGWebView plus a sign-out confirmation
 * dialog whose texts come from the view model.
 */
package com.garbelio.myaccount.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.garbelio.biometrics.IBiometricsAuthenticator
import com.garbelio.consent.usecase.IRequestUserConsentUseCase
import com.garbelio.domain.chooser.IFileChooserResultLauncher
import com.garbelio.domain.model.session.SessionStatus
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.domain.permissions.IPermissionRequestUseCase
import com.garbelio.fuse.components.FuseButton
import com.garbelio.fuse.components.FuseErrorAlertDialog
import com.garbelio.fuse.utils.ButtonConfig
import com.garbelio.login.ui.AuthenticationRequiredScreen
import com.garbelio.myaccount.R
import com.garbelio.myaccount.viewmodel.AuthRequiredViewModel
import com.garbelio.myaccount.viewmodel.MyAccountViewModel
import com.garbelio.webview.ui.TVGWebView

// The Account tab: the My Account web pages once signed in, else the sign-in prompt
@Composable
fun AuthRequiredScreen(
    navController: NavController,
    viewModel: AuthRequiredViewModel,
    myAccountViewModel: MyAccountViewModel,
    biometrics: IBiometricsAuthenticator,
    chooserResultLauncher: IFileChooserResultLauncher,
    permissionRequestUseCase: IPermissionRequestUseCase,
    requestUserConsentUseCase: IRequestUserConsentUseCase,
) {
    val backStackEntry by navController.currentBackStackEntryAsState()
    // Returning before any other state is read keeps the web view and dialog out of composition
    // while any other destination is current.
    if (backStackEntry?.destination?.route != "account_screen") return
    // observeAsState starts at null until the LiveData emits. Null is not LoggedIn, so the sign-in
    // prompt shows until a LoggedIn status arrives.
    val sessionStatus by viewModel.getSessionStatus().observeAsState()
    val title = stringResource(R.string.my_account_title)
    if (sessionStatus !is SessionStatus.LoggedIn) {
        AuthenticationRequiredScreen(viewModel, title)
        return
    }
    // These assignments run on every recomposition of the signed-in branch, before the web view is
    // composed. The view model therefore holds the most recently passed helpers.
    myAccountViewModel.setBiometricsAuthenticator(biometrics)
    myAccountViewModel.requestConsentUseCase = requestUserConsentUseCase
    myAccountViewModel.permissionRequestUseCase = permissionRequestUseCase
    myAccountViewModel.fileChooserResultLauncher = chooserResultLauncher
    val isLoading by myAccountViewModel.getLoadingStateFlow().collectAsState()
    val signOutTexts by myAccountViewModel.messageIdsFlow.collectAsState()
    // remember keeps the flag across recompositions. The same MutableState is handed to the dialog
    // as its open state.
    val showSignOutDialog = remember { mutableStateOf(false) }
    // The page's sign-out link asks before signing out
    myAccountViewModel.setRefreshCallback { showSignOutDialog.value = true }
    // Runs once per entry into composition: it sets the title and calls goBack once when
    // canNavigateBack reports true.
    LaunchedEffect(true) {
        myAccountViewModel.setToolbarState(ToolbarState(title = title))
        if (myAccountViewModel.canNavigateBack()) {
            myAccountViewModel.goBack()
        }
    }
    TVGWebView(viewModel = myAccountViewModel, loading = isLoading)
    // signOutTexts is a triple: the title and body resource ids, then the confirm label. Only the
    // confirm button has an action (signOutUser); cancel uses the system cancel string.
    FuseErrorAlertDialog(
        openDialogState = showSignOutDialog,
        alertTitleRes = signOutTexts.first,
        alertBodyRes = signOutTexts.second,
        dismissButtonConfig = ButtonConfig(
            labelId = android.R.string.cancel,
            buttonType = FuseButton.ALERT_DIALOG_BUTTON
        ),
        confirmButtonConfig = ButtonConfig(
            labelId = signOutTexts.third,
            action = { myAccountViewModel.signOutUser() },
            buttonType = FuseButton.ALERT_DIALOG_BUTTON
        )
    )
}
