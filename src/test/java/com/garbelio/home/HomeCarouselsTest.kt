/*
 * Drives the Criteo carousel through its view model rather than through the app's screens. The
 * test builds a CriteoRepository from the HomeShopTestGraph pieces and loads one placement, then
 * composes CriteoCarousel. It waits for LOADED, then checks the products, the rendered text, and
 * the beacons the stub backend records in HomeShopArea.BEACONS.
 */
package com.garbelio.home

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.garbelio.domain.repository.recommendations.criteo.CriteoRepository
import com.garbelio.fuse.model.LoadingState
import com.garbelio.services.module.ServicesModule
import garbelio.criteo.ui.CriteoCarousel
import garbelio.criteo.viewmodel.CriteoViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stub.backend.HomeShopArea

/** Job B7 on its view model: this build is the IE flavour (VERY_IE), whose home and search screens show no Criteo. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HomeCarouselsTest {
    /**
     * Provides the Compose host in which the carousel is set and queried.
     */
    @get:Rule
    val compose = createComposeRule()
    private val app = HomeShopTestGraph()
    /**
     * This recently-viewed data source is passed to the repository as its last argument.
     */
    private val recommendations = ServicesModule.provideRecentlyViewedRemoteDataSource(app.retrofit)

    @After
    fun stop() = app.stop()

    @Test
    fun criteoSponsoredProductsShowAndTheirBeaconsReachCriteo() {
        // BEACONS is a shared static list, so it is cleared first to keep beacons from earlier
        // tests out of this one.
        HomeShopArea.BEACONS.clear()
        val repository = CriteoRepository(
            app.context, ServicesModule.provideCriteoService(app.moshi, false, app.localConfiguration), app.localConfiguration,
            app.sessionRepository, app.consent, recommendations,
        )
        val viewModel = CriteoViewModel(repository, app.analytics, app.navigation)
        // The load starts before the content is set; the wait below covers the time until it
        // completes.
        viewModel.loadContent("homepage_1")
        compose.setContent { CriteoCarousel(callBack = viewModel) }
        compose.waitUntil(10_000) { viewModel.loadingState.value == LoadingState.LOADED }

        // The expected order is P300 before P100, so the check covers the order of the loaded
        // products, not just the set.
        assertEquals(listOf("P300", "P100"), viewModel.contentFlow.value!!.products.map { it.id })
        compose.onNodeWithText("Oak side table", substring = true).assertExists()
        // Beacons are sent from work on the main looper, so the graph's await drives that looper
        // until the view beacon for P300 and the load beacon have both arrived.
        app.await { HomeShopArea.BEACONS.any { it.endsWith("event=view-P300") } && HomeShopArea.BEACONS.any { it.endsWith("event=load") } }
        // The product load beacon for P100 is only checked once the wait above has succeeded.
        assertTrue(HomeShopArea.BEACONS.any { it.endsWith("event=load-P100") })
    }
}
