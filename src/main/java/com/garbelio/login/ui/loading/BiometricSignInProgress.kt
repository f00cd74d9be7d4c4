/*
 * Renders a full-screen loading state: a scaffold with an untitled toolbar over a coloured
 * background, and an indeterminate spinner centred in the body. It takes no parameters and holds
 * no state of its own, and the toolbar's view model comes from Hilt.
 */
package com.garbelio.login.ui.loading

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel

import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.fuse.components.CircularIndeterminateProgressBar
import com.garbelio.fuse.components.FuseToolbar
import com.garbelio.fuse.theme.colorVeryDE007B
import com.garbelio.fuse.theme.colorVeryA8005D

@Composable
fun BiometricSignInProgress() {
    // Inner padding is applied before fillMaxSize, so the column fills only the area below the top
    // bar and the spinner is centred there rather than on the whole screen.
    Scaffold(
        topBar = {
            FuseToolbar(
                toolbarViewModel = hiltViewModel(),
                toolbarState = ToolbarState(title = ""),
            )
        },
        containerColor = colorVeryDE007B,
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Visibility is fixed to true, so the spinner shows whenever this composable is on
            // screen.
            CircularIndeterminateProgressBar(
                isVisible = true,
                color = colorVeryA8005D,
                modifier = Modifier,
            )
        }
    }
}
