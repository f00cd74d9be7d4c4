/*
 * Draws a progress indicator for a multi-step flow, with an optional label built from the current
 * and total step counts. By default it draws one equal-width segment per step, each either full or
 * empty. With vertical set, it layers an animated continuous bar under a row of spacer cells. The
 * label is emitted beside the bar container, not inside it.
 */
package com.garbelio.fuse.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.garbelio.fuse.R

@Composable
fun FuseSteppedProgressBar(
    modifier: Modifier = Modifier,
    totalSteps: Int,
    currentStep: Int,
    showLabel: Boolean = false,
    vertical: Boolean = false,
) {
    // Used only in the vertical branch; for example, step 2 of 5 gives 0.4. Float division means
    // totalSteps of 0 yields NaN or infinity instead of throwing.
    val stepProgression = currentStep.toFloat() / totalSteps.toFloat()

    if (!vertical) {
        Column(modifier) {
            // Step progression bar
            Row(Modifier.fillMaxWidth()) {
                // Segment i is full when i <= currentStep, so step 2 of 4 fills the first two.
                // Step 0 leaves all empty, and totalSteps below 1 draws nothing.
                for (i in 1..totalSteps) {
                    Column(Modifier.weight(1f)) {
                        FuseProgressBar(
                            progress = if (i > currentStep) 0f else 1f,
                            animated = false,
                        )
                    }
                }
            }
        }
    } else {
        // Box stacks its children, so the second Column is drawn over the background bar.
        Box(modifier) {
            Column {
                // Progress bar background
                FuseProgressBar(
                    progress = stepProgression,
                    animated = true,
                )
            }

            // Step progression bar
            Column {
                Row(Modifier.fillMaxWidth()) {
                    // Each step adds two equal-weight cells, so the row holds 2 × totalSteps cells
                    // of equal width.
                    for (i in 1..totalSteps) {
                        Column(Modifier.weight(1f)) {
                            WhiteBox(4, if (i == 1) 2 else 4)
                        }
                        Column(Modifier.weight(1f)) {
                            // alpha(0f) makes this bar invisible; it only takes up its cell's
                            // space.
                            FuseProgressBar(
                                modifier = Modifier
                                    .padding(start = 0.dp, end = 2.dp, top = 2.dp, bottom = 2.dp)
                                    .alpha(0f),
                                progress = 0f,
                                animated = true,
                            )
                        }
                    }
                }

            }
        }
    }

    // Step text label
    if (showLabel) {
        // This sits outside the Column and Box, so the caller's parent layout decides where the
        // label goes.
        FuseText(
            modifier = Modifier
                .padding(2.dp)
                .testTag("fuse_stepped_progress_bar_step"),
            text = stringResource(
                id = R.string.fuse_stepped_progress_bar_step,
                currentStep,
                totalSteps
            ),
            fontSize = 12.sp
        )
    }
}
