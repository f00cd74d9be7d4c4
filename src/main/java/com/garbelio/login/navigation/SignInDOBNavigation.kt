/*
 * Date-of-birth sign-in destination: obtains its view model through Hilt and feeds the collected
 * view state into the screen, which recomposes on each emission. System back presses are routed to
 * the view model.
 */
package com.garbelio.login.navigation

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel

import com.garbelio.login.ui.login.SignInDOBScreen
import com.garbelio.login.viewmodel.SignInDOBViewModel

@Composable
fun SignInDobRoute() {
    val viewModel: SignInDOBViewModel = hiltViewModel()
    val viewState by viewModel.viewState.collectAsState()

    SignInDOBScreen(viewModel, viewState)
    // While this route is composed, it replaces default back handling, so leaving goes through the
    // view model's pop.
    BackHandler {
        viewModel.popBackStack()
    }
}
