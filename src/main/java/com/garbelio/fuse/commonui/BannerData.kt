/*
 * Groups the values for drawing a banner. The icon, its two colours and bannerType must be given,
 * while the background, largeIcon (false) and offerData (null) have defaults.
 */
package com.garbelio.fuse.commonui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

import com.garbelio.domain.model.offers.OfferContent
import com.garbelio.fuse.theme.colorVeryFEF3F9

data class BannerData(
    val icon: ImageVector,
    val iconBackgroundColor: Color,
    val iconColor: Color,
    val bannerType: BannerType,
    val bannerBackground: Color = colorVeryFEF3F9,
    val largeIcon: Boolean = false,
    val offerData: OfferContent? = null
)
