/*
 * Maps each Resource from the home content flow onto the view model's state flows. Success copies
 * the banner, carousel, calendar, search, layout and top-picks data from an AmplienceHome into
 * those flows and marks loading as LOADED. If the content lists failures, it then waits for the
 * first error-reporter signal and refreshes. Error marks loading as FAILED, may set an error value
 * on the calendar entry flow, and refreshes after the first signal in the same way. Loading only
 * restores the view model's defaults.
 */
package com.garbelio.home.amplience.viewmodel

import com.garbelio.domain.ServiceException
import com.garbelio.domain.model.home.amplience.AmplienceHome
import com.garbelio.domain.networking.Resource
import com.garbelio.fuse.commonui.RemoteError
import com.garbelio.fuse.model.LoadingState

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.take

internal class ContentResourceCollector(
    private val viewModel: NewHomeScreenViewModel
) : FlowCollector<Resource<*>> {

    override suspend fun emit(value: Resource<*>) {
        handleResource(value)
    }

    suspend fun handleResource(resource: Resource<*>) {

        when (resource) {

            is Resource.Success -> {

                // Clears any error value that an earlier Error branch left in the calendar entry
                // flow.
                viewModel.getCalendarEntryFlow().value = null

                // If data is null, the nullable flows become null, while the search-term,
                // search-hint and layout flows fall back to empty values.
                val data = resource.data as AmplienceHome?
                viewModel.stripBannerFlow.value = data?.stripBanner1Data
                viewModel.stripBanner2Flow.value = data?.stripBanner2Data
                viewModel.enhancedStripBannerFlow.value = data?.enhancedStripBanner1Data
                viewModel.enhancedStripBanner2Flow.value = data?.enhancedStripBanner2Data
                viewModel.heroCarouselFlow.value = data?.heroCarouselData

                // The raw calendar goes to the repository, and the converted form goes to the
                // screen flow.
                viewModel.calendarRepository.contentState.value = data?.calendar
                viewModel.calendarFlow.value = viewModel.convertCalendar(data?.calendar)

                viewModel.searchTermFlow.value = data?.footer ?: ""
                viewModel.layoutItemsFlow.value = data?.layoutFlow ?: listOf()
                viewModel.topPicksFlow.value = data?.topPicks?.topPicksProducts
                viewModel.searchHintFlow.value = data?.topPicks?.title ?: ""

                viewModel.loadingStateFlow.value = LoadingState.LOADED

                // Partial failures: report them and refresh once on the first signal
                data?.failures?.takeIf { it.isNotEmpty() }?.let {

                    // Because of take(1), collect returns after the first signal, so exactly one
                    // refresh runs. Until then this emit stays suspended, and upstream emissions
                    // wait.
                    val dataFailureStateEmitter = viewModel.errorStateReporter
                            .contentFailedToLoad()
                            .take(1)

                    dataFailureStateEmitter.collect(LoadingRefreshCollector(viewModel))
                }
            }
            is Resource.Error -> {

                viewModel.loadingStateFlow.value = LoadingState.FAILED

                // Service errors are only surfaced for code SD999; other errors get a default RemoteError
                (resource.error as? ServiceException)?.let {

                    // A ServiceException with any other code leaves the calendar entry flow
                    // unchanged. The run block below only fires when the error is not a
                    // ServiceException at all.
                    if (it.response.errorCode == "SD999") {
                        viewModel.getCalendarEntryFlow().value = it.response
                    }

                } ?: run { viewModel.getCalendarEntryFlow().value = RemoteError() }

                val errorStateReporterFlow = viewModel.errorStateReporter
                        .contentFailedToLoad()
                        .take(1)

                errorStateReporterFlow.collect(FailedRefreshCollector(viewModel))

            }
            is Resource.Loading -> {

                viewModel.ensureDefaults()
            }
        }
    }
}
