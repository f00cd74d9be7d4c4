/*
 * Draws an empty white block sized from two integer arguments.
 */
package com.garbelio.fuse.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times

@Composable
fun WhiteBox(baseUnit: Int, offset: Int) {
	// Height is 2 × offset dp and width is baseUnit × 2.5 dp, e.g. baseUnit 8 and offset 10 give
	// 20 dp by 20 dp. Padding comes after background, so the white fills the full size.
	Row(modifier = Modifier
		.background(Color.White)
		.height(2 * offset.dp)
		.width((baseUnit * 2.5).dp)
		.padding(top = 4.dp)
		.testTag("white_box")) {

	}
}
