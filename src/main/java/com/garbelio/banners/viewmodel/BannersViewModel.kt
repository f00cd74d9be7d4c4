package com.garbelio.banners.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.garbelio.analytics.data.GenericAnalyticsEvent
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.banners.usecase.GetBannersUseCase
import com.garbelio.domain.error.IErrorStateReporter
import com.garbelio.domain.model.banners.BannerContent
import com.garbelio.domain.networking.Resource
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.fuse.model.LoadingState
import com.garbelio.platform.navigation.buildProductScreenUrl
import com.garbelio.platform.utils.navigation.singleNavigate
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

/**
 * Manages a set of banner groups provided through a [GetBannersUseCase] instance.
 */
@HiltViewModel
class BannersViewModel @Inject constructor(
    private val getBannersUseCase: GetBannersUseCase,
    private val errorReporter: IErrorStateReporter,
    private val navigationRepository: INavigationRepository,
    private val analyticsService: AnalyticsService
) : ViewModel(), BannersInteractionInterface {

    /**
     * The current content loading job.
     */
    private var contentJob: Job? = null

    /**
     * Internal flow containing the banners of the first banner group.
     */
    private val bannersState = MutableStateFlow<List<BannerContent>?>(emptyList())

    /**
     * Live data representation of [bannersState].
     */
    private val banners = bannersState.asLiveData()

    /**
     * Internal flow holding the current loading state.
     */
    private val loadingState = MutableStateFlow(LoadingState.LOADING)

    /**
     * Publicly exposed live data representation of [loadingState].
     */
    override val loadingLiveData = loadingState.asLiveData()

    init {
        // Loading starts as soon as the view model is created, so observers first see LOADING from
        // the initial state.
        getContent()
    }

    override val bannersLiveData: LiveData<List<BannerContent>?>
        get() = banners

    // actions
    /**
     * Collects the result of [GetBannersUseCase.getBanners], updating the loading state and banners.
     * On error, waits on the error reporter and then restarts loading.
     */
    private fun getContent() {
        contentJob = viewModelScope.launch {
            getBannersUseCase.getBanners().collect { resource ->
                when (resource) {
                    is Resource.Success -> {
                        loadingState.value = LoadingState.LOADED
                    }
                    is Resource.Loading -> {
                        loadingState.value = LoadingState.LOADING
                    }
                    is Resource.Error -> {
                        loadingState.value = LoadingState.FAILED
                        // This suspends the collector until the reporter emits, so no later
                        // resources are handled meanwhile; take(1) restarts only once per error.
                        errorReporter.contentFailedToLoad().take(1).collect {
                            // This cancels the job it is running in and launches a new one, so
                            // collection starts again from a fresh flow.
                            restartContentLoading()
                        }
                    }
                }

                // Null when the resource has no data or no groups, and null or empty if the first
                // group has no banners.
                val bannerGroups = resource.data?.bannerGroups?.firstOrNull()?.banners

                // Runs for every resource, including Loading and Error, so the banners always
                // mirror the latest resource's data, even null.
                bannersState.value = bannerGroups
            }
        }
    }

    /**
     * Defines logic to cancel and restart the associated loading job.
     */
    private fun restartContentLoading() {
        // Cancelling first keeps two collectors from writing to the same state flows.
        contentJob?.cancel()
        getContent()
    }

    override fun onBannerClick(data: BannerContent) {
        navigationRepository.mainNavigationController?.singleNavigate(buildProductScreenUrl(productUrl = data.linkUrl))
        analyticsService.sendAnalyticsEvent(
            GenericAnalyticsEvent(
                "tap_interaction",
                "Home",
                "hero_brand_carousel"
            )
        )
        // The banner's screen position is sent as the event name of this second event.
        analyticsService.sendAnalyticsEvent(
            GenericAnalyticsEvent(
                data.screenPosition,
                "Home",
                "hero_brand_carousel"
            )
        )
    }
    // end actions
}
