/*
 * Composes the saved-for-later entry screen. It gets SaveForLaterViewModel and
 * AuthRequiredViewModel through Hilt, wires the consent use case and the biometrics authenticator
 * into them, and then passes both ViewModels and the NavHostController to
 * WishListAuthRequiredScreen.
 */
package com.garbelio.navigation.destinations.savedforlater

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController

import com.garbelio.biometrics.IBiometricsAuthenticator
import com.garbelio.consent.usecase.IRequestUserConsentUseCase
import com.garbelio.myaccount.viewmodel.AuthRequiredViewModel
import com.garbelio.save.viewmodel.SaveForLaterViewModel
import com.garbelio.save.wishlist.view.WishListAuthRequiredScreen

@Composable
internal fun SaveForLaterRoute(
  navController: NavHostController,
  requestUserConsentUseCase: IRequestUserConsentUseCase,
  biometrics: IBiometricsAuthenticator,
) {
  val saveForLaterViewModel = hiltViewModel<SaveForLaterViewModel>()
  // This runs on every recomposition because it sits directly in the composable body, so the
  // property is set again on the same ViewModel each time.
  saveForLaterViewModel.requestConsentUseCase = requestUserConsentUseCase
  val authRequiredViewModel = hiltViewModel<AuthRequiredViewModel>()
  authRequiredViewModel.registerBiometrics(biometrics)

    WishListAuthRequiredScreen(
        navController,
        authRequiredViewModel,
        saveForLaterViewModel
    )
}
