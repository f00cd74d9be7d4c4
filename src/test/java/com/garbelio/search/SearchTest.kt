package com.garbelio.search

import android.content.Context
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.garbelio.analytics.apis.AwinAnalyticsAPI
import com.garbelio.analytics.sdks.AppsFlyerAnalyticsSDK
import com.garbelio.analytics.sdks.CelebrusAnalyticsSDK
import com.garbelio.analytics.sdks.FacebookAnalyticsSDK
import com.garbelio.analytics.sdks.FirebaseAnalyticsSDK
import com.garbelio.analytics.sdks.SolraRenAnalyticsSDK
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.consent.OneTrustConsentManager
import com.garbelio.data.externalconfig.NativePLPSortOrder
import com.garbelio.database.SystemDatabase
import com.garbelio.domain.constructor.ConstructorSdk
import com.garbelio.domain.error.ErrorStateCoordinator
import com.garbelio.domain.model.configuration.ConfigurationStatusModel
import com.garbelio.domain.model.configuration.LocalConfiguration
import com.garbelio.domain.model.search.SuggestionType
import com.garbelio.domain.model.session.ApplicationStatusModel
import com.garbelio.domain.model.session.DeviceStatusModel
import com.garbelio.domain.model.taggstar.TaggstarMessage
import com.garbelio.domain.repository.basket.BasketRepository
import com.garbelio.domain.repository.module.RepositoryModule
import com.garbelio.domain.repository.navigation.NavigationRepository
import com.garbelio.domain.repository.saved.SaveForLaterRepository
import com.garbelio.domain.repository.search.file.SearchListFile
import com.garbelio.domain.repository.search.old.SuggestionsRepository
import com.garbelio.domain.repository.search.recommendations.SearchRecommendationsRepository
import com.garbelio.domain.repository.search.search.SearchResultsRepository
import com.garbelio.domain.repository.search.suggestions.SearchSuggestionsRepository
import com.garbelio.domain.repository.search.taggstar.TaggstarConfig
import com.garbelio.domain.repository.search.taggstar.TaggstarRepository
import com.garbelio.domain.repository.toolbar.ToolbarRepository
import com.garbelio.fuse.model.LoadingState
import com.garbelio.platform.injection.PlatformModule
import com.garbelio.platform.utils.network.NetworkUtils
import com.garbelio.search.old.viewmodel.SearchViewModel
import com.garbelio.search.search.viewmodel.FilterCategoryViewModel
import com.garbelio.search.search.viewmodel.SearchFilterDetailsViewModel
import com.garbelio.search.search.viewmodel.SearchResultsViewModel
import com.garbelio.search.suggestion.viewmodel.SearchSuggestionsViewModel
import com.garbelio.services.config.firebase.FirebaseRemoteConfigurationDataSource
import com.garbelio.services.cybersecurity.AkamiSecurityProvider
import com.garbelio.services.interceptor.RequestDefaultsInterceptor
import com.garbelio.services.module.ServicesModule
import com.garbelio.services.search.tagstar.ITaggstarRemoteDataSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import stub.backend.StubBackend
import stub.device.AndroidKeyStoreProvider

/** Jobs C1–C5: suggestions (new and legacy), results with paging and sort, filters and Taggstar messages. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // TVGApp is not in the build yet
class SearchTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val prefs = PlatformModule.provideAppPreferences(context)
    private val firebaseConfig = FirebaseRemoteConfigurationDataSource(prefs)
    private val statusModel = ApplicationStatusModel(context, prefs, DeviceStatusModel(context), firebaseConfig)
    private val localConfiguration = LocalConfiguration(context, false, prefs, statusModel)
    private val moshi = ServicesModule.provideJsonParser()
    private val db = Room.inMemoryDatabaseBuilder(context, SystemDatabase::class.java).allowMainThreadQueries().build()
    private val navigation = NavigationRepository()
    private val constructorSdk = ConstructorSdk(context)
    private val consent = OneTrustConsentManager(context, "garbelio-app", prefs, false)
    private lateinit var backend: StubBackend
    private lateinit var retrofit: Retrofit
    private lateinit var analytics: AnalyticsService
    private lateinit var session: com.garbelio.domain.repository.session.SessionRepository

    // The graph the search screens get from Hilt, joined as the app's modules join it.
    @Before
    fun startApp() {
        AndroidKeyStoreProvider.install()
        backend = StubBackend.start(context.getString(com.garbelio.R.string.api_url))
        val dispatcher = ServicesModule.provideWebDispatcher()
        val interceptor = RequestDefaultsInterceptor(
            statusModel, dispatcher, localConfiguration, context, ServicesModule.provideSettingsNativeRequestRepository(),
        )
        retrofit = ServicesModule.provideAPIInterface(
            moshi, localConfiguration,
            ServicesModule.provideOkHttpClientBuilder(dispatcher, false, interceptor, statusModel, localConfiguration),
        )
        val userData = PlatformModule.provideUserLocalDataSource(context)
        session = RepositoryModule().provideSessionRepository(
            ServicesModule.provideAccountService(retrofit), userData, prefs,
            BasketRepository(ServicesModule.provideBasketService(retrofit), userData), { RepositoryModule().provideCryptoUtils() },
            AkamiSecurityProvider(), statusModel, localConfiguration, constructorSdk,
        )
        analytics = AnalyticsService(
            AwinAnalyticsAPI(session, ServicesModule.provideAwinApi(retrofit), prefs, statusModel),
            AppsFlyerAnalyticsSDK(context, consent),
            CelebrusAnalyticsSDK(context, statusModel, localConfiguration, ConfigurationStatusModel(localConfiguration, moshi), firebaseConfig, consent),
            SolraRenAnalyticsSDK(context), FacebookAnalyticsSDK(context), FirebaseAnalyticsSDK(context, session, consent), consent,
        )
    }

    @After
    fun stop() {
        backend.stop()
        db.close()
    }

    private fun awaitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    private fun saveForLater() = SaveForLaterRepository(
        ServicesModule.provideSaveForLaterRemoteDataSource(retrofit), db.sflProductDao, moshi, firebaseConfig,
    )

    private fun suggestionsViewModel() = SearchSuggestionsViewModel(
        SearchSuggestionsRepository(ServicesModule.provideSuggestionsRemoteDataSource(retrofit), SearchListFile(context)),
        SearchRecommendationsRepository(ServicesModule.provideRecommendationsRemoteDataSource(retrofit)),
        ToolbarRepository(), navigation, analytics, constructorSdk, saveForLater(), firebaseConfig,
    )

    @Test
    fun typedTextShowsSuggestionsBrandsAndProductsAndAPickedSuggestionIsKeptAsRecentSearch() {
        val viewModel = suggestionsViewModel()
        viewModel.inputQuery("dres")
        awaitUntil { viewModel.getProducts().value.isNotEmpty() }

        assertEquals("dresses", viewModel.getSuggestions().value.first().label)
        assertEquals(listOf("V by Very", "Mango", "Levi's"), viewModel.getBrands().value.map { it.label })
        assertEquals(4, viewModel.getProducts().value.size)
        assertEquals(SuggestionType.SUGGESTION_FOR_QUERY, viewModel.getSuggestionType().value)

        viewModel.onSuggestionClick(viewModel.getSuggestions().value.first(), isRecent = false)
        val reopened = suggestionsViewModel()
        reopened.loadRecentSearches()
        assertEquals(listOf("dresses"), reopened.getRecentSearches().value.map { it.label })
    }

    @Test
    fun emptyQueryShowsPopularSearchesAndProducts() {
        val viewModel = suggestionsViewModel()
        viewModel.inputQuery("")
        awaitUntil { viewModel.getRecommendedProducts().value.isNotEmpty() }

        assertEquals(SuggestionType.SUGGESTED_SEARCH, viewModel.getSuggestionType().value)
        assertEquals(listOf("dresses", "trainers", "jeans", "coats"), viewModel.getSuggestedSearches().value.map { it.label })
        assertTrue(viewModel.getSuggestions().value.isEmpty())
    }

    @Test
    fun legacySuggestionsComeFromTheTypeAheadService() {
        val viewModel = SearchViewModel(
            SuggestionsRepository(ServicesModule.provideOldSuggestionsRemoteDataSource(retrofit), SearchListFile(context)),
            ToolbarRepository(), navigation, analytics, constructorSdk, firebaseConfig,
        )
        viewModel.updateQuery("jean")
        awaitUntil { viewModel.getSuggestions().value.isNotEmpty() }

        assertEquals(listOf("jeans", "slim fit jeans", "mom jeans"), viewModel.getSuggestions().value.map { it.label })
        assertEquals("/search/jeans.end", viewModel.getSuggestions().value.first().link)
    }

    private val repository by lazy { SearchResultsRepository(ServicesModule.provideSearchRemoteDataSource(retrofit)) }

    private fun resultsViewModel(term: String) = SearchResultsViewModel(
        repository, repository, ToolbarRepository(), navigation, analytics,
        TaggstarRepository(TaggstarConfig("key", "plp"), retrofit.create(ITaggstarRemoteDataSource::class.java), session),
        firebaseConfig, moshi, ErrorStateCoordinator(NetworkUtils(context)), consent, saveForLater(), constructorSdk,
        SavedStateHandle(mapOf("searchTerm" to term)), context, ConfigurationStatusModel(localConfiguration, moshi),
    )

    @Test
    fun resultsArePagedAndSortedAndCarryTaggstarMessages() {
        val viewModel = resultsViewModel("dress")
        awaitUntil { viewModel.loadingState.value == LoadingState.LOADED }
        assertEquals(4, viewModel.pageModel.value.amountToggleParameters.totalAmount)
        awaitUntil { viewModel.taggstarMessages.value.isNotEmpty() }
        assertEquals("38 people viewed this today", (viewModel.taggstarMessages.value["C1001"] as TaggstarMessage).message)

        viewModel.setProductAmount(3)
        awaitUntil { viewModel.pageModel.value.totalPages == 2 }
        viewModel.goToNextPage()
        awaitUntil { viewModel.products.value?.size == 1 }
        assertEquals(2, viewModel.pageModel.value.totalPages)
        assertEquals("Boys Party Dress Shirt", viewModel.products.value!!.single().description)

        viewModel.setSortOrder(NativePLPSortOrder("Price", "price", "ascending"))
        awaitUntil { viewModel.products.value?.size == 3 }
        assertEquals(listOf(18f, 45f, 59.99f), viewModel.products.value!!.map { it.oldPrice.price })
    }

    @Test
    fun chosenFilterOptionNarrowsTheResults() {
        val results = resultsViewModel("dress")
        awaitUntil { results.loadingState.value == LoadingState.LOADED }
        val filters = FilterCategoryViewModel(
            repository, repository, ToolbarRepository(), navigation, ErrorStateCoordinator(NetworkUtils(context)), analytics,
            constructorSdk, SavedStateHandle(mapOf("location" to "home")),
        )
        awaitUntil { filters.filters.value.isNotEmpty() }
        assertEquals(listOf("Department", "Brand", "Colour"), filters.filters.value.map { it.name })

        val brand = SearchFilterDetailsViewModel(
            repository, repository, ToolbarRepository(), navigation, ErrorStateCoordinator(NetworkUtils(context)), analytics,
            constructorSdk, SavedStateHandle(mapOf("search_filter_id" to "brand", "location" to "home")),
        )
        val levis = brand.detailsState.value.filterOptions.single { it.name == "Levi's" }
        brand.toggleFilter(levis)
        assertTrue(brand.isSelected(levis))
        awaitUntil { repository.getCachedResult().data?.totalAmount == 1 }

        results.refresh()
        awaitUntil { results.products.value?.size == 1 }
        assertEquals("Denim Shirt Dress", results.products.value!!.single().description)
    }
}
