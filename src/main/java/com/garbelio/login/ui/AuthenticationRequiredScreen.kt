/*
 * Shows a screen telling the user they must sign in, with a lock icon, a description, a sign-in
 * button and a help item, and hands every user action to the IAuthenticationRequired callback. On
 * first composition it sets the toolbar title and records a screen view. A back press navigates
 * back and then turns the secure-screen state off. Test tags on each element let UI tests find
 * them.
 */
package com.garbelio.login.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.fuse.components.FuseButton
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.components.IconTextListItem
import com.garbelio.fuse.theme.white
import com.garbelio.fuse.theme.color212121
import com.garbelio.login.R

@Composable
fun AuthenticationRequiredScreen(callback: IAuthenticationRequired, title: String) {
    // The constant key means this runs once when the screen enters composition. A later change to
    // title does not update the toolbar.
    LaunchedEffect(key1 = true, block = {
        callback.setToolbarState(ToolbarState(title = title))
        callback.trackScreen("Auth Required Screen")
    })

    Scaffold(containerColor = white) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // skip it.
            Icon(
                imageVector = Icons.Filled.Lock,
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 32.dp, bottom = 40.dp)
                    .size(120.dp)
                    .testTag("authentication_required_icon"),
                tint = color212121
            )

            FuseText(
                modifier = Modifier
                    .testTag("authentication_required_description"),
                text = stringResource(R.string.authentication_required_description),
                color = color212121,
                fontSize = 16.sp,
            )

            // Takes 80% of the column width, so the button is narrower than the help item below it
            // at 95%.
            FuseButton(
                Modifier
                    .fillMaxWidth(0.80f)
                    .padding(top = 28.dp, bottom = 32.dp)
                    .testTag("authentication_required_sign_in_button"),
                { callback.signIn() },
                stringResource(com.garbelio.fuse.R.string.sign_in),
                buttonType = FuseButton.PRIMARY
            )

            IconTextListItem(
                onClick = { callback.showHelp() },
                modifier = Modifier
                    .fillMaxWidth(0.95f)
                    .testTag("authentication_required_help"),
                text = stringResource(R.string.authentication_required_help)
            )

            // This call sits in the composition body rather than in an effect. It runs again every
            // time this column recomposes, not just once.
            callback.onScreenShown()
        }

        // Catches the system back press only while this screen is composed. It navigates away
        // first, then clears the secure-screen flag.
        BackHandler {
            callback.navigateBack()
            callback.setSecureScreenState(false)
        }
    }
}
