package com.garbelio.login.ui.login

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garbelio.login.ui.registration.RegistrationScreen
import com.garbelio.login.viewmodel.RegistrationViewModel
import com.garbelio.login.viewmodel.SignInViewModel

/**
 * Page content of the login pager. It acts as a container for the Sign In (page 0) & Register (page 1)
 * screens, which are individually composed screens.
 * */
internal class LoginViewPagerLoginViewPagerClosure3x1x3(
    private val signInViewModel: SignInViewModel,
    private val registrationViewModel: RegistrationViewModel
) {

    /**
     * Composed once per page index. Only pages 0 and 1 add a screen, and any other index leaves
     * the Column empty.
     */
    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) {
        Column(
            modifier = Modifier,
        ) {
            // The page index matches at most one branch, so only one screen is shown per page.
            if (page == 0) {
                LoginPageItem(signInViewModel)
            }
            if (page == 1) {
                RegistrationScreen(callback = registrationViewModel)
            }
        }
    }
}
