/*
 * Shows the saved-for-later list to a logged-in user and an authentication prompt to anyone else.
 * It does this only while the navigation back stack's current route is "saved_screen", and emits
 * nothing on any other route. Session status comes from the auth view model as LiveData. The list
 * itself is drawn by the wishlist view model's screen.
 */
package com.garbelio.save.wishlist.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.garbelio.domain.model.session.SessionStatus
import com.garbelio.fuse.R
import com.garbelio.login.ui.AuthenticationRequiredScreen
import com.garbelio.myaccount.viewmodel.AuthRequiredViewModel
import com.garbelio.save.SaveForLaterScreen
import com.garbelio.save.viewmodel.SaveForLaterViewModel

@Composable
fun WishListAuthRequiredScreen(
    navController: NavController,
    viewModel: AuthRequiredViewModel,
    wishListViewModel: SaveForLaterViewModel
) {
    val context = LocalContext.current

    // Observed as state, so a navigation change recomposes this and re-checks the route.
    val backStackEntry by navController.currentBackStackEntryAsState()

    val screenName = backStackEntry?.destination?.route

    // Only drawn while the saved screen is the current destination
    if (screenName == "saved_screen") {
        // Starts as null until the LiveData emits, so the first frame falls into the else branch
        // and shows the sign-in prompt.
        val sessionStatus by viewModel.getSessionStatus().observeAsState()
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.Center

        ) {

            when (sessionStatus) {
                is SessionStatus.LoggedIn -> {
                    SaveForLaterScreen(viewModel = wishListViewModel)
                }
                else -> {
                    // Read from the shared theme module's resources, not the save module's.
                    val message = context.resources.getString(R.string.wishlist_auth_required_message)
                    AuthenticationRequiredScreen(viewModel, message)
                }
            }
        }
    }
}
