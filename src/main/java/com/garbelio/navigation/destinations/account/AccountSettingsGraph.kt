/*
 * Adds the single account_settings_screen destination and passes the biometrics authenticator
 * through to AccountSettingsRoute. accountGraph calls it inside the account nested graph.
 */
package com.garbelio.navigation.destinations.account

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.garbelio.biometrics.IBiometricsAuthenticator
import com.garbelio.myaccount.ui.AccountSettingsRoute

fun NavGraphBuilder.accountSettingsGraph(biometrics: IBiometricsAuthenticator) {
    composable(route = "account_settings_screen") {
        AccountSettingsRoute(biometrics)
    }
}
