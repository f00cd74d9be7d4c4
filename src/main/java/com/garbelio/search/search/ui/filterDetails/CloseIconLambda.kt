/*
 * Stateless singleton that draws a fixed 24 dp close icon tinted with a theme-module color.
 */
package com.garbelio.search.search.ui.filterDetails

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.garbelio.fuse.theme.color212121

internal object CloseIconLambda : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = color212121
        )
    }
}
