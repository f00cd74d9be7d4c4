/*
 * Draws a full-width alert card whose background, icon, tint and icon description come from the
 * given FuseAlertType, with an optional title, body and action button placed by ConstraintLayout.
 * The icon is pinned to the top-left corner, the title and body stack to its right, and the button
 * spans the card beneath the body. The title, body and button are each composed only when
 * supplied, so an alert can range from a bare icon to all four pieces.
 */
package com.garbelio.fuse.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.garbelio.fuse.theme.black000000
import com.garbelio.fuse.utils.ButtonConfig

/**
 * Every parameter has a default, so FuseAlert() with no arguments renders a warning card holding
 * only its icon; iconModifier is applied to the icon alone, while modifier wraps the whole card.
 */
@Composable
fun FuseAlert(
    modifier: Modifier = Modifier,
    title: String = "",
    body: String = "",
    type: FuseAlertType = FuseAlertType.WARNING,
    iconModifier: Modifier = Modifier,
    buttonConfig: ButtonConfig? = null
) {
    val background = type.backgroundColor
    val iconImage: ImageVector = type.icon
    val iconImageContentDescription: String = type.contentDescription
    val iconImageColor: Color = type.iconColor

    // Background is applied before padding, so the rounded coloured shape also covers the 24dp
    // side and 16dp top and bottom insets, and the children sit inside them.
    ConstraintLayout(modifier = modifier
        .background(background, RoundedCornerShape(6.dp))
        .padding(
            horizontal = 24.dp,
            vertical = 16.dp
        )
        .fillMaxWidth()) {
        // One reference per child; each is bound through constrainAs and then used by the other
        // children as an anchor.
        val (icon, alertTitle, alertContent, alertButton) = createRefs()

        // Error alerts show their icon turned upside down
        Icon(modifier = iconModifier
            .rotate(if (type == FuseAlertType.ERROR) 180f else 0f)
            .testTag("fuse_alert_icon")
            .size(32.dp)
            .constrainAs(icon) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
            },
            imageVector = iconImage,
            contentDescription = iconImageContentDescription,
            tint = iconImageColor
        )

        if (title.isNotEmpty()) {
            FuseText(
                modifier = Modifier
                    .testTag("fuse_alert_title_text")
                    .constrainAs(alertTitle) {
                        // Starts 16dp after the icon and lines up with its top; fillToConstraints
                        // stretches the width from there to the parent end, so a long title wraps
                        // instead of spilling past the card.
                        start.linkTo(icon.end, 16.dp)
                        top.linkTo(icon.top)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                    }, text = title, color = black000000, fontSize = 18.sp, fontWeight = FontWeight.Bold
            )
        }

        if (body.isNotEmpty()) {
            FuseText(
                modifier = Modifier
                .testTag("fuse_alert_body_text")
                .constrainAs(alertContent) {
                    start.linkTo(icon.end, 16.dp)
                    // Sits 4dp under the title's bottom edge and shares the title's horizontal
                    // bounds.
                    top.linkTo(alertTitle.bottom, 4.dp)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                }, text = body, color = black000000, fontSize = 14.sp)
        }

        // A config whose action is null still shows the button; because of the safe call, a click
        // then does nothing.
        if (buttonConfig != null) {
            FuseButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag(buttonConfig.testTag)
                    .constrainAs(alertButton) {
                        // Placed 8dp below the body and stretched edge to edge, under the icon
                        // column as well; linking its bottom to the parent makes it the card's
                        // last row.
                        top.linkTo(alertContent.bottom, 8.dp)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    },
                onClick = { buttonConfig.action?.invoke() }, buttonText = buttonConfig.label, buttonType = buttonConfig.buttonType
            )
        }
    }
}
