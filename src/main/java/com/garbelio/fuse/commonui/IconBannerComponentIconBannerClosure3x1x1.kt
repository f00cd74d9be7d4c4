/*
 * Draws the banner body in a ConstraintLayout that fills its space: the banner icon, a text
 * column, an optional image and the chevron. Each is placed through constrainAs with a constraint
 * object, the column referring to the banner icon's reference and the image to the chevron's. As
 * an object of a composable function type taking an AnimatedVisibilityScope, it can be passed
 * where such content is expected; its state comes only from the constructor.
 */
package com.garbelio.fuse.commonui

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.garbelio.fuse.components.FuseText

/**
 * Content of the icon banner: the banner icon, the title (and the subtitle of a double-line banner),
 * the optional [icon] image and a chevron that points up while the banner is expanded ([isBannerChecked]).
 */
internal class IconBannerComponentIconBannerClosure3x1x1(
    private val bannerData: BannerData,
    private val title: String,
    private val subtitle: String,
    @DrawableRes private val icon: Int,
    private val isBannerChecked: Boolean,
) : @Composable (AnimatedVisibilityScope) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            // All four references exist before any constrainAs call, so the image can point at the
            // chevron's reference though the chevron is laid out after it.
            val (bannerIcon, text, image, chevron) = createRefs()
            // Colors, icon and size all come from bannerData.
            BannerIcon(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .constrainAs(bannerIcon, IconBannerComponentIconBannerClosure3x1x1x1x1x1),
                backgroundColor = bannerData.iconBackgroundColor,
                iconColor = bannerData.iconColor,
                icon = bannerData.icon,
                isLarge = bannerData.largeIcon,
            )
            Column(
                modifier = Modifier
                    .padding(start = 12.dp)
                    .constrainAs(text, IconBannerComponentIconBannerClosure3x1x1x1x2x1(bannerIcon))
            ) {
                // The title always takes a single line, cut with an ellipsis.
                FuseText(text = title, fontSize = 16.sp, fontWeight = FontWeight.Bold, maxLines = 1, overflow = TextOverflow.Ellipsis)
                // Only DoubleLine banners show the subtitle, in at most two lines; other types
                // ignore the subtitle argument.
                if (bannerData.bannerType == BannerType.DoubleLine) {
                    FuseText(text = subtitle, fontSize = 14.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
                }
            }
            // 0 is not a valid resource id, so it stands for no image and skips painterResource,
            // which could not load it.
            if (icon != 0) {
                // Decorative: a null content description keeps the image out of accessibility.
                Image(
                    painter = painterResource(icon),
                    contentDescription = null,
                    modifier = Modifier.constrainAs(image, IconBannerComponentIconBannerClosure3x1x1x1x4x1(chevron))
                )
            }
            // Points up while isBannerChecked, down otherwise; also decorative.
            Icon(
                imageVector = if (isBannerChecked) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                contentDescription = null,
                modifier = Modifier.constrainAs(chevron, IconBannerComponentIconBannerClosure3x1x1x1x5x1),
            )
        }
    }
}
