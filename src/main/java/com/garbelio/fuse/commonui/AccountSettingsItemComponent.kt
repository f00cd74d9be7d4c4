/*
 * Lays out one tappable row with a 14sp label on the left and a caller-supplied composable pushed
 * to the right edge. The whole row forwards taps to the clickable lambda, and its return value is
 * ignored.
 */
package com.garbelio.fuse.commonui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.garbelio.fuse.components.FuseText

@Composable
fun AccountSettingItem(
    text: String,
    action: @Composable () -> Unit,
    clickable: () -> Any
) {
    // defaultMinSize keeps the row at least 60dp tall even for short labels. Because clickable is
    // on the row, a tap anywhere on it, including the empty gap, runs the callback.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 60.dp)
            .clickable { clickable.invoke() },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        FuseText(
            modifier = Modifier.padding(8.dp),
            text = text,
            fontSize = 14.sp
        )
        // The weighted spacer takes all leftover width, which pushes the action box to the end of
        // the row.
        Spacer(Modifier.weight(1f))
        Box(modifier = Modifier.padding(8.dp)) {
            action.invoke()
        }
    }
}
