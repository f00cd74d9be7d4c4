/*
 * Entry point for the help answer screen. It gets a Hilt view model and hands it the consent use
 * case and the biometrics authenticator. It sets a back-arrow toolbar once, then shows the view
 * model's web view centred in a white Scaffold with empty bars.
 */
package com.garbelio.help.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.garbelio.biometrics.IBiometricsAuthenticator
import com.garbelio.consent.usecase.IRequestUserConsentUseCase
import com.garbelio.domain.model.toolbar.ToolbarEndIcon
import com.garbelio.domain.model.toolbar.ToolbarStartIcon
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.fuse.theme.white
import com.garbelio.help.R
import com.garbelio.help.viewmodel.HelpAnswerViewModel
import com.garbelio.webview.ui.TVGWebView

@Composable
fun HelpAnswerRoute(
    biometrics: IBiometricsAuthenticator,
    requestUserConsentUseCase: IRequestUserConsentUseCase
) {
    val viewModel = hiltViewModel<HelpAnswerViewModel>()

    // Both are assigned on every recomposition, so the view model holds the instances from the
    // latest call.
    viewModel.requestConsentUseCase = requestUserConsentUseCase
    viewModel.setBiometricsAuthenticator(biometrics)

    // The title is resolved here because stringResource is composable and cannot be called inside
    // the LaunchedEffect coroutine.
    val title = stringResource(R.string.help_answer_title)
    // Sets up the toolbar once when the screen enters composition
    LaunchedEffect(true) {
        // The key true never changes, so a later title change does not rerun this block; the back
        // arrow calls navigateBack on the view model.
        viewModel.setToolbarState(
            ToolbarState(
                endIcon = ToolbarEndIcon.NONE,
                title = title,
                startIcon = ToolbarStartIcon.BACK_ARROW,
                startActionCallBack = { viewModel.navigateBack() }
            )
        )
    }

    // All slots are empty, so innerPadding reflects only the default content window insets.
    Scaffold(
        modifier = Modifier,
        topBar = {},
        bottomBar = {},
        snackbarHost = {},
        floatingActionButton = {},
        floatingActionButtonPosition = FabPosition.End,
        containerColor = white,
        contentColor = contentColorFor(white),
        contentWindowInsets = ScaffoldDefaults.contentWindowInsets
    ) { innerPadding ->
        Box(
            modifier = Modifier.padding(innerPadding),
            contentAlignment = Alignment.Center
        ) {
            TVGWebView(viewModel, false)
        }
    }
}
