/*
 * Converts a percentage of the current screen height or width into Dp, using the configuration
 * read from LocalConfiguration.
 */
package com.garbelio.fuse.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun getDPOfScreenPercentage(percentage: Float, height: Boolean): Dp {
    val configuration = LocalConfiguration.current
    val screenHeight = configuration.screenHeightDp.dp
    val screenWidth = configuration.screenWidthDp.dp
    return if (height) {
        // With an 800 dp height and a percentage of 25f, this gives 800 / 100 * 25 = 200 dp.
        // Values above 100 are not clamped.
        screenHeight / 100 * percentage
    } else {
        screenWidth / 100 * percentage
    }
}
