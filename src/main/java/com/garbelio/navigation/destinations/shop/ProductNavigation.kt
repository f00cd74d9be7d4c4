/*
 * Builds the product screen's view model and hands it its collaborators before composing
 * ProductScreen.
 */
package com.garbelio.navigation.destinations.shop

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel

import com.garbelio.biometrics.IBiometricsAuthenticator
import com.garbelio.consent.usecase.IRequestUserConsentUseCase
import com.garbelio.domain.permissions.IPermissionRequestUseCase
import com.garbelio.product.ProductScreen
import com.garbelio.product.viewmodel.ProductViewModel
import com.garbelio.shop.R

@Composable
fun ProductRoute(
    requestUserConsentUseCase: IRequestUserConsentUseCase,
    biometrics: IBiometricsAuthenticator,
    permissionRequestUseCase: IPermissionRequestUseCase
) {
    val productViewModel: ProductViewModel = hiltViewModel()
    // These assignments run on every recomposition and give the same objects to a view model that
    // Hilt keeps for the life of the back stack entry.
    productViewModel.setBiometricsAuthenticator(biometrics)
    productViewModel.requestConsentUseCase = requestUserConsentUseCase

    // The product id is read from a string resource and assigned again on each composition.
    val productId = stringResource(R.string.stringResId)
    productViewModel.productId = productId

    // remember keeps a single SnackbarHostState across recompositions, so each call to the setter
    // passes the same instance rather than a new one.
    val scaffoldState = remember { SnackbarHostState() }
    productViewModel.setSnackBarHostState(scaffoldState)
    productViewModel.permissionRequestUseCase = permissionRequestUseCase

    ProductScreen(productViewModel)
}
