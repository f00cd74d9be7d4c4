package com.garbelio.home

import android.webkit.CookieManager
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.garbelio.domain.repository.recommendations.criteo.CriteoRepository
import com.garbelio.domain.repository.recommendations.recentlyviewed.RecentlyViewedRepository
import com.garbelio.fuse.model.LoadingState
import com.garbelio.recentlyviewed.ui.RecentlyViewedCarousel
import com.garbelio.recentlyviewed.usecase.GetRecentlyViewedUseCase
import com.garbelio.recentlyviewed.viewmodel.RecentlyViewedViewModel
import com.garbelio.services.module.ServicesModule
import garbelio.criteo.ui.CriteoCarousel
import garbelio.criteo.viewmodel.CriteoViewModel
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

/** Jobs B6 and B7 on their view models: this build is the IE flavour, whose screens show no Criteo; from the start (HomeTabTest) the recently viewed carousel did not show yet. */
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
