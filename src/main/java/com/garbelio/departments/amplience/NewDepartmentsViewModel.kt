/*
 * Loads department content from the repository's resource stream and exposes it to the UI as
 * department, loading and error state flows. Creation starts collection, and each emitted resource
 * is mapped to a loading state, an optional error and a department list. After a failure, the view
 * model waits for one retry signal from the error reporter, then cancels the running collection
 * and starts a fresh one. The remaining methods handle UI callbacks: department views and clicks,
 * search toolbar setup and navigation, each paired with analytics events.
 */
package com.garbelio.departments.amplience

import com.garbelio.data.internalconfig.IRemoteError
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garbelio.analytics.data.CarouselAnalyticsEvent
import com.garbelio.analytics.data.DepartmentViewedAnalyticsEvent
import com.garbelio.analytics.data.GenericAnalyticsEvent
import com.garbelio.analytics.data.NativeNavigationAnalyticsEvent
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.departments.viewmodel.IDepartmentsInteractionInterface
import com.garbelio.departments.viewmodel.IShopInteractionInterface
import com.garbelio.domain.ServiceException
import com.garbelio.domain.analytics.CarouselEvent
import com.garbelio.domain.constructor.IConstructorSdk
import com.garbelio.domain.error.IErrorStateReporter
import com.garbelio.domain.model.home.amplience.AmplienceHome
import com.garbelio.domain.model.departments.Department
import com.garbelio.domain.model.toolbar.IToolbarDispatcher
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.domain.networking.Resource
import com.garbelio.domain.repository.homescreen.amplience.IAmplienceHomeRepository
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.domain.repository.toolbar.IToolbarRepository
import com.garbelio.fuse.commonui.RemoteError
import com.garbelio.fuse.model.LoadingState
import com.garbelio.platform.navigation.HomeDestination
import com.garbelio.platform.navigation.buildCategoryScreenUrl
import com.garbelio.platform.navigation.buildProductScreenUrl
import com.garbelio.platform.utils.navigation.singleNavigate
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

@HiltViewModel
class NewDepartmentsViewModel @Inject constructor(
    private val amplienceHomeRepository: IAmplienceHomeRepository,
    private val errorStateReporter: IErrorStateReporter,
    private val toolbarRepository: IToolbarRepository,
    private val navigationRepository: INavigationRepository,
    private val analyticsService: AnalyticsService,
    private val constructorSdk: IConstructorSdk,
) : ViewModel(), IDepartmentsInteractionInterface, IShopInteractionInterface, IToolbarDispatcher {

    /**
     * Records which department names have already sent a viewed event, so each name sends it at
     * most once for the life of this view model; nothing shown here clears it.
     */
    val departmentsByName = mutableMapOf<String, Department>()
    /**
     * The coroutine running the current collection, kept so that a reload can cancel it before
     * starting another.
     */
    private var contentJob: Job? = null

    private val _departments = MutableStateFlow<List<Department>>(listOf())
    override val departments: StateFlow<List<Department>> = _departments

    /**
     * Starts as LOADING, so the UI shows a loading state before the first resource arrives.
     */
    private val _loadingState = MutableStateFlow(LoadingState.LOADING)
    override val loadingState: StateFlow<LoadingState> = _loadingState

    private val _errorState = MutableStateFlow<IRemoteError?>(null)
    override val contentError: StateFlow<IRemoteError?> = _errorState


    init {
        loadContent()
    }

    private fun loadContent() {
        contentJob = viewModelScope.launch {
            amplienceHomeRepository.getContent().collect {
                handleResource(it)
            }
        }
    }

    private suspend fun handleResource(resource: Resource<AmplienceHome>) {
        // A stale error is cleared before each resource is handled, so only the Error branch below
        // can leave an error set.
        _errorState.value = null
        when (resource) {
            is Resource.Loading -> _loadingState.value = LoadingState.LOADING
            is Resource.Success -> _loadingState.value = LoadingState.LOADED
            is Resource.Error -> {
                _loadingState.value = LoadingState.FAILED
                // Only a ServiceException whose response code equals "SD999" exposes that response
                // to the UI; any other failure is shown as a generic RemoteError.
                when (val error = resource.error) {
                    is ServiceException -> {
                        if (error.response.errorCode == "SD999") {
                            _errorState.value = error.response
                        } else {
                            _errorState.value = RemoteError()
                        }
                    }

                    else -> _errorState.value = RemoteError()
                }
                // Reload once the error reporter signals a retry
                errorStateReporter.contentFailedToLoad().take(1).collect {
                    // This runs inside contentJob, so the cancel stops the coroutine that is
                    // collecting here, and a new job replaces it. Until a retry arrives, the
                    // collect above suspends, and no further resources from this collection are
                    // handled.
                    cancelAndLoadContent()
                }
            }
        }
        // A resource without data yields an empty list. For an Error, this line runs only after
        // the retry signal.
        _departments.value = resource.data?.departments.orEmpty()
    }

    private fun onSearchFocusChanged(isFocused: Boolean) {
        // Losing focus does nothing. If no main navigation controller is set, the navigation is
        // skipped, but the search SDK is still told about the focus.
        if (isFocused) {
            navigationRepository.mainNavigationController?.navigate(
                route = "searchScreen",
            )
            constructorSdk.searchFocused()
        }
    }

    /**
     * Cancelling first keeps two collections from writing to the same state flows at once.
     */
    private fun cancelAndLoadContent() {
        contentJob?.cancel()
        loadContent()
    }

    override fun onDepartmentViewed(department: Department) {
        // Keyed by name, so two departments with the same name send a single viewed event.
        if (!departmentsByName.containsKey(department.name)) {
            departmentsByName[department.name] = department
            analyticsService.sendAnalyticsEvent(
                CarouselAnalyticsEvent(
                    payload = CarouselEvent.departmentItemViewed(
                        screenPos = department.screenPosition,
                        departmentName = department.name,
                        location = "location_home",
                    ),
                ),
            )
        }
    }

    override fun onDepartmentClicked(department: Department) {
        navigationRepository.mainNavigationController?.singleNavigate(
            when {
                // A department with no sections opens its url as a product screen. Otherwise the
                // category screen is built from its name and dimension.
                department.sections.isEmpty() -> buildProductScreenUrl(productUrl = department.url)
                else -> buildCategoryScreenUrl(
                    departmentName = department.name,
                    departmentDimension = department.dimension,
                )
            },
        )
        // Four analytics events follow each click, in this order: a tap with the name in the
        // label, a department viewed event, a tap keyed by screen position, and a carousel click.
        analyticsService.sendAnalyticsEvent(
            GenericAnalyticsEvent(
                category = "tap_interaction",
                action = "Home",
                label = "dept_carousel_" + department.name,
            ),
        )
        analyticsService.sendAnalyticsEvent(DepartmentViewedAnalyticsEvent(department.name))
        analyticsService.sendAnalyticsEvent(
            GenericAnalyticsEvent(
                category = department.screenPosition,
                action = "Home",
                label = "dept_carousel",
            ),
        )
        analyticsService.sendAnalyticsEvent(
            CarouselAnalyticsEvent(
                payload = CarouselEvent.departmentItemClicked(
                    screenPos = department.screenPosition,
                    departmentName = department.name,
                    location = "location_home",
                ),
            ),
        )
    }

    override fun navigateToMain() {
        navigationRepository.safeNavigateToMainDestination(HomeDestination, true, false)
    }

    override fun setToolbarState(value: ToolbarState) {
        toolbarRepository.setToolbarState(value)
    }

    fun trackNavigation(screen: String) {
        analyticsService.sendAnalyticsEvent(
            NativeNavigationAnalyticsEvent(screen),
        )
    }

    override fun onSearchClicked() {
        // Opening search also reloads the department content.
        cancelAndLoadContent()
        // The focus callback installed here is what later routes the user to the search screen.
        setToolbarState(
            ToolbarState(
                shouldHaveSearchBar = true,
                onFocusChanged = { onSearchFocusChanged(it) },
            ),
        )
        toolbarRepository.setSearchViewModel(null)
        trackNavigation("Shop Screen")
    }
}
