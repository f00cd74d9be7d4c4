/*
 * Holds the continue-browsing list for the UI and handles card taps. Reading items mirrors the
 * repository's list into a state flow, with collection started lazily on the first read. A tap
 * navigates to the product screen, logs an analytics event and re-inserts the item through the
 * repository.
 */
package com.garbelio.departments.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.garbelio.analytics.data.GenericAnalyticsEvent
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.departments.ui.continuebrowsing.IContinueBrowsingCardInteractionInterface
import com.garbelio.domain.extensions.pathAndParameters
import com.garbelio.domain.model.departments.ContinueBrowsingItem
import com.garbelio.domain.repository.departments.IContinueBrowsingRepository
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.platform.navigation.buildProductScreenUrl
import com.garbelio.platform.utils.navigation.singleNavigate

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ContinueBrowsingViewModel @Inject constructor(
    private val repository: IContinueBrowsingRepository,
    private val navigationRepository: INavigationRepository,
    private val analyticsService: AnalyticsService
) : ViewModel(), IContinueBrowsingCardInteractionInterface {

    /**
     * Starts empty, so readers see an empty list until the repository first emits.
     */
    private val stackFlow = MutableStateFlow<List<ContinueBrowsingItem>>(emptyList())
    private var collecting = false
    /**
     * The flag makes only the first read launch a collector; later reads get the same flow without
     * a second subscription. The collection ends when viewModelScope is cancelled.
     */
    override val items: Flow<List<ContinueBrowsingItem>> get() {
        if (collecting) return stackFlow
        collecting = true
        viewModelScope.launch {
            repository.getContinueBrowsingList().collect {
                stackFlow.value = it

            }
        }
        return stackFlow
    }

    fun insertItem(item: ContinueBrowsingItem) {
        viewModelScope.launch {
            repository.insert(item)
        }
    }

    override fun onItemClick(item: ContinueBrowsingItem) {
        // If mainNavigationController is null, navigation is skipped, but the analytics event and
        // insert below still run.
        navigationRepository.mainNavigationController?.singleNavigate(
            route = buildProductScreenUrl(productUrl = item.category.url.pathAndParameters())
        )
        analyticsService.sendAnalyticsEvent(
            GenericAnalyticsEvent(
                "tap_interaction",
                "Home",
                "continue_browsing_${item.deptName}_${item.category}"
            )
        )
        // The insert runs asynchronously in viewModelScope, after navigation has been requested.
        insertItem(item)
    }
}
