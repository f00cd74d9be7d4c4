/*
 * Holds the search screen's state and actions: the typed query, a suggestion list fetched once the
 * query reaches three characters, and recent searches read from the suggestions repository.
 * Submitting a query or selecting a suggestion stores it as recent, picks a destination from the
 * "search_native_plp" remote flag (the native results screen, or a product screen URL built from a
 * search path), and navigates the main controller. Each such action is also reported to the
 * constructor SDK and to analytics. Search bar and toolbar state are forwarded to the toolbar
 * repository. Navigation is skipped when no main controller is set.
 */
package com.garbelio.search.old.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptions

import com.garbelio.analytics.data.ExperimentationAnalyticsEvent
import com.garbelio.analytics.data.GenericAnalyticsEvent
import com.garbelio.analytics.data.NativeNavigationAnalyticsEvent
import com.garbelio.analytics.data.RecentSearchAnalyticsEvent
import com.garbelio.analytics.data.SearchQueryAnalyticsEvent
import com.garbelio.analytics.data.SearchSuggestionAnalyticsEvent
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.domain.constructor.AutoSuggestionSection
import com.garbelio.domain.constructor.IConstructorSdk
import com.garbelio.domain.model.search.SearchSuggestion
import com.garbelio.domain.model.toolbar.IToolbarDispatcher
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.domain.repository.search.old.ISuggestionsRepository
import com.garbelio.domain.repository.toolbar.ISearchbarViewModel
import com.garbelio.domain.repository.toolbar.IToolbarRepository
import com.garbelio.platform.navigation.buildProductScreenUrl
import com.garbelio.platform.navigation.buildSearchResultsScreenUrl
import com.garbelio.platform.utils.navigation.singleNavigate
import com.garbelio.platform.utils.navigation.singlePopBackStack
import com.garbelio.search.old.ui.SearchSuggestionInteractionInterface
import com.garbelio.search.utils.SearchUtils
import com.garbelio.services.config.firebase.FirebaseRemoteConfigurationDataSource

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@HiltViewModel
class SearchViewModel @Inject constructor(
    private val repository: ISuggestionsRepository,
    private val toolbarRepository: IToolbarRepository,
    private val navigationRepository: INavigationRepository,
    private val analyticsService: AnalyticsService,
    private val constructorSdk: IConstructorSdk,
    firebaseRemoteConfigurationDataSource: FirebaseRemoteConfigurationDataSource
) : ViewModel(),
    SearchSuggestionInteractionInterface,
    IToolbarDispatcher,
    ISearchAnalytics {

    /**
     * Read once at construction, so a later change to the remote value does not affect this
     * instance.
     */
    private val nativePlpEnabled = firebaseRemoteConfigurationDataSource.getBoolean("search_native_plp")
    companion object

    private val suggestionsFlow: MutableStateFlow<List<SearchSuggestion>> = MutableStateFlow(listOf())
    private val recentSearchesFlow: MutableStateFlow<List<SearchSuggestion>> = MutableStateFlow(listOf())

    /**
     * Last text given to updateQuery; it is sent as the original query when a suggestion or recent
     * search is chosen.
     */
    var searchQuery: String = ""

    /**
     * The in-flight fetch; it is cancelled on every updateQuery so an older query's result cannot
     * replace a newer one.
     */
    private var suggestionsJob: Job? = null

    /**
     * Sends the control experiment event only when the native flag is off. Unlike submitSearch, it
     * navigates without pop-up options.
     */
    private fun navigateToUrl(path: String) {
        if (!nativePlpEnabled) {
            val experimentEventRollup = ExperimentationAnalyticsEvent(
                ids = listOf("appSearchPlpControl"),
            )
            analyticsService.sendAnalyticsEvent(experimentEventRollup)
        }

        navigationRepository.mainNavigationController?.apply {
            singleNavigate(path)
        }
    }

    private fun submitRecentSearch(query: String) {
        constructorSdk.searchSubmit(query, searchQuery)
        val searchSuggestionEvent = RecentSearchAnalyticsEvent(query)
        analyticsService.sendAnalyticsEvent(searchSuggestionEvent)
    }

    private fun reportSuggestionSelected(query: String, section: AutoSuggestionSection) {
        constructorSdk.suggestionSelected(
            searchTerm = query,
            originalQuery = searchQuery,
            section = section
        )

        val searchSuggestionEvent = SearchSuggestionAnalyticsEvent(query)
        analyticsService.sendAnalyticsEvent(searchSuggestionEvent)
    }

    fun refreshRecentSearches() {
        recentSearchesFlow.value = repository.getRecent()
    }

    fun updateQuery(query: String) {
        this.searchQuery = query
        suggestionsJob?.cancel()

        // Under three characters the list clears at once: "sh" empties it, "sho" starts a fetch.
        // Spaces count toward the length.
        if (query.length < 3) {
            suggestionsFlow.value = listOf()
        } else {
            suggestionsJob = viewModelScope.launch {
                val suggestions = repository.getSuggestions(query)
                // Drops the result if a newer updateQuery cancelled this job while the fetch was
                // running.
                if (isActive) {
                    suggestionsFlow.value = suggestions
                }
            }
        }

        // Recent searches are re-read on every query change, whatever its length.
        refreshRecentSearches()
    }

    fun navigateBack() {
        navigationRepository.mainNavigationController?.apply {
            singlePopBackStack()
        }
    }

    fun submitSearch(searchTerm: String) {
        constructorSdk.searchSubmit(originalQuery = searchTerm)
        // Only the stored recent term is trimmed of leading and trailing spaces and control
        // characters; the SDK call, URL and analytics get the raw term.
        repository.addRecent(searchTerm.trim { it <= ' ' }, 0)
        navigationRepository.mainNavigationController?.apply {
            val path: String = if (nativePlpEnabled) {
                buildSearchResultsScreenUrl(searchTerm)
            } else {
                val experimentEventRollup = ExperimentationAnalyticsEvent(
                    ids = listOf("appSearchPlpControl"),
                )
                analyticsService.sendAnalyticsEvent(experimentEventRollup)
                buildProductScreenUrl(productUrl = SearchUtils.buildSearchPath(searchTerm))
            }

            // Pops everything above the "searchScreen" route but keeps that route, so going back
            // returns to search.
            this.singleNavigate(path, NavOptions.Builder().setPopUpTo("searchScreen", false).build())
        }

        // Analytics are sent even when no controller exists and no navigation happened.
        trackSearchSubmitted(searchTerm)
    }

    fun trackSearchHomeInteraction(searchType: String) {
        analyticsService.sendAnalyticsEvent(
            GenericAnalyticsEvent(
                action = "tap_interaction",
                category = "Search_Home",
                label = searchType
            )
        )
    }

    // SearchSuggestionInteractionInterface

    override fun attachSearchbar(searchbarViewModel: ISearchbarViewModel) {
        toolbarRepository.setSearchViewModel(searchbarViewModel)
    }

    fun trackSearchSubmitted(query: String) {
        analyticsService.sendAnalyticsEvent(
            GenericAnalyticsEvent(
                action = "submit_search",
                category = "Search_Home",
                label = "submit_for_results"
            )
        )
        analyticsService.sendAnalyticsEvent(SearchQueryAnalyticsEvent(query))
    }

    override fun trackScreenView() {
        // Each call sends both a screen view and the autosuggest control experiment event.
        analyticsService.sendAnalyticsEvent(NativeNavigationAnalyticsEvent("Search Screen"))
        val experimentEventRollup = ExperimentationAnalyticsEvent(
            ids = listOf("constructorASControl"),
        )
        analyticsService.sendAnalyticsEvent(experimentEventRollup)

    }

    override fun getQuery(): String {
        return this.searchQuery
    }

    override fun selectSuggestion(suggestion: SearchSuggestion, isRecent: Boolean) {
        // The trimmed label is stored, but the untrimmed label builds the URL and is reported.
        repository.addRecent(suggestion.label.trim { it <= ' ' }, 0)
        val path = if (nativePlpEnabled) {
            buildSearchResultsScreenUrl(suggestion.label)
        } else {
            // A non-empty link is used as is; an empty link falls back to a search path built from
            // the label.
            val suggestionPath = suggestion.link.ifEmpty {
                SearchUtils.buildSearchPath(suggestion.label)
            }
            buildProductScreenUrl(productUrl = suggestionPath)
        }
        navigateToUrl(path)

        // Chosen from the current suggestion list, not from isRecent: with a query under three
        // characters the list is empty, so even a picked suggestion is logged as
        // "previous_searches".
        val category = if (getSuggestions().value.isEmpty()) {
            "previous_searches"
        } else {
            "suggested_searches"
        }

        // Recent picks go to the SDK as a search submit; others go as a suggestion selection in
        // the search-suggestions section.
        if (isRecent) {
            submitRecentSearch(suggestion.label)
        } else {
            reportSuggestionSelected(suggestion.label, AutoSuggestionSection.SEARCH_SUGGESTIONS)
        }
        trackSearchHomeInteraction(category)
    }

    override fun getRecentSearches(): StateFlow<List<SearchSuggestion>> {
        return recentSearchesFlow
    }

    override fun getSuggestions(): StateFlow<List<SearchSuggestion>> {
        return suggestionsFlow
    }

    override fun removeRecentSearch(searchTerm: SearchSuggestion) {
        repository.removeRecentBySuggestion(searchTerm)
        // Re-reads the list from the repository instead of editing the flow locally.
        refreshRecentSearches()
    }

    override fun clearRecentSearches() {
        // The flow is emptied before the repository is cleared, and it is not re-read afterwards.
        recentSearchesFlow.value = emptyList()
        repository.clearRecent()
    }

    override fun setToolbarState(value: ToolbarState) {
        toolbarRepository.setToolbarState(value)
    }
}
