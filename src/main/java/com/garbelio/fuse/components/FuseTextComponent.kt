/*
 * Wraps Material Text with a loading mode. While loadingState is LOADING, the text and all its
 * styling arguments are ignored and a column of shimmer bars is drawn instead. Otherwise every
 * argument goes straight to Text. The caller's modifier applies in both branches, so switching
 * states keeps the same placement.
 */
package com.garbelio.fuse.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.garbelio.fuse.commonui.getFuseTextLoadingShimmer
import com.garbelio.fuse.model.LoadingState

/**
 * The design system's text. While [loadingState] is LOADING it draws [placeHolderLines] shimmering
 * placeholder lines of [width] instead of the text.
 */
@Composable
fun FuseText(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    style: TextStyle = LocalTextStyle.current,
    loadingState: LoadingState = LoadingState.LOADED,
    width: Dp = 120.dp,
    placeHolderLines: Int = 1,
) {
    // Only LOADING switches to placeholders; every other state renders the text.
    if (loadingState == LoadingState.LOADING) {
        // The shimmer brush is built from the screen width in dp, not from the bar's own width.
        val shimmer = getFuseTextLoadingShimmer(LocalConfiguration.current.screenWidthDp.toFloat())
        Column(modifier = modifier.testTag("fuse_text_placeholder"), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // Each bar is width wide and 16dp tall, with 4dp gaps between bars. For example,
            // placeHolderLines = 3 gives 3 × 16 + 2 × 4 = 56dp of height. A count of zero or less
            // draws an empty column.
            repeat(placeHolderLines) {
                Box(modifier = Modifier.width(width).height(16.dp).background(shimmer))
            }
        }
    } else {
        // The fuse_text_placeholder tag is added only in the loading branch, so tests can tell a
        // placeholder from real text.
        Text(
            text = text,
            modifier = modifier,
            color = color,
            fontSize = fontSize,
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            letterSpacing = letterSpacing,
            textDecoration = textDecoration,
            textAlign = textAlign,
            lineHeight = lineHeight,
            overflow = overflow,
            softWrap = softWrap,
            maxLines = maxLines,
            minLines = minLines,
            style = style,
        )
    }
}
