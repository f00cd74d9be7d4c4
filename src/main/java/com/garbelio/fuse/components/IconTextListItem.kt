/*
 * A tappable row with a label and a trailing chevron, announced to accessibility as a button.
 */
package com.garbelio.fuse.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garbelio.fuse.theme.color212121

/** A tappable list row: [text] followed by a chevron. */
@Composable
fun IconTextListItem(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    text: String,
) {
    // clickable comes before padding, so the 16dp vertical padding is part of the touch target and
    // the ripple.
    Row(
        modifier = modifier.clickable(role = Role.Button, onClick = onClick).padding(vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) pushes the chevron to the end and lets long text wrap instead of overlapping
        // it.
        FuseText(modifier = Modifier.weight(1f), text = text, color = color212121, fontSize = 16.sp)
        Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, tint = color212121)
    }
}
