package com.garbelio.offers

import com.garbelio.login.AccountFromTheStart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job B9 from the app's start: a promotion link opens the signed-in profile's offer (stubs/backend/offers/P1001.json).
 * This brand (VERY_IE) keeps the offers list and the home banner off (IOffersRepository.isOffersEnabled).
 */
@RunWith(RobolectricTestRunner::class)
class OffersStartTest : AccountFromTheStart() {
    @Test
    fun promotionLinkOpensTheProfilesOfferAndNotAnExpiredOne() {
        signIn()
        deliver("veryie://promotion/SUMMER10") // expired
        deliver("veryie://promotion/BEAUTY20")
        runUntil { mainRoute() == "offers_detail_screen" && shows("BEAUTY20") && shows("20% off beauty") }
        assertEquals(1, activity.navigationRepository.mainNavigationController!!.currentBackStack.value.count { it.destination.route == "offers_detail_screen" })
    }

    @Test
    fun httpsPromotionLinkTakesTheOfferIdAfterThePromotionSegment() {
        signIn()
        deliver("https://www.very.ie/promotion/BEAUTY20")
        runUntil { mainRoute() == "offers_detail_screen" && shows("20% off beauty") }
    }
}
