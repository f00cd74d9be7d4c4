/*
 * Shows a welcome message as centred, semi-bold, 16 sp text in FirstLayerColor, with 16 dp of
 * space below it. The function extends ColumnScope, so it can only be called inside a Column,
 * which is what makes align available.
 */
package com.garbelio.home.ui.welcome

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
public fun ColumnScope.WelcomeMessage(welcomeMessage: String) {
    // textAlign centres each wrapped line inside the text, while align centres the whole text box
    // within the column.
    Text(
        textAlign = TextAlign.Center,
        text = welcomeMessage,
        style = TextStyle(color = FirstLayerColor,
            fontWeight = FontWeight.SemiBold,
            fontSize = 16.sp,
            lineHeight = 19.36.sp, letterSpacing = (-0.1).sp),
        modifier = Modifier
            .padding(bottom = 16.dp)
            .align(Alignment.CenterHorizontally),
    )
}
