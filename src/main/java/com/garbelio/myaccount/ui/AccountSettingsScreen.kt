/*
 * Builds the account settings screen: a route sets up the toolbar and biometrics, then a column of
 * switches for biometrics, notifications and, only when the system font is enlarged, font scaling,
 * followed by a sign-out row. Values come from view model StateFlows collected as Compose state,
 * and every switch or row change goes back to the view model rather than changing local state. Two
 * local booleans each open one of two alert dialogs, whose title, body and confirm label resource
 * ids come from view model flows. Confirming ends in either restarting the activity or signing
 * out, and cancelling the font dialog reverts the font switch.
 */
package com.garbelio.myaccount.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import com.garbelio.biometrics.IBiometricsAuthenticator
import com.garbelio.domain.model.toolbar.ToolbarStartIcon
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.domain.utils.OnLifecycleEvent
import com.garbelio.fuse.commonui.AccountSettingsHeader
import com.garbelio.fuse.commonui.AccountSettingItem
import com.garbelio.fuse.components.FuseButton
import com.garbelio.fuse.components.FuseErrorAlertDialog
import com.garbelio.fuse.theme.colorVeryDE007B
import com.garbelio.fuse.theme.colorVeryF96EBBCopy
import com.garbelio.fuse.theme.white
import com.garbelio.fuse.theme.colorD3D3D3Alias
import com.garbelio.fuse.utils.ButtonConfig
import com.garbelio.myaccount.R
import com.garbelio.myaccount.viewmodel.AccountSettingsViewModel
import com.garbelio.platform.utils.navigation.singlePopBackStack

@Composable
fun AccountSettingsRoute(biometrics: IBiometricsAuthenticator) {
    // Hilt scopes the view model to the current navigation back stack entry, so the route and
    // screen share one instance.
    val model = hiltViewModel<AccountSettingsViewModel>()
    val accountSettingsTitle = stringResource(R.string.account_settings_title)
    // The constant key makes the toolbar setup run once when the route enters composition, not on
    // each recomposition; the back action pops the view model's nav controller if one is set.
    LaunchedEffect(key1 = true) {
        model.setToolbarState(
            ToolbarState(
                title = accountSettingsTitle,
                startIcon = ToolbarStartIcon.BACK_ARROW,
                startActionCallBack = { model.navController?.singlePopBackStack() }
            )
        )
    }
    // Runs on every composition of the route, outside any effect, before the screen is drawn.
    model.registerBiometrics(biometrics)
    AccountSettingsScreen(viewModel = model)
}

@Composable
fun AccountSettingsScreen(viewModel: AccountSettingsViewModel) {
    // collectAsState with no initial value needs StateFlows, and each read of .value below
    // subscribes the screen to recompose when that flow emits.
    val isOptedIn = viewModel.biometricsOptedInFlow.collectAsState()
    val fontScaleState = viewModel.fontScaleFlow.collectAsState()
    val isNotificationsOptedIn = viewModel.notificationsEnabledFlow.collectAsState()
    val confirmDialogTexts = viewModel.signOutMessageFlow.collectAsState()
    val deleteDialogTexts = viewModel.fontScaleMessageFlow.collectAsState()
    // remember keeps these dialog flags across recompositions; they are lost if the screen leaves
    // composition.
    val showErrorDialog = remember {
        mutableStateOf(false)
    }

    val showSignOutDialog = remember {
        mutableStateOf(false)
    }

    val context = LocalContext.current
    // Null when resources are missing, otherwise true only above 1.0: a font scale of 1.15 gives
    // true and shows the accessibility section, while 1.0 gives false and hides it.
    val fontScaleEnabled =
        context.resources?.configuration?.fontScale?.let {
            it > 1.0
        }

    // Gives the view model a callback that opens the dialog driven by showErrorDialog; when it
    // runs is up to the view model.
    viewModel.setPendingAction {
        showErrorDialog.value = true
    }

    // Sends the tracking call on each ON_RESUME, so returning to the screen from another screen or
    // from the background tracks again; other events are ignored.
    OnLifecycleEvent { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                viewModel.trackLoginSecurityNavigation()
            }
            else -> {}
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.fillMaxSize().background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            AccountSettingsHeader(stringResource(id = R.string.account_settings_security_header))
            AccountSettingItem(
                text = stringResource(id = R.string.account_settings_biometrics),
                action = {
                    Switch(
                        checked = isOptedIn.value,
                        onCheckedChange = {
                            viewModel.toggleBiometrics(it)
                        },
                        colors = SwitchDefaults.colors(
                            checkedThumbColor = colorVeryDE007B,
                            checkedTrackColor = colorVeryF96EBBCopy,
                            uncheckedThumbColor = white,
                            uncheckedTrackColor = colorD3D3D3Alias
                        )
                    )
                }
            ) {
                // Tapping the row flips the current value, so a row tap and a switch tap have the
                // same effect.
                toggleFirstSetting(viewModel, isOptedIn)
            }

            AccountSettingItem(
                text = stringResource(id = R.string.account_settings_notifications),
                action = {
                    Switch(
                        checked = isNotificationsOptedIn.value,
                        onCheckedChange = {
                            viewModel.setNotificationsOptIn(it)
                        },
                        colors = SwitchDefaults.colors(
                            checkedThumbColor = colorVeryDE007B,
                            checkedTrackColor = colorVeryF96EBBCopy,
                            uncheckedThumbColor = white,
                            uncheckedTrackColor = colorD3D3D3Alias
                        )
                    )
                }
            ) {
                toggleSecondSetting(viewModel, isNotificationsOptedIn)
            }
            // Compared with true because fontScaleEnabled is a nullable Boolean; null hides the
            // section like false.
            if (fontScaleEnabled == true) {
                AccountSettingsHeader(stringResource(id = R.string.account_settings_accessibility_header))
                // Changing this switch stores the new value at once, then opens the dialog driven
                // by showSignOutDialog so the user can confirm or revert it.
                AccountSettingItem(
                    text = stringResource(id = R.string.account_settings_font_size),
                    action = {
                        Switch(
                            checked = fontScaleState.value,
                            onCheckedChange = {
                                viewModel.setFontScaleState(it)
                                showErrorDialog(showSignOutDialog)
                            },
                            colors = SwitchDefaults.colors(
                                checkedThumbColor = colorVeryDE007B,
                                checkedTrackColor = colorVeryF96EBBCopy,
                                uncheckedThumbColor = white,
                                uncheckedTrackColor = colorD3D3D3Alias
                            )
                        )
                    }
                ) {
                    // Row taps are ignored here, so only the switch changes font scaling.
                    doNothing()
                }
            }
            AccountSettingsHeader(stringResource(id = R.string.account_settings_account_header))
            AccountSettingItem(
                text = stringResource(id = R.string.account_settings_sign_out),
                action = {}
            ) {
                // This row has no action widget; a tap only opens the dialog whose confirm button
                // may sign the user out.
                showErrorDialog(showErrorDialog)
            }
        }
        // Triple holds title, body and confirm button label resource ids, read again on every
        // recomposition.
        val signOutTexts = getConfirmDialogTexts(confirmDialogTexts)
        // Confirm passes the other dialog's flag to onConfirmClicked, so the outcome depends on
        // whether the font dialog is open; cancel uses the platform cancel label.
        FuseErrorAlertDialog(
            openDialogState = showErrorDialog,
            alertTitleRes = signOutTexts.first,
            alertBodyRes = signOutTexts.second,
            dismissButtonConfig = ButtonConfig(
                labelId = android.R.string.cancel,
                buttonType = FuseButton.ALERT_DIALOG_BUTTON
            ),
            confirmButtonConfig = ButtonConfig(
                labelId = signOutTexts.third,
                action = {
                    onConfirmClicked(showSignOutDialog, viewModel)
                },
                buttonType = FuseButton.ALERT_DIALOG_BUTTON
            )
        )

        // Confirm closes this dialog and restarts the activity so the new font setting takes
        // effect.
        val deleteAccountTexts = getDeleteDialogTexts(deleteDialogTexts)
        // Cancelling or dismissing this dialog reverts the font scale switch
        FuseErrorAlertDialog(
            openDialogState = showSignOutDialog,
            alertTitleRes = deleteAccountTexts.first,
            alertBodyRes = deleteAccountTexts.second,
            dismissButtonConfig = ButtonConfig(
                labelId = android.R.string.cancel,
                buttonType = FuseButton.ALERT_DIALOG_BUTTON,
                action = {
                    toggleThirdSetting(viewModel, fontScaleState)
                }
            ),
            confirmButtonConfig = ButtonConfig(
                labelId = deleteAccountTexts.third,
                action = {
                    dismissAndConfirm(showSignOutDialog, viewModel)
                },
                buttonType = FuseButton.ALERT_DIALOG_BUTTON
            )
        )
    }
}

/**
 * Returns the current value; because it is called during composition, the read still subscribes
 * the screen to later emissions.
 */
private fun getConfirmDialogTexts(textState: State<Triple<Int, Int, Int>>): Triple<Int, Int, Int> = textState.value

private fun getDeleteDialogTexts(textState: State<Triple<Int, Int, Int>>): Triple<Int, Int, Int> = textState.value

/**
 * Inverts the collected value: if biometrics shows true, false is sent to the view model.
 */
private fun toggleFirstSetting(model: AccountSettingsViewModel, state: State<Boolean>) {
    model.toggleBiometrics(state.value.not())
}

private fun toggleSecondSetting(model: AccountSettingsViewModel, state: State<Boolean>) {
    model.setNotificationsOptIn(state.value.not())
}

private fun doNothing() {
    Unit
}

/**
 * Shared opener for both dialogs: whichever flag is passed decides which FuseErrorAlertDialog
 * appears.
 */
private fun showErrorDialog(openDialogState: MutableState<Boolean>) {
    openDialogState.value = true
}

// A pending font scale change restarts the activity, otherwise the user is signed out
private fun onConfirmClicked(openDialogState: MutableState<Boolean>, model: AccountSettingsViewModel) {
    if (openDialogState.value) {
        model.restartActivity()
    } else {
        model.signOutUser()
    }
}

/**
 * Reverts by inverting the collected value: after the switch is turned on the state reads true, so
 * cancel sends false; this relies on the flow having emitted the change first.
 */
private fun toggleThirdSetting(model: AccountSettingsViewModel, state: State<Boolean>) {
    model.setFontScaleState(state.value.not())
}

private fun dismissAndConfirm(showErrorDialog: MutableState<Boolean>, model: AccountSettingsViewModel) {
    // The flag is cleared before the restart so the dialog is closed when the activity restarts.
    showErrorDialog.value = false
    model.restartActivity()
}
