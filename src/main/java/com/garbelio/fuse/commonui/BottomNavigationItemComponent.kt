/*
 * Renders one bottom navigation item as a column of icon over label, with the content color
 * provided for both, and tap and long press handled by one combinedClickable.
 */
package com.garbelio.fuse.commonui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics

/**
 * An item of the bottom navigation bar: [icon] above [label], tinted [selectedColor] or [unselectedColor].
 * A tap calls [onClick], a long press [onLongPress].
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun RowScope.BottomNavigationItemComponent(
    modifier: Modifier = Modifier,
    selected: Boolean,
    onClick: () -> Unit,
    onLongPress: () -> Unit,
    icon: @Composable () -> Unit,
    label: @Composable () -> Unit,
    enabled: Boolean = true,
    selectedColor: Color,
    unselectedColor: Color,
) {
    // Icon and label receive the color through LocalContentColor rather than a parameter, so they
    // must read it to be tinted.
    CompositionLocalProvider(LocalContentColor provides if (selected) selectedColor else unselectedColor) {
        // weight(1f) shares the row equally among items; the selected semantics and Role.Tab let
        // accessibility services announce a selected or unselected tab; enabled false disables tap
        // and long press together.
        Column(
            modifier = modifier
                .weight(1f)
                .fillMaxHeight()
                .semantics { this.selected = selected }
                .combinedClickable(enabled = enabled, role = Role.Tab, onLongClick = onLongPress, onClick = onClick),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            // Icon first, label beneath, both centred in the column.
            icon()
            label()
        }
    }
}
