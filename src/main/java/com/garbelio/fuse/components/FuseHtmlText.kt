package com.garbelio.fuse.components

import android.graphics.Typeface
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat

/** [text] given as HTML, rendered by a TextView in [textColor] (an ARGB int) and [typeface]. */
@Composable
fun FuseHtmlText(
    text: String,
    modifier: Modifier = Modifier,
    textColor: Int,
    typeface: Typeface? = null,
) {
    AndroidView(
        modifier = modifier,
        factory = { context -> TextView(context) },
        update = { view ->
            view.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT)
            view.setTextColor(textColor)
            view.typeface = typeface
        },
    )
}
