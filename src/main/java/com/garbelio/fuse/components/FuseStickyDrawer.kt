/*
 * Shows one full-width button on a raised white surface that animates in and out with the visible
 * flag; the caller owns that flag and the click handler, and the button settings pass straight
 * through to FuseButton.
 */
package com.garbelio.fuse.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomNavigationDefaults
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import com.garbelio.fuse.utils.enterTransition
import com.garbelio.fuse.utils.exitTransition

/**
 * Because visible defaults to false, a caller that omits it shows nothing.
 */
@Composable
fun FuseStickyDrawer(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    buttonText: String,
    button: FuseButton = FuseButton.PRIMARY,
    painter: Painter? = null,
    enabled: Boolean = true,
    visible: Boolean = false,
) {
    // The caller's modifier goes on the animated container, so it positions the whole drawer
    // during its enter and exit animations too.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = enterTransition(),
        exit = exitTransition()
    ) {
        Surface(
            modifier = Modifier
                .background(Color.White),
            elevation = BottomNavigationDefaults.Elevation,
        ) {
            Box(
                Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 16.dp,
                        vertical = 24.dp
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The button fills the width left after the 16 dp horizontal padding on each side,
                // so a 360 dp wide drawer gives a 328 dp button.
                FuseButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onClick,
                    buttonText = buttonText,
                    buttonType = button,
                    painter = painter,
                    enabled = enabled
                )
            }
        }
    }
}
