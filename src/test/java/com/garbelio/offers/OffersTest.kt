/*
 * Tests the offers repository, its use cases and the offers list view model on a TestAppGraph,
 * with no activity. Before each test, a backend session is started and the profile ID is set to
 * P1001, so requests are made for that profile. After each test, the graph is stopped.
 * listViewModel builds the view model and pumps the main looper until it has loaded. The tests
 * check which offers are listed, that the cache is still served once the backend stops, and the
 * banner type for a profile with no offers and for an empty ID.
 */
package com.garbelio.offers

import androidx.test.core.app.ApplicationProvider
import com.garbelio.TestAppGraph
import com.garbelio.domain.repository.navigation.NavigationRepository
import com.garbelio.domain.repository.offer.OffersRepository
import com.garbelio.domain.repository.toolbar.ToolbarRepository
import com.garbelio.domain.usecase.GetOffersTypeUseCase
import com.garbelio.domain.usecase.GetOffersUseCase
import com.garbelio.domain.usecase.OffersTypeModel
import com.garbelio.offers.viewmodel.OffersListScreenViewModel
import com.garbelio.platform.utils.datetime.SystemDateTime
import com.garbelio.services.module.ServicesModule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Job B9: the signed-in profile's offers (stubs/backend/offers/P1001.json): the offers list this brand does not open, the cache rule, the banner type. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // its own graph (TestAppGraph), not TVGApp's: the view models are built here on purpose
class OffersTest {
    private val app = TestAppGraph(ApplicationProvider.getApplicationContext())
    private val repository = OffersRepository(
        ServicesModule.provideOffersRemoteDataSource(app.retrofit), app.userData, app.sessionInterceptor,
    )

    @Before
    fun signIn() = runBlocking {
        app.basket.startOrResumeSession() // the backend session (its cookie)
        app.userData.profileID = "P1001" // as sign-in stores it
    }

    @After
    fun stopBackend() = app.stop()

    private fun listViewModel(): OffersListScreenViewModel {
        val model = OffersListScreenViewModel(
            GetOffersUseCase(repository, SystemDateTime()), GetOffersTypeUseCase(repository, SystemDateTime()),
            ToolbarRepository(), NavigationRepository(), repository, app.sessionRepository,
        )
        // Loops on the main looper for up to 10 s until loadingState is non-empty. If nothing
        // arrives by then, the view model comes back empty and the assertions that follow fail,
        // instead of the loop hanging.
        val deadline = System.currentTimeMillis() + 10_000 // its requests answer on OkHttp's threads
        while (model.loadingState.value.isEmpty() && System.currentTimeMillis() < deadline) ShadowLooper.idleMainLooper()
        return model
    }

    @Test
    fun offersListShowsTheProfilesValidOffers() {
        val model = listViewModel()
        assertEquals(listOf("BEAUTY20", "CLI"), model.loadingState.value.map { it.detail.id }) // SUMMER10 has expired
        assertEquals(OffersTypeModel.Combination, model.offersState.value)
    }

    @Test
    fun offersAreServedFromTheCacheForTenMinutesUnlessForced() = runBlocking {
        val offers = repository.getOffersContent()
        // With the backend gone, the second unforced call can pass assertSame only by returning
        // the very object the first call cached. The forced call goes to the network and gets
        // null.
        app.stop()
        assertSame(offers, repository.getOffersContent())
        assertNull(repository.getOffersContent(force = true))
    }

    @Test
    fun bannerTypeFollowsTheOffersHeld() = runBlocking {
        app.userData.profileID = "100002" // no offers file: no offers
        assertEquals(OffersTypeModel.None, GetOffersTypeUseCase(repository, SystemDateTime())(forceRefresh = true))
        app.userData.profileID = ""
        assertNull(GetOffersTypeUseCase(repository, SystemDateTime())(forceRefresh = true))
    }
}
