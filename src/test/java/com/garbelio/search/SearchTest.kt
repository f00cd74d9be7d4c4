package com.garbelio.search

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.garbelio.data.externalconfig.NativePLPSortOrder
import com.garbelio.data.product.FilterOption
import com.garbelio.domain.model.configuration.LocalConfiguration
import com.garbelio.domain.model.search.PageModel
import com.garbelio.domain.model.session.ApplicationStatusModel
import com.garbelio.domain.model.session.DeviceStatusModel
import com.garbelio.domain.networking.Resource
import com.garbelio.domain.repository.search.file.SearchListFile
import com.garbelio.domain.repository.search.old.SuggestionsRepository
import com.garbelio.domain.repository.search.recommendations.SearchRecommendationsRepository
import com.garbelio.domain.repository.search.search.SearchResultsRepository
import com.garbelio.domain.repository.search.suggestions.SearchSuggestionsRepository
import com.garbelio.domain.repository.search.taggstar.TaggstarConfig
import com.garbelio.domain.repository.search.taggstar.TaggstarRepository
import com.garbelio.domain.repository.module.RepositoryModule
import com.garbelio.domain.repository.basket.BasketRepository
import com.garbelio.domain.constructor.ConstructorSdk
import com.garbelio.platform.injection.PlatformModule
import com.garbelio.services.config.firebase.FirebaseRemoteConfigurationDataSource
import com.garbelio.services.cybersecurity.AkamiSecurityProvider
import com.garbelio.services.interceptor.RequestDefaultsInterceptor
import com.garbelio.services.module.ServicesModule
import com.garbelio.services.search.tagstar.ITaggstarRemoteDataSource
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
 * The paging, sort and facet rules under jobs C3 and C4 (their screens run from the start in SearchStartTest), and job C5's
 * Taggstar messages (its base URL is fixed to api.taggstar.com, so not yet from the start), through the search
 * repositories as the app's modules join them, against the backend stand-in.
 * (The search view models take AnalyticsService, whose AppsFlyer SDK needs AppsFlyer's LVL classes, not in libs yet.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // TVGApp is not in the build yet
class SearchTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val prefs = PlatformModule.provideAppPreferences(context)
    private val statusModel = ApplicationStatusModel(context, prefs, DeviceStatusModel(context), FirebaseRemoteConfigurationDataSource(prefs))
    private val localConfiguration = LocalConfiguration(context, false, prefs, statusModel)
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
        SearchResultsRepository(ServicesModule.provideSearchRemoteDataSource(retrofit))
            .getSearchResults("dress", pageModel).first { it is Resource.Success }.data!!
    }

    @Test
    fun resultsArePagedAndSorted() {
        val firstPage = results(PageModel(currentProductAmount = 3))
        assertEquals(4, firstPage.totalAmount)
        assertEquals(listOf("Department", "Brand", "Colour"), firstPage.filters.map { it.name })

        assertEquals(listOf("Boys Party Dress Shirt"), results(PageModel(currentProductAmount = 3, currentPageNumber = 2)).products!!.map { it.description })
        val byPrice = results(PageModel(currentProductAmount = 3, selectedSortOrder = NativePLPSortOrder("Price", "price", "ascending")))
        assertEquals(listOf(18f, 45f, 59.99f), byPrice.products!!.map { it.oldPrice.price })
    }

    @Test
    fun chosenFilterOptionsNarrowTheResults() {
        val levis = FilterOption("Levi's", "Levi's", 1, "brand")
        val filtered = results(PageModel(selectedFilterOptions = listOf(levis)))

        assertEquals(1, filtered.totalAmount)
        assertEquals("Denim Shirt Dress", filtered.products!!.single().description)
        assertEquals(0, results(PageModel(selectedFilterOptions = listOf(levis, FilterOption("White", "White", 1, "colour")))).totalAmount)
    }

    @Test
    fun taggstarMessagesAreKeyedByProduct() = runBlocking {
        val userData = PlatformModule.provideUserLocalDataSource(context)
        val session = RepositoryModule().provideSessionRepository(
            ServicesModule.provideAccountService(retrofit), userData, prefs,
            BasketRepository(ServicesModule.provideBasketService(retrofit), userData), { RepositoryModule().provideCryptoUtils() },
            AkamiSecurityProvider(), statusModel, localConfiguration, ConstructorSdk(context),
        )
        val taggstar = TaggstarRepository(TaggstarConfig("key", "plp"), retrofit.create(ITaggstarRemoteDataSource::class.java), session)

        val messages = taggstar.fetchTaggstar(listOf("C1001", "C1002")).first().data!!
        assertEquals(listOf("C1001"), messages.keys.toList())
        assertEquals("38 people viewed this today", messages.getValue("C1001").message)
    }
}
