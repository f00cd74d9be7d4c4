package com.garbelio.home

import android.webkit.CookieManager
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import com.garbelio.banners.ui.BannersPager
import com.garbelio.calendar.module.CalendarModule
import com.garbelio.domain.repository.SecureScreenRepository
import com.garbelio.domain.repository.homescreen.amplience.AmplienceHomeRepository
import com.garbelio.domain.repository.imageLoader.repository.GifLoaderRepository
import com.garbelio.domain.repository.offer.OffersRepository
import com.garbelio.domain.usecase.GetOffersTypeUseCase
import com.garbelio.home.amplience.viewmodel.NewHomeScreenViewModel
import com.garbelio.platform.utils.datetime.SystemDateTime
import com.garbelio.banners.usecase.GetBannersUseCase
import com.garbelio.banners.viewmodel.BannersViewModel
import com.garbelio.departments.ui.continuebrowsing.ContinueBrowsingGrid
import com.garbelio.departments.viewmodel.ContinueBrowsingViewModel
import com.garbelio.domain.model.departments.Category
import com.garbelio.domain.model.departments.ContinueBrowsingItem
import com.garbelio.domain.repository.recommendations.criteo.CriteoRepository
import com.garbelio.domain.repository.recommendations.recentlyviewed.RecentlyViewedRepository
import com.garbelio.fuse.model.LoadingState
import com.garbelio.recentlyviewed.ui.RecentlyViewedCarousel
import com.garbelio.recentlyviewed.usecase.GetRecentlyViewedUseCase
import com.garbelio.recentlyviewed.viewmodel.RecentlyViewedViewModel
import com.garbelio.services.module.ServicesModule
import com.garbelio.toppicks.ui.TopPicksCarousel
import com.garbelio.toppicks.usecase.GetProductsUseCase
import com.garbelio.toppicks.viewmodel.TopPicksViewModel
import garbelio.criteo.ui.CriteoCarousel
import garbelio.criteo.viewmodel.CriteoViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stub.backend.HomeShopArea

/** Jobs B1, B2, B5, B6 and B7: the Amplience home, the legacy home's banners and top picks, continue browsing, recently viewed and Criteo. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HomeCarouselsTest {
    @get:Rule
    val compose = createComposeRule()
    private val app = HomeShopTestGraph()
    private val recommendations = ServicesModule.provideRecentlyViewedRemoteDataSource(app.retrofit)

    @After
    fun stop() = app.stop()

    @Test
    fun amplienceHomeLaysOutTheSlotsTheContentServiceSends() {
        val offers = OffersRepository(ServicesModule.provideOffersRemoteDataSource(app.retrofit), app.app.userData, app.sessionInterceptor)
        val amplience = AmplienceHomeRepository(
            ServicesModule.provideAmplienceService(app.retrofit), app.app.userData, app.sessionInterceptor, false,
            app.app.configurationStatusModel, app.app.firebaseConfig,
        )
        val viewModel = NewHomeScreenViewModel(
            app.toolbar, app.navigation, app.constructorSdk, app.analytics, amplience, SecureScreenRepository(),
            GetOffersTypeUseCase(offers, SystemDateTime()), offers, offers, app.sessionInterceptor, app.errorState,
            CalendarModule().provideCalendarRepository(amplience), GifLoaderRepository(app.context), app.app.firebaseConfig,
        )
        compose.setContent { TopPicksCarousel(viewModel) }
        app.await { viewModel.observeState().value != LoadingState.LOADING }
        assertEquals(viewModel.getCalendarEntryFlow().value?.errorMessage, LoadingState.LOADED, viewModel.observeState().value)

        assertEquals(listOf("strip banner 1", "enhanced strip banner 1", "top picks", "departments"), viewModel.getLayoutItemsFlow().value)
        assertEquals("Free delivery", viewModel.getStripBannerFlow().value!!.header)
        assertEquals("Winter sale", viewModel.getEnhancedStripBannerFlow().value!!.header)
        assertEquals(listOf("P100", "P200"), viewModel.products.value!!.map { it.id })
        compose.onNodeWithText("Top picks for you").assertIsDisplayed()
    }

    @Test
    fun legacyHomeShowsTheBannersAndTopPicksAndCachesThemInRoom() {
        val banners = BannersViewModel(GetBannersUseCase(app.homeScreenRepository), app.errorState, app.navigation, app.analytics)
        val topPicks = TopPicksViewModel(
            GetProductsUseCase(app.homeScreenRepository), app.errorState, app.navigation, app.toolbar, app.analytics,
        )
        compose.setContent { Column { BannersPager(banners); TopPicksCarousel(topPicks) } }
        app.await { topPicks.observeState.value == LoadingState.LOADED }

        app.await { compose.onAllNodesWithText("Up to half price").fetchSemanticsNodes().isNotEmpty() }
        assertEquals("Top picks for you", topPicks.sectionTitle.value)
        assertEquals(listOf("P100", "P200"), topPicks.products.value!!.map { it.id })
        assertEquals(listOf("b1", "b2"), runBlocking { app.db.bannersDao.getAllGroupsWithBanners().first() }.single().banners.map { it.bId }.sorted())
    }

    @Test
    fun continueBrowsingShowsTheCategoriesOpened() {
        // insert keeps trimming the list as it changes (it never returns): it runs beside the test
        val insert = CoroutineScope(Dispatchers.IO).launch {
            app.continueBrowsingRepository.insert(ContinueBrowsingItem(Category("sofas", "Sofas", "/home/sofas/e/b/21.end", 0, false), "Home & Garden"))
        }
        val viewModel = ContinueBrowsingViewModel(app.continueBrowsingRepository, app.navigation, app.analytics)
        compose.setContent { ContinueBrowsingGrid(viewModel) }

        compose.waitUntil(10_000) { compose.onAllNodesWithText("Sofas").fetchSemanticsNodes().isNotEmpty() }
        insert.cancel()
    }

    @Test
    fun recentlyViewedListsTheSessionsLastViewedProductsFirst() {
        runBlocking { app.sessionInterceptor.createSession() }
        val sessionId = CookieManager.getInstance().getCookie(app.localConfiguration.webUrl)
            .split(";").map { it.trim() }.first { it.startsWith("JSESSIONID=") }.substringAfter("=")
        app.backend.session(sessionId)!!.viewed.addAll(listOf("P200", "P100"))
        val viewModel = RecentlyViewedViewModel(
            GetRecentlyViewedUseCase(RecentlyViewedRepository(recommendations)), app.navigation, app.constructorSdk, app.analytics,
        )
        compose.setContent { RecentlyViewedCarousel(callBack = viewModel) }
        app.await { viewModel.contentFlow.value.productList.isNotEmpty() } // moves the main looper clock (the request retries on it)

        assertEquals(listOf("P100", "P200"), viewModel.contentFlow.value.productList.map { it.id })
        compose.onNodeWithText("Recently viewed").assertIsDisplayed()
    }

    @Test
    fun criteoSponsoredProductsShowAndTheirBeaconsReachCriteo() {
        HomeShopArea.BEACONS.clear()
        val repository = CriteoRepository(
            app.context, ServicesModule.provideCriteoService(app.moshi, false, app.localConfiguration), app.localConfiguration,
            app.sessionRepository, app.consent, recommendations,
        )
        val viewModel = CriteoViewModel(repository, app.analytics, app.navigation)
        viewModel.loadContent("homepage_1")
        compose.setContent { CriteoCarousel(callBack = viewModel) }
        compose.waitUntil(10_000) { viewModel.loadingState.value == LoadingState.LOADED }

        assertEquals(listOf("P300", "P100"), viewModel.contentFlow.value!!.products.map { it.id })
        compose.onNodeWithText("Oak side table", substring = true).assertExists()
        app.await { HomeShopArea.BEACONS.any { it.endsWith("event=view-P300") } && HomeShopArea.BEACONS.any { it.endsWith("event=load") } }
        assertTrue(HomeShopArea.BEACONS.any { it.endsWith("event=load-P100") })
    }
}
