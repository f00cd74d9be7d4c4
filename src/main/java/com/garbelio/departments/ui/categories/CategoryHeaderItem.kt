/*
 * Draws a full-width white section header: the given name on one line above a 1dp light divider
 * inset 16dp from each side. The state parameter goes straight to FuseText, and callers that omit
 * it get LOADING rather than LOADED.
 */
package com.garbelio.departments.ui.categories

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.model.LoadingState
import com.garbelio.fuse.theme.black000000
import com.garbelio.fuse.theme.colorEDEDED
import com.garbelio.fuse.theme.white

@Composable
fun CategoryHeaderItem(
    name: String,
    state: LoadingState = LoadingState.LOADING
) {
    Column(
        modifier = Modifier
            .testTag("category_header_item")
            .fillMaxWidth()
            .background(white),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The 6dp bottom padding, against 16dp on top, keeps the name close to the divider below
        // it. maxLines and placeHolderLines are both 1, matching the single-line header.
        FuseText(
            modifier = Modifier
                .testTag("category_header_item_text")
                .padding(start = 16.dp, top = 16.dp, bottom = 6.dp),
            text = name,
            color = black000000,
            fontSize = 18.sp,
            fontWeight = FontWeight.Normal,
            maxLines = 1,
            loadingState = state,
            placeHolderLines = 1
        )
        // The padding sits on the divider rather than on the Column, so the white background still
        // spans the full width while the line stops 16dp short of each edge.
        Divider(
            modifier = Modifier
                .padding(horizontal = 16.dp),
            color = colorEDEDED,
            thickness = 1.dp
        )
    }
}
