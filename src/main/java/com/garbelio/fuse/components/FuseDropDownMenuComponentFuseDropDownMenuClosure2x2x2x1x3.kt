/*
 * Draws a check mark beside a menu option only while that option's index equals the shared
 * selected index.
 */
package com.garbelio.fuse.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState

/**
 * Holding the MutableIntState instead of an Int means reading intValue inside invoke recomposes
 * this mark when the selection changes.
 */
internal class FuseDropDownMenuComponentFuseDropDownMenuClosure2x2x2x1x3(
    private val index: Int,
    private val selectedIndex: MutableIntState
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // e.g. index 2 shows the check when the state holds 2; with -1, nothing selected, no
        // option matches.
        if (index == selectedIndex.intValue) {
            Icon(
                imageVector = Icons.Outlined.Check,
                contentDescription = null
            )
        }
    }
}
