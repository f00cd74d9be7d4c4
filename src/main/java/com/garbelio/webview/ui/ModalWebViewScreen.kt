/*
 * Builds the modal web screen: a Scaffold whose toolbar, web content and snackbar host are driven
 * by ModalWebViewModel. Title, toolbar state and download status arrive as LiveData and the
 * loading state as a flow; each is turned into Compose state and re-read on every recomposition.
 * One remembered SnackbarHostState is handed both to the view model and to HandleDownloadStatus,
 * which maps each download status other than Empty to a snackbar message.
 */
package com.garbelio.webview.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.garbelio.domain.download.DownloadStatus
import com.garbelio.domain.model.toolbar.ToolbarEndIcon
import com.garbelio.domain.model.toolbar.ToolbarStartIcon
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.fuse.components.FuseToolbar
import com.garbelio.fuse.components.MessageSnackBar
import com.garbelio.fuse.components.viewmodels.ToolbarViewModel
import com.garbelio.web.R
import com.garbelio.webview.model.ToolbarModel
import com.garbelio.webview.viewmodel.ModalWebViewModel

@Composable
fun HandleDownloadStatus(
    downloadStatus: DownloadStatus,
    snackbarHostState: SnackbarHostState,
) {
    // Reassigned on every recomposition, so the flag only reflects the latest status and is true
    // for any status except Empty.
    var showError = remember { mutableStateOf(false) }
    showError.value = downloadStatus != DownloadStatus.Empty

    // Empty and any other unmatched status fall to the else branch and show nothing.
    when (downloadStatus) {
        is DownloadStatus.CanNotDownload -> {
            MessageSnackBar(
                showError,
                snackbarHostState,
                stringResource(R.string.download_not_possible)
            )
        }

        is DownloadStatus.Downloading -> {
            MessageSnackBar(
                showError,
                snackbarHostState,
                stringResource(R.string.download_in_progress)
            )
        }

        is DownloadStatus.Downloaded -> {
            // Only the Downloaded case adds an action label and passes the status's own action as
            // onDismiss.
            MessageSnackBar(
                showSnackBarFlag = showError,
                snackBarHostState = snackbarHostState,
                message = stringResource(R.string.download_complete),
                actionLabel = stringResource(
                    R.string.open_file_action
                ),
                onDismiss = downloadStatus.action
            )
        }

        is DownloadStatus.OpenFileFailed -> {
            MessageSnackBar(showError, snackbarHostState, stringResource(R.string.open_file_failed))
        }

        is DownloadStatus.DownloadFailed -> {
            MessageSnackBar(
                showError,
                snackbarHostState,
                stringResource(R.string.download_failed)
            )
        }

        else -> {}
    }
}

@Composable
fun ModalWebScreen(
    viewModel: ModalWebViewModel
) {
    // The empty-string initial value keeps the title non-null before the first emission, so the
    // String cast in stateToString holds.
    val title = viewModel.getTitleData().observeAsState("")
    // Observed without an initial value, so this is null until the toolbar state first emits.
    val data = viewModel.getToolbarState().observeAsState()
    val loadingStateFlow = viewModel.getLoadingStateFlow()
        .collectAsState()

    val snackBarHostState = remember { SnackbarHostState() }
    // Runs on every recomposition, but remember keeps the same host instance, so the view model
    // always receives one object.
    viewModel.setSnackBarHostState(state = snackBarHostState)

    val message =
        stringResource(R.string.snackbar_message)
    // Resolved here because stringResource needs a composition, then pushed into the view model on
    // each recomposition.
    viewModel.snackBarMessage = message

    // Defaults of CLOSE and NONE are used until the toolbar state becomes non-null.
    var endIcon = ToolbarEndIcon.CLOSE
    var startIcon = ToolbarStartIcon.NONE

    if (data.value != null) {
        endIcon = data.value!!.toolbarEndIcon
        startIcon = data.value!!.toolbarStartIcon
    }
    val downloadStatus = viewModel.getDownloadStatusData().observeAsState()

    Scaffold(
        topBar = {
            val toolbarViewModel = hiltViewModel<ToolbarViewModel>()
            FuseToolbar(
                modifier = Modifier.testTag("modal_toolbar"),
                toolbarViewModel = toolbarViewModel,
                toolbarState = ToolbarState(
                    endIcon = endIcon,
                    title = title.stateToString(),
                    endActionCallBack = { viewModel.onBackRequested(false) },
                    startActionCallBack = {
                        viewModel.dismissKeyboard()
                        viewModel.onBackRequested(true)
                    },
                    startIcon = startIcon,
                )
            )
        },
        containerColor = Color.White,
        snackbarHost = { SnackbarHost(hostState = snackBarHostState) },
        content = {
            Box(
                Modifier.padding(it),
                contentAlignment = Alignment.Center
            ) {
                TVGWebView(viewModel, loadingStateFlow.stateToBoolean(), 10.dp)
                // Nothing is shown while the status is still null before its first emission.
                downloadStatus.stateToDownloadStatus()?.let {
                    HandleDownloadStatus(downloadStatus = it, snackBarHostState)
                }
            }
        })
}

/**
 * Unchecked casts: a value of another type throws ClassCastException at recomposition.
 */
private fun State<*>.stateToString() = this.value as String
private fun State<*>.stateToBoolean() = this.value as Boolean
private fun State<*>.stateToDownloadStatus() = this.value as DownloadStatus?
