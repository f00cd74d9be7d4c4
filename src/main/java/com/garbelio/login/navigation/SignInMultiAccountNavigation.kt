/*
 * Multi-account sign-in destination: collects both the account options and the view state from a
 * Hilt-provided view model as Compose state, so a change in either recomposes the screen. Back
 * presses go to the view model.
 */
package com.garbelio.login.navigation

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel

import com.garbelio.login.ui.login.SignInMultiAccountScreen
import com.garbelio.login.viewmodel.SignInMultiAccountViewModel

@Composable
fun SignInMultiAccountRoute() {
    val viewModel: SignInMultiAccountViewModel = hiltViewModel()
    // collectAsState without an initial value requires a StateFlow, whose current value is shown
    // until the next emission.
    val accounts by viewModel.accountOptionsState().collectAsState()
    val viewState by viewModel.viewState.collectAsState()

    SignInMultiAccountScreen(viewModel, viewState, accounts)
    BackHandler {
        viewModel.popBackStack()
    }
}
