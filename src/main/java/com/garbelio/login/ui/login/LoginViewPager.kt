/*
 * Builds the login screen: a scaffold whose toolbar close icon and the system back gesture both
 * call popBackStack on the pager view model. The page body is handed to a closure class with the
 * keyboard controller, the focus manager and the sign-in and registration view models.
 * LoginViewPagerColumns draws the two-tab row, and exactly one tab is marked selected.
 */
package com.garbelio.login.ui.login

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.garbelio.domain.model.toolbar.ToolbarEndIcon
import com.garbelio.domain.model.toolbar.ToolbarStartIcon
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.fuse.components.FuseToolbar
import com.garbelio.fuse.components.ScreenTabButton
import com.garbelio.fuse.components.viewmodels.ToolbarViewModel
import com.garbelio.fuse.theme.white
import com.garbelio.login.R
import com.garbelio.login.viewmodel.LoginPagerViewModel
import com.garbelio.login.viewmodel.RegistrationViewModel
import com.garbelio.login.viewmodel.SignInViewModel

/*
 * Login Main Screen :
 * LoginViewPager has a top bar and, in the content, a pager with the Sign In & Register screens.
 * */

@Composable
fun LoginViewPager() {
    // hiltViewModel returns the same instances across recompositions, since they are tied to the
    // current view model store owner.
    val loginPagerViewModel = hiltViewModel<LoginPagerViewModel>()
    val registrationViewModel = hiltViewModel<RegistrationViewModel>()
    val signInViewModel = hiltViewModel<SignInViewModel>()
    val controller = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    // The constant key makes this effect run once, when the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(true) {
        signInViewModel.setSecureScreenState(true)
    }

    val containerColor = white

    // The content lambda receives the scaffold's padding as it. A new closure instance is built on
    // each composition and then invoked with that padding.
    Scaffold(
        topBar = {
            FuseToolbar(
                modifier = Modifier.testTag("login_screen_toolbar"),
                toolbarState =
                    ToolbarState(
                        endIcon = ToolbarEndIcon.CLOSE,
                        endActionCallBack = { loginPagerViewModel.popBackStack() },
                        startIcon = ToolbarStartIcon.BRAND_LOGO,
                    ),
                toolbarViewModel = hiltViewModel<ToolbarViewModel>(),
            )
        },
        containerColor = containerColor,
        content = {
            LoginViewPagerLoginViewPagerClosure3(
                controller,
                focusManager,
                signInViewModel,
                registrationViewModel
            )(it)
        }
    )
    // While this screen is composed, the system back action is intercepted and does the same thing
    // as the toolbar close icon.
    BackHandler {
        loginPagerViewModel.popBackStack()
    }
}
/*
* Tab row switching between the Sign In & Register pages.
* */

@Composable
fun LoginViewPagerColumns(
    registrationState: Boolean,
    onSignInTabClick: () -> Unit,
    onRegisterTabClick: () -> Unit
) {

    // The two 0.5 weights split the fixed 54 dp row evenly between the tabs.
    Row(
        modifier = Modifier.height(54.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,

        ) {
            // The sign-in tab takes registrationState as is, so its selection is always the
            // opposite of the register tab's.
            ScreenTabButton(
                modifier = Modifier
                    .weight(0.5f)
                    .testTag("login_sign_in_tab"),
                text = stringResource(R.string.sign_in_tab_title),
                onClick = { onSignInTabClick() },
                selected = registrationState
            )
            // Negating the same flag keeps both tabs from being selected at once.
            ScreenTabButton(
                modifier = Modifier
                    .weight(0.5f)
                    .testTag("login_register_tab"),
                text = stringResource(R.string.register_tab_title),
                onClick = { onRegisterTabClick() },
                selected = !registrationState
            )
        }

}
