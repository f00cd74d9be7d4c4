/*
 * Shows a short persuasive product message as a 16dp icon and up to two lines of text. The icon is
 * picked from the message code through TaggstarIcon.drawableForCode, and both icon and text share
 * one dark tint.
 */
package com.garbelio.fuse.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garbelio.domain.model.taggstar.TaggstarMessage
import com.garbelio.fuse.theme.color212121
import com.garbelio.fuse.utils.TaggstarIcon

/** The Taggstar social-proof message of a product: the icon of its code and its text. Draws nothing without a message. */
@Composable
fun FusePersuasiveMessagingComponent(
    modifier: Modifier = Modifier,
    taggstarMessage: TaggstarMessage?,
) {
    // A null message object and a null message text both return before anything is composed, so no
    // empty row takes up space.
    val message = taggstarMessage?.message ?: return
    Row(modifier = modifier.testTag("persuasive_message"), verticalAlignment = Alignment.CenterVertically) {
        Icon(
            painter = painterResource(TaggstarIcon.drawableForCode(taggstarMessage.code)),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = color212121,
        )
        // Two lines at 12sp with an ellipsis keep the row's height bounded however long the
        // message text is.
        FuseText(
            modifier = Modifier.padding(start = 4.dp),
            text = message,
            color = color212121,
            fontSize = 12.sp,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
