package com.garbelio.search

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.garbelio.application.usecase.ConnectionSettingsUseCase
import com.garbelio.domain.error.ErrorPromptViewModel
import com.garbelio.domain.error.ErrorStateCoordinator
import com.garbelio.domain.model.search.PageModel
import com.garbelio.domain.networking.Resource
import com.garbelio.domain.repository.saved.SaveForLaterRepository
import com.garbelio.domain.repository.search.file.SearchListFile
import com.garbelio.domain.repository.search.recommendations.SearchRecommendationsRepository
import com.garbelio.domain.repository.search.search.SearchResultsRepository
import com.garbelio.domain.repository.search.suggestions.SearchSuggestionsRepository
import com.garbelio.domain.repository.toolbar.ToolbarRepository
import com.garbelio.fuse.model.LoadingState
import com.garbelio.login.AccountTestGraph
import com.garbelio.platform.utils.network.NetworkUtils
import com.garbelio.save.viewmodel.SflProductViewModel
import com.garbelio.search.search.ui.FilterCategoryScreen
import com.garbelio.search.search.ui.filterDetails.SearchFilterDetailsScreen
import com.garbelio.search.search.viewmodel.FilterCategoryViewModel
import com.garbelio.search.search.viewmodel.SearchFilterDetailsViewModel
import com.garbelio.search.suggestion.ui.SearchSuggestionsList
import com.garbelio.search.suggestion.viewmodel.SearchSuggestionsViewModel
import com.garbelio.services.module.ServicesModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job C4's filter details screen (the filters modal runs from the start in SearchStartTest), its view model joined as Hilt joins it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SearchScreensTest {
    @get:Rule
    val compose = createComposeRule()
    private val app = AccountTestGraph()
    private val results = SearchResultsRepository(ServicesModule.provideSearchRemoteDataSource(app.retrofit))

    @After
    fun stop() = app.stop()

    private fun waitFor(text: String) = app.await { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    private fun withErrorPrompt(): ViewModelStoreOwner = object : ViewModelStoreOwner {
        override val viewModelStore = ViewModelStore()
    }.also { owner ->
        ViewModelProvider(owner, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>) = ErrorPromptViewModel(ErrorStateCoordinator(NetworkUtils(app.context))) as T
        })[ErrorPromptViewModel::class.java]
    }

    private fun searchedForDress() = runBlocking { results.getSearchResults("dress", PageModel()).first { it is Resource.Success } } // the results screen's search

    @Test
    fun aBrandTickedOnTheFilterDetailsScreenNarrowsTheResults() {
        searchedForDress()
        val brand = SearchFilterDetailsViewModel(
            results, results, ToolbarRepository(), app.navigation, ErrorStateCoordinator(NetworkUtils(app.context)),
            app.analytics, app.constructorSdk, SavedStateHandle(mapOf("search_filter_id" to "brand")),
        )
        compose.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides withErrorPrompt()) { SearchFilterDetailsScreen(brand, ConnectionSettingsUseCase(app.context)) }
        }
        waitFor("Mango")
        compose.onNodeWithText("Mango").performClick()
        app.await { results.getCachedResult().data?.totalAmount == 1 }
        assertEquals("Satin Slip Dress", results.getCachedResult().data!!.products!!.single().description)
    }
}
