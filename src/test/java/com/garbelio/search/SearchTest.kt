/*
 * Checks paging, filters and sort order on SearchResultsRepository, wired by hand from the app's
 * modules. The preferences, status model and local configuration feed a RequestDefaultsInterceptor
 * and an OkHttp client, and these build the Retrofit interface that the search data source uses. A
 * StubBackend is started on the app's api_url before each test and stopped after it. results runs
 * one query for "dress" and blocks until the flow emits a Resource.Success.
 */
package com.garbelio.search

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.garbelio.data.externalconfig.NativePLPSortOrder
import com.garbelio.domain.model.configuration.LocalConfiguration
import com.garbelio.domain.model.search.PageModel
import com.garbelio.domain.model.session.ApplicationStatusModel
import com.garbelio.domain.model.session.DeviceStatusModel
import com.garbelio.domain.networking.Resource
import com.garbelio.domain.repository.search.search.SearchResultsRepository
import com.garbelio.platform.injection.PlatformModule
import com.garbelio.services.config.firebase.FirebaseRemoteConfigurationDataSource
import com.garbelio.services.interceptor.RequestDefaultsInterceptor
import com.garbelio.services.module.ServicesModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stub.backend.StubBackend
import stub.device.AndroidKeyStoreProvider

/**
 * The paging and sort rules under job C3 (its screen runs from the start in SearchStartTest, whose one result page
 * shows no second page), through the search repository as the app's modules join it, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // its own graph, not TVGApp's: the repositories are built here on purpose
class SearchTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val prefs = PlatformModule.provideAppPreferences(context)
    private val statusModel = ApplicationStatusModel(context, prefs, DeviceStatusModel(context), FirebaseRemoteConfigurationDataSource(prefs))
    private val localConfiguration = LocalConfiguration(context, false, prefs, statusModel)
    /**
     * The same dispatcher is given to both the interceptor and the OkHttp client builder, so they
     * share it.
     */
    private val retrofit = ServicesModule.provideWebDispatcher().let { dispatcher ->
        val interceptor = RequestDefaultsInterceptor(
            statusModel, dispatcher, localConfiguration, context, ServicesModule.provideSettingsNativeRequestRepository(),
        )
        ServicesModule.provideAPIInterface(
            ServicesModule.provideJsonParser(), localConfiguration,
            ServicesModule.provideOkHttpClientBuilder(dispatcher, false, interceptor, statusModel, localConfiguration),
        )
    }
    private lateinit var backend: StubBackend

    @Before
    fun startBackend() {
        AndroidKeyStoreProvider.install()
        backend = StubBackend.start(context.getString(com.garbelio.R.string.api_url))
    }

    @After
    fun stopBackend() = backend.stop()

    private fun results(pageModel: PageModel) = runBlocking {
        // A new repository is built for each call. first suspends past any earlier emissions until
        // a Success arrives, and throws if the flow ends without one. The !! fails the test if the
        // Success carries no data.
        SearchResultsRepository(ServicesModule.provideSearchRemoteDataSource(retrofit))
            .getSearchResults("dress", pageModel).first { it is Resource.Success }.data!!
    }

    @Test
    fun resultsArePagedAndSorted() {
        // With three products per page and four in total, page one holds three and page two the
        // remaining one (4 - 3 = 1).
        val firstPage = results(PageModel(currentProductAmount = 3))
        assertEquals(4, firstPage.totalAmount)
        assertEquals(listOf("Department", "Brand", "Colour"), firstPage.filters.map { it.name })

        assertEquals(listOf("Boys Party Dress Shirt"), results(PageModel(currentProductAmount = 3, currentPageNumber = 2)).products!!.map { it.description })
        val byPrice = results(PageModel(currentProductAmount = 3, selectedSortOrder = NativePLPSortOrder("Price", "price", "ascending")))
        // Ascending price is read from oldPrice.price: 18, 45 and 59.99 fill the first page of
        // three.
        assertEquals(listOf(18f, 45f, 59.99f), byPrice.products!!.map { it.oldPrice.price })
    }
}
