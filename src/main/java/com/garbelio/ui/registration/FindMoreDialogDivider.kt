package com.garbelio.ui.registration

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
private fun renderDivider() {
    // The width fills the parent, and the height fixes the line at 1 dp.
    Divider(modifier = Modifier
        .fillMaxWidth()
        .height(1.dp))
}

/**
 * Wraps the private function so it can be passed wherever a composable lambda is expected.
 */
internal object FindMoreDialogDivider: @Composable () -> Unit {
    @Composable
    override fun invoke(): Unit = renderDivider()
}
