/*
 * Shows the registration content in a white, full-width, top-aligned column. It reports completion
 * to the supplied callback as soon as the screen is composed, and passes the same callback down to
 * RegistrationUI.
 */
package com.garbelio.login.ui.registration

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.garbelio.ui.registration.RegistrationUI

@Composable
fun RegistrationScreen(callback: IRegistrationPage) {
    // Notifies the callback once when the screen first enters composition
    LaunchedEffect(key1 = true) {
        // The key is constant, so recomposition never repeats this call. It only runs again if the
        // screen leaves composition and then re-enters it.
        callback.onRegistrationComplete()
    }
    Column(
        modifier = Modifier
            .background(Color.White)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        RegistrationUI(callback)
    }
}
