/*
 * This view model holds the state behind a search-suggestions screen and turns typed queries, taps
 * and dismissals into repository updates, navigation and analytics. Seven mutable state flows hold
 * its lists and the current display mode, and the getters expose them as read-only StateFlow.
 * inputQuery stores the query. From three characters up it launches a cancellable fetch that fills
 * suggestions, brands and products; for shorter queries it clears them. Each click handler stores
 * the term as a recent search, navigates beneath the search screen, and reports to the constructor
 * SDK and the analytics service. updateSuggestionType must run after any change to the query or
 * recent searches so that the mode matches the data.
 */
package com.garbelio.search.suggestion.viewmodel

import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptions
import com.garbelio.analytics.data.BrandSuggestionAnalyticsEvent
import com.garbelio.analytics.data.ExperimentationAnalyticsEvent
import com.garbelio.analytics.data.GenericAnalyticsEvent
import com.garbelio.analytics.data.NativeNavigationAnalyticsEvent
import com.garbelio.analytics.data.ProductSuggestionAnalyticsEvent
import com.garbelio.analytics.data.RecentSearchAnalyticsEvent
import com.garbelio.analytics.data.SearchQueryAnalyticsEvent
import com.garbelio.analytics.data.SearchSuggestionAnalyticsEvent
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.domain.constructor.AutoSuggestionSection
import com.garbelio.domain.constructor.IConstructorSdk
import com.garbelio.domain.model.search.ProductCardSuggestion
import com.garbelio.domain.model.search.SearchSuggestion
import com.garbelio.domain.model.search.SuggestionType
import com.garbelio.domain.model.toolbar.IToolbarDispatcher
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.domain.repository.saved.ISaveForLaterRepository
import com.garbelio.domain.repository.search.mapToEntity
import com.garbelio.domain.repository.search.recommendations.ISearchRecommendationsRepository
import com.garbelio.domain.repository.search.suggestions.ISearchSuggestionsRepository
import com.garbelio.domain.repository.search.suggestions.mapToEntity
import com.garbelio.domain.repository.toolbar.ISearchbarViewModel
import com.garbelio.domain.repository.toolbar.IToolbarRepository
import com.garbelio.platform.navigation.buildProductScreenUrl
import com.garbelio.platform.navigation.buildSearchResultsScreenUrl
import com.garbelio.platform.utils.navigation.singleNavigate
import com.garbelio.platform.utils.navigation.singlePopBackStack
import com.garbelio.search.utils.SearchUtils
import com.garbelio.services.config.firebase.FirebaseRemoteConfigurationDataSource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class SearchSuggestionsViewModel @Inject constructor(
    private val repository: ISearchSuggestionsRepository,
    private val recommendationsRepository: ISearchRecommendationsRepository,
    private val toolbarRepository: IToolbarRepository,
    private val navigationRepository: INavigationRepository,
    private val analyticsService: AnalyticsService,
    private val constructorSdk: IConstructorSdk,
    internal val saveForLaterRepository: ISaveForLaterRepository,
    firebaseRemoteConfigurationDataSource: FirebaseRemoteConfigurationDataSource
) : ViewModel(), ISearchSuggestionsInterface, IToolbarDispatcher, ISearchAnalytics {
    
    private val suggestions = MutableStateFlow<List<SearchSuggestion>>(emptyList())
    private val recentSearches = MutableStateFlow<List<SearchSuggestion>>(emptyList())
    private val brands = MutableStateFlow<List<SearchSuggestion>>(emptyList())
    private val products = MutableStateFlow<List<ProductCardSuggestion>>(emptyList())
    private val suggestedSearches = MutableStateFlow<List<SearchSuggestion>>(emptyList())
    private val recommendedProducts = MutableStateFlow<List<ProductCardSuggestion>>(emptyList())
    /**
     * Decides which list the screen shows; it is recomputed only by updateSuggestionType, never
     * set directly elsewhere.
     */
    private val suggestionType = MutableStateFlow(SuggestionType.RECENT_SEARCH)
    /**
     * Read once at construction, so this instance keeps the same navigation branch for its whole
     * life.
     */
    private val isNativePlpEnabled = firebaseRemoteConfigurationDataSource.getBoolean("search_native_plp")

    companion object
    
    /**
     * Last text passed to inputQuery; sent as originalQuery in SDK calls and returned as the hint.
     */
    var query: String = ""

    /**
     * Only the newest suggestions fetch; inputQuery cancels it before starting another, so a slow
     * older response cannot overwrite newer results.
     */
    private var suggestionsJob: Job? = null

    init {
        viewModelScope.launch {
            suggestedSearches.value = recommendationsRepository.getSuggestedSearch()
            recommendedProducts.value = recommendationsRepository.getRecommendedProducts()
        }
        // At construction the query and recent searches are both empty, so the mode starts as
        // SUGGESTED_SEARCH until loadRecentSearches finds recents.
        updateSuggestionType()
    }
    
    private fun navigateToUrl(url: String) {
        // popUpTo with inclusive false removes every destination above searchScreen but keeps it,
        // so back returns to search; with no controller nothing happens.
        navigationRepository.mainNavigationController?.singleNavigate(
            url,
            NavOptions.Builder()
                .setPopUpTo("searchScreen", inclusive = false)
                .build()
        )
    }

    private fun submitRecentSearch(
        query: String
    ) {
        // The parameter shadows the property: query is the chosen label, this.query the text the
        // user typed.
        constructorSdk.searchSubmit(
            searchTerm = query,
            originalQuery = this.query
        )

        analyticsService.sendAnalyticsEvent(
            RecentSearchAnalyticsEvent(search = query)
        )
    }

    private fun trackExperimentControl() {
        analyticsService.sendAnalyticsEvent(
            ExperimentationAnalyticsEvent(
                ids = listOf(
                    "appSearchPlpControl"
                )
            )
        )
    }

    // Queries shorter than 3 characters show recent or suggested searches instead of live suggestions
    private fun updateSuggestionType() {
        // Worked cases: "ab" with two recents gives RECENT_SEARCH, "ab" with none gives
        // SUGGESTED_SEARCH, and "abc" gives SUGGESTION_FOR_QUERY whatever the recents.
        if (query.length < 3) {
            suggestionType.value = if (recentSearches.value.isNotEmpty()) {
                SuggestionType.RECENT_SEARCH
            } else {
                SuggestionType.SUGGESTED_SEARCH
            }
        } else {
            suggestionType.value = SuggestionType.SUGGESTION_FOR_QUERY
        }
    }

    private fun submitSuggestionSelected(
        query: String
    ) {
        constructorSdk.suggestionSelected(
            searchTerm = query,
            originalQuery = this.query,
            section = AutoSuggestionSection.SEARCH_SUGGESTIONS
        )

        analyticsService.sendAnalyticsEvent(
            SearchSuggestionAnalyticsEvent(
                suggestion = query
            )
        )
    }

    override fun getSuggestions(): StateFlow<List<SearchSuggestion>> = suggestions
    override fun getRecentSearches(): StateFlow<List<SearchSuggestion>> = recentSearches

    override fun getBrands(): StateFlow<List<SearchSuggestion>> = brands

    override fun getProducts(): StateFlow<List<ProductCardSuggestion>> = products

    override fun getSuggestedSearches(): StateFlow<List<SearchSuggestion>> = suggestedSearches

    override fun getRecommendedProducts(): StateFlow<List<ProductCardSuggestion>> = recommendedProducts

    override fun getSuggestionType(): StateFlow<SuggestionType> = suggestionType

    override fun loadRecentSearches() {
        // Reads the stored recents synchronously and then re-derives the mode, since an empty list
        // changes it for short queries.
        recentSearches.value = repository.getRecent()
        updateSuggestionType()
    }

    override fun inputQuery(query: String) {
        this.query = query
        // Cancelled even when the new query is short, so a pending fetch for "abc" cannot refill
        // the lists after the user deletes back to "ab".
        suggestionsJob?.cancel()
        if (query.length < 3) {
            suggestions.value = emptyList()
            brands.value = emptyList()
            products.value = emptyList()
            updateSuggestionType()
        } else {
            suggestionsJob = viewModelScope.launch {
                val response = repository.getSuggestions(query)
                // If a newer input cancelled this job while the request was running, its results
                // are dropped here.
                if (!isActive) return@launch

                // A null autosuggest or null list skips the update and leaves the previous values
                // in place; at most 4 suggestions are kept.
                response.autosuggest?.suggestions?.let { suggestionLabels ->
                    suggestions.value = suggestionLabels.take(4).map { it.mapToEntity() }
                }

                response.autosuggest?.brands?.let { brandLabels ->
                    brands.value = brandLabels.map { it.mapToEntity() }
                }

                // Unlike suggestions and brands, products are always overwritten, capped at 6.
                products.value = response.products
                    .take(6).map { it.mapToEntity() }

                updateSuggestionType()
            }
        }
        // Runs on every keystroke, after the fetch has been launched but not necessarily finished;
        // the mode depends only on the query length and the recents, so it is already correct.
        loadRecentSearches()
    }

    override fun navigateBack() {
        navigationRepository.mainNavigationController?.singlePopBackStack()
    }

    override fun getHint(): String = query

    override fun submitSearch(searchTerm: String) {
        constructorSdk.searchSubmit(
            searchTerm = searchTerm
        )

        // The predicate strips spaces and every control character at both ends, so "  shoes\n" is
        // stored as "shoes"; the SDK, navigation and analytics still get the untrimmed term.
        val cleanedRecentSearch = searchTerm.trim { it <= ' ' }
        repository.addRecent(cleanedRecentSearch, 0)
        navigateToUrl(
            if (isNativePlpEnabled) {
                buildSearchResultsScreenUrl(searchTerm = searchTerm)
            } else {
                trackExperimentControl()
                buildProductScreenUrl(
                    productUrl = SearchUtils.buildSearchPath(searchTerm)
                )
            }
        )
        trackSearchSubmit(searchTerm)
    }

    override fun trackSearchType(searchType: String) {
        analyticsService.sendAnalyticsEvent(
            GenericAnalyticsEvent(
                action = "tap_interaction",
                category = "Search_Home",
                label = searchType
            )
        )
    }

    override fun onSuggestionClick(suggestion: SearchSuggestion, isRecent: Boolean) {
        repository.addRecent(suggestion.label.trim { it <= ' ' }, 0)
        navigateToUrl(
            if (isNativePlpEnabled) {
                buildSearchResultsScreenUrl(searchTerm = suggestion.label)
            } else {
                trackExperimentControl()
                buildProductScreenUrl(
                    productUrl = suggestion.link.ifEmpty {
                        SearchUtils.buildSearchPath(suggestion.label)
                    }
                )
            }
        )
        // Derived from whether live suggestions are currently empty, not from isRecent; tapping a
        // recent search while suggestions are loaded still logs "suggested_searches".
        val searchType = if (getSuggestions().value.isEmpty()) "previous_searches" else "suggested_searches"
        // Recent taps go to the SDK as a search submit, other taps as a selection from the
        // search-suggestions section.
        if (isRecent) {
            submitRecentSearch(
                suggestion.label
            )
        } else {
            submitSuggestionSelected(
                suggestion.label
            )
        }
        trackSearchType(searchType)
    }

    override fun onSearchTermClick(searchTerm: SearchSuggestion) {
        // Deletes only that entry, then reloads the list; if it becomes empty, a short query
        // switches the mode to SUGGESTED_SEARCH.
        repository.removeRecentBySuggestion(searchTerm)
        loadRecentSearches()
        updateSuggestionType()
    }

    override fun onDismiss() {
        // Clears the in-memory list before the stored one so the screen empties at once; the mode
        // then falls back to SUGGESTED_SEARCH for short queries.
        recentSearches.value = emptyList()
        repository.clearRecent()
        updateSuggestionType()
    }

    override fun onProductCardClick(data: ProductCardSuggestion) {
        navigateToUrl(
            buildProductScreenUrl(
                productId = data.id.orEmpty()
            )
        )
        // The product title is reported as the selected term, with the typed query as its origin.
        constructorSdk.suggestionSelected(
            searchTerm = data.title,
            originalQuery = query,
            section = AutoSuggestionSection.PRODUCTS
        )
        analyticsService.sendAnalyticsEvent(
            ProductSuggestionAnalyticsEvent(
                product = data.variationId
            )
        )
    }

    override fun setToolbarState(value: ToolbarState) {
        toolbarRepository.setToolbarState(value)
    }

    override fun trackSearchSubmit(query: String) {
        // Two events per submit: a generic one with a fixed label, then one carrying the actual
        // query text.
        analyticsService.sendAnalyticsEvent(
            GenericAnalyticsEvent(
                action = "submit_search",
                category = "Search_Home",
                label = "submit_for_results"
            )
        )

        analyticsService.sendAnalyticsEvent(
            SearchQueryAnalyticsEvent(
                query = query
            )
        )
    }

    /**
     * Follows the same store, navigate and report pattern as onSuggestionClick, with the BRANDS
     * section and a brand event instead.
     */
    override fun onBrandClick(brand: SearchSuggestion) {
        repository.addRecent(brand.label.trim { it <= ' ' }, 0)
        navigateToUrl(
            if (isNativePlpEnabled) {
                buildSearchResultsScreenUrl(searchTerm = brand.label)
            } else {
                trackExperimentControl()
                buildProductScreenUrl(
                    productUrl = brand.link.ifEmpty {
                        SearchUtils.buildSearchPath(brand.label)
                    }
                )
            }
        )
        constructorSdk.suggestionSelected(
            searchTerm = brand.label,
            originalQuery = query,
            section = AutoSuggestionSection.BRANDS
        )
        analyticsService.sendAnalyticsEvent(
            BrandSuggestionAnalyticsEvent(brand = brand.label)
        )
    }

    override fun handleCancelClick(enableCancelClick: MutableState<Boolean>, searchbarViewModel: ISearchbarViewModel) {
        // Reloads the recents and registers the given searchbar view model with the toolbar
        // repository before enabling the cancel action and logging the screen and experiment
        // events.
        loadRecentSearches()
        toolbarRepository.setSearchViewModel(searchbarViewModel)
        enableCancelClick.value = true
        updateSuggestionType()
        analyticsService.sendAnalyticsEvent(
            NativeNavigationAnalyticsEvent(
                screen = "Search Screen"
            )
        )
        analyticsService.sendAnalyticsEvent(
            ExperimentationAnalyticsEvent(
                ids = listOf(
                    "constructorASVariant"
                )
            )
        )
    }
    
    override fun syncSavedProducts() {
        // Nothing is synced when save-for-later is disabled; otherwise the work runs on the IO
        // dispatcher within viewModelScope, so it stops when the view model is cleared.
        if (saveForLaterRepository.isSaveForLaterEnabled()) {
            viewModelScope.launch {
                withContext(Dispatchers.IO, SearchSuggestionsViewModelSyncSavedProductsClosure1x1(this@SearchSuggestionsViewModel))
            }
        }
    }
}
