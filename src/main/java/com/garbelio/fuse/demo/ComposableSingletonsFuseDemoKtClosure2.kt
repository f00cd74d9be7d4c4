/*
 * Renders two progress components with remembered values that nothing in this file ever changes,
 * so the display stays fixed.
 */
package com.garbelio.fuse.demo

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garbelio.fuse.components.FuseProgressBar
import com.garbelio.fuse.components.FuseSteppedProgressBar

// A progress bar and a stepped progress bar (FuseDemo.kt:230)
internal object ComposableSingletonsFuseDemoKtClosure2 : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // 0.7f goes straight in as progress with animation on, and no handler here updates it.
        val progress = remember { mutableStateOf(0.7f) }
        val steps = remember { mutableStateOf(3) }
        FuseProgressBar(
            modifier = Modifier.fillMaxWidth().padding(start = 2.dp, end = 2.dp, bottom = 4.dp),
            progress = progress.value,
            animated = true,
        )
        // With totalSteps fixed at 4 and currentStep starting at 3, the stepped bar is drawn
        // vertically at step 3 of 4.
        FuseSteppedProgressBar(
            modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
            totalSteps = 4,
            currentStep = steps.value,
            vertical = true,
        )
    }
}
