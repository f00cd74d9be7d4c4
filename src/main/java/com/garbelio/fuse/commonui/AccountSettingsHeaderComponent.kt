/*
 * Draws a single bold title in a full-width white row, left-aligned and vertically centred.
 */
package com.garbelio.fuse.commonui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.theme.color212121
import com.garbelio.fuse.theme.white

@Composable
fun AccountSettingsHeader(title: String) {
    // fillMaxWidth comes before background, so the white fill covers the whole row width rather
    // than only the text.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(white),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The 16dp padding is on the text, not the row, so it sits inside the white background and
        // sets the header's height around one line of text.
        FuseText(
            modifier = Modifier.padding(16.dp),
            text = title,
            color = color212121,
            fontWeight = FontWeight.Bold
        )
    }
}
