/*
 * Stores a fixed logout icon as one composable lambda in a field, so callers reuse a single
 * instance.
 */
package com.garbelio.myaccount.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

import com.garbelio.fuse.theme.color212121

internal object LogoutIconLambda {

    val content: @Composable () -> Unit = { drawContent() }

    @Composable
    private fun drawContent() {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.Logout,
            contentDescription = null,
            tint = color212121
        )
    }
}
