package com.garbelio.domain.model.home.amplience

import com.garbelio.domain.model.departments.Department
import com.garbelio.domain.model.home.amplience.calendar.Calendar
import com.garbelio.domain.model.home.amplience.herocarousel.HeroCarouselData
import com.garbelio.domain.model.home.amplience.stripbanner.EnhancedStripBannerData
import com.garbelio.domain.model.home.amplience.stripbanner.StripBannerData

/**
 * AmplienceHome
 *
 * Slots that are available to be placed in the Home layout.
 */


/**
 * AmplienceHome
 *
 * layoutFlow: the order in which the layout elements are placed.
 */


data class AmplienceHome(
    var layoutFlow : List<String> = listOf(),
    var heroCarouselData : HeroCarouselData? = null,
    var stripBanner1Data : StripBannerData? = null,
    var stripBanner2Data : StripBannerData? = null,
    var enhancedStripBanner1Data : EnhancedStripBannerData? = null,
    var enhancedStripBanner2Data : EnhancedStripBannerData? = null,
    var calendar : Calendar? = null,
    var departments : List<Department> = listOf(),
    var topPicks : TopPicks? = null,
    var footer : String? = null,
    var failures  : List<BffFailures> = listOf(),
)
