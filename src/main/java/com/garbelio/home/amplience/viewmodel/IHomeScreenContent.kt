/*
 * Declares the home screen's content source. Every slot is a StateFlow that the screen collects,
 * getLayoutItemsFlow gives the slots as strings, and refreshContent, onStripBannerClicked and
 * navigateToCalendarList are the actions the screen calls.
 */
package com.garbelio.home.amplience.viewmodel

import com.garbelio.data.internalconfig.IRemoteError
import com.garbelio.domain.model.home.amplience.herocarousel.HeroCarouselData
import com.garbelio.domain.model.home.amplience.stripbanner.EnhancedStripBannerData
import com.garbelio.domain.model.home.amplience.stripbanner.StripBannerData
import kotlinx.coroutines.flow.StateFlow

/** Content of the Amplience home screen, slot by slot, as NewHomeScreen lays it out. */
interface IHomeScreenContent {
    fun ensureDefaults()
    fun refreshContent(forceRefresh: Boolean)
    /**
     * Layout and search-term flows are non-null. The banner, carousel and calendar flows below are
     * nullable, so collectors must handle null.
     */
    fun getLayoutItemsFlow(): StateFlow<List<String>>
    fun getStripBannerFlow(): StateFlow<StripBannerData?>
    fun getStripBanner2Flow(): StateFlow<StripBannerData?>
    fun getEnhancedStripBannerFlow(): StateFlow<EnhancedStripBannerData?>
    fun getEnhancedStripBanner2Flow(): StateFlow<EnhancedStripBannerData?>
    fun getHeroCarouselFlow(): StateFlow<HeroCarouselData?>
    fun getCalendarFlow(): StateFlow<EnhancedStripBannerData?>
    fun getSearchTermFlow(): StateFlow<String>
    /**
     * The type is IRemoteError? rather than content data, whatever the calendar-entry name
     * suggests.
     */
    fun getCalendarEntryFlow(): StateFlow<IRemoteError?>
    fun onStripBannerClicked(data: EnhancedStripBannerData)
    fun navigateToCalendarList()
}
