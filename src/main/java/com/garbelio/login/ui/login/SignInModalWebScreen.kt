/*
 * Shows a sign-in web page in a modal, with a toolbar, and drives both from SignInWebViewModel.
 * The title and toolbar state come from LiveData, and the loading flag comes from a StateFlow. The
 * toolbar's end icon decides what closing does: pop the modal, close all modals, or first ask for
 * confirmation. The dialog's visibility is a remembered state that the toolbar callback sets and
 * FuseErrorAlertDialog reads, and its leave button pops the modal back stack.
 */
package com.garbelio.login.ui.login

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.hilt.navigation.compose.hiltViewModel
import com.garbelio.domain.model.toolbar.ToolbarEndIcon
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.fuse.components.FuseButton
import com.garbelio.fuse.components.FuseErrorAlertDialog
import com.garbelio.fuse.components.FuseToolbar
import com.garbelio.fuse.components.viewmodels.ToolbarViewModel
import com.garbelio.fuse.utils.ButtonConfig
import com.garbelio.login.R
import com.garbelio.login.viewmodel.SignInWebViewModel
import com.garbelio.platform.utils.navigation.singlePopBackStack
import com.garbelio.webview.ui.TVGWebView

@Composable
internal fun SignInModalWebScreen(viewModel: SignInWebViewModel) {
    // The initial empty string gives the toolbar a title before the LiveData first emits.
    val title by viewModel.getTitleData().observeAsState("")
    val isLoading by viewModel.getLoadingStateFlow().collectAsState()
    // This stays null until the LiveData emits, which is why the end icon below falls back to
    // CLOSE.
    val toolbarState by viewModel.getToolbarState().observeAsState()
    val showDialog = remember { mutableStateOf(false) }
    val toolbarEndIcon = toolbarState?.toolbarEndIcon ?: ToolbarEndIcon.CLOSE
    // CLOSE and CANCEL both count as closing icons, so either can trigger the confirmation dialog.
    val isTbEndIconClose = toolbarEndIcon == ToolbarEndIcon.CLOSE || toolbarEndIcon == ToolbarEndIcon.CANCEL
    val isRegistrationPath = viewModel.isRegistrationPath()
    val isCancelPath = viewModel.isCancelPath()

    Scaffold(
        containerColor = Color.White,
        topBar = {
            FuseToolbar(
                toolbarState = ToolbarState(
                    endIcon = toolbarEndIcon,
                    title = title,
                    startActionCallBack = { viewModel.onBackRequested(false) },
                    endActionCallBack = {
                        // Leaving a registration or cancel flow asks for confirmation first
                        if (isTbEndIconClose && (isRegistrationPath || isCancelPath)) {
                            // For example, a CANCEL icon on the registration path opens the dialog
                            // instead of navigating.
                            showDialog.value = true
                        } else if (toolbarEndIcon == ToolbarEndIcon.DONE) {
                            viewModel.closeAllModals()
                        } else {
                            // If there is no modal nav controller, the click does nothing.
                            viewModel.getModalNavController()?.singlePopBackStack()
                        }
                    }
                ),
                toolbarViewModel = hiltViewModel<ToolbarViewModel>()
            )
        }) { innerPadding ->
        Box(modifier = Modifier.padding(innerPadding)) {
            TVGWebView(viewModel = viewModel, loading = isLoading)
        }
        // When both path checks are true, the cancel title is used.
        val errorDialogTitleId = if (isCancelPath) R.string.sign_in_exit_dialog_title_cancel else R.string.sign_in_exit_dialog_title_registration
        val errorDialogMessageId = R.string.sign_in_exit_dialog_message
        // The dismiss button has no action of its own, so only the leave button pops the modal.
        FuseErrorAlertDialog(
            openDialogState = showDialog,
            alertTitleRes = errorDialogTitleId,
            alertBodyRes = errorDialogMessageId,
            dismissButtonConfig = ButtonConfig(
                labelId = R.string.sign_in_exit_dialog_dismiss,
                buttonType = FuseButton.ALERT_DIALOG_BUTTON
            ),
            confirmButtonConfig = ButtonConfig(
                labelId = R.string.sign_in_exit_dialog_leave,
                action = {
                    viewModel.getModalNavController()?.singlePopBackStack()
                },
                buttonType = FuseButton.ALERT_DIALOG_BUTTON
            )
        )
    }
}
