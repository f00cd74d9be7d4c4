/*
 * Loads a department list for a carousel and turns each Resource the use case emits into three
 * state flows: the list, a loading state and an optional remote error, all read by the UI through
 * the interfaces. Collection starts at construction. After a failure the coroutine waits for the
 * error reporter's next retry signal, then cancels its own job and starts a new collection. Taps
 * and first views of departments trigger navigation and analytics. Opening search reconfigures the
 * shared toolbar so that focusing the search bar moves to the search screen.
 */
package com.garbelio.departments.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garbelio.analytics.data.CarouselAnalyticsEvent
import com.garbelio.analytics.data.DepartmentViewedAnalyticsEvent
import com.garbelio.analytics.data.GenericAnalyticsEvent
import com.garbelio.analytics.data.NativeNavigationAnalyticsEvent
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.data.internalconfig.IRemoteError
import com.garbelio.departments.usecase.GetDepartmentsUseCase
import com.garbelio.domain.ServiceException
import com.garbelio.domain.analytics.CarouselEvent
import com.garbelio.domain.constructor.IConstructorSdk
import com.garbelio.domain.error.IErrorStateReporter
import com.garbelio.domain.model.departments.Department
import com.garbelio.domain.model.toolbar.IToolbarDispatcher
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.domain.networking.Resource
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.domain.repository.toolbar.IToolbarRepository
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
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

@HiltViewModel
internal class DepartmentsViewModel @Inject constructor(
    private val getDepartmentsUseCase: GetDepartmentsUseCase,
    private val errorStateReporter: IErrorStateReporter,
    private val toolbarRepository: IToolbarRepository,
    private val navigationRepository: INavigationRepository,
    private val analyticsService: AnalyticsService,
    private val constructorSdk: IConstructorSdk
) : ViewModel(), IDepartmentsInteractionInterface, IShopInteractionInterface, IToolbarDispatcher {

    /**
     * Keyed by department name, so each name sends a viewed event only once in this ViewModel's
     * lifetime, and a second department with the same name is never reported.
     */
    val seenDepartments = mutableMapOf<String, Department>()

    private val departmentsMutableStateList = MutableStateFlow<List<Department>>(emptyList())
    override val departments: StateFlow<List<Department>> = departmentsMutableStateList

    private val mutableLoadingState = MutableStateFlow(LoadingState.LOADING)
    override val loadingState: StateFlow<LoadingState> = mutableLoadingState

    private val mutableContentError = MutableStateFlow<IRemoteError?>(null)
    override val contentError: StateFlow<IRemoteError?>
        get() = mutableContentError

    /**
     * Kept so a retry can cancel the running collection before launching a new one.
     */
    private var contentJob: Job? = null

    init {
        collectContent()
    }

    private fun collectContent() {
        contentJob = viewModelScope.launch {
            // True only when the last failure carried the SD999 code, because every other resource
            // clears the error before this point is reached again.
            getDepartmentsUseCase.getDepartments(mutableContentError.value != null).collect { departments ->
                handleResource(departments)
            }
        }
    }

    /**
     * The list is updated after the when, so a Loading or Error resource without data empties the
     * list. In the Error branch this update waits until the reporter collection below returns.
     */
    private suspend fun handleResource(departments: Resource<List<Department>>) = when (departments) {
        is Resource.Error -> {
            // Cleared first so that an SD999 error from an earlier failure does not survive a
            // later failure with a different code.
            mutableContentError.value = null
            mutableLoadingState.value = LoadingState.FAILED
            (departments.error as? ServiceException)?.also { exception ->
                with(exception.response) {
                    // Only this code is exposed as contentError. Other service failures show
                    // FAILED with no error object.
                    if (errorCode == "SD999") {
                        mutableContentError.value = this
                    }
                }
            }
            // drop(1) skips the first emission, so only a later signal starts a reload. This
            // collect keeps the coroutine suspended until it ends or onContentChanged cancels it.
            errorStateReporter.contentFailedToLoad()
                .drop(1) // Drop initial
                .collect {
                    // This cancels the very job running this collector and launches a replacement.
                    // The cancellation takes effect at this coroutine's next suspension point.
                    onContentChanged()
                }
            Unit
        }
        is Resource.Loading -> {
            mutableContentError.value = null
            mutableLoadingState.value = LoadingState.LOADING
        }
        is Resource.Success -> {
            mutableContentError.value = null
            mutableLoadingState.value = LoadingState.LOADED
        }
    }.also { departmentsMutableStateList.value = departments.data.orEmpty() }

    private fun onContentChanged() {
        contentJob?.cancel()
        collectContent()
    }


    /**
     * Used as the toolbar's focus callback. Losing focus does nothing. searchFocused is called
     * even when no main navigation controller is set.
     */
    private fun onSearchFocusChanged(isFocused: Boolean) {
        if (isFocused) {
            navigationRepository.mainNavigationController?.navigate("searchScreen")
            constructorSdk.searchFocused()
        }
    }

    override fun onDepartmentViewed(department: Department) {
        if (!seenDepartments.containsKey(department.name)) {
            seenDepartments[department.name] = department
            analyticsService.sendAnalyticsEvent(
                CarouselAnalyticsEvent(
                    CarouselEvent.departmentItemViewed(
                        screenPos = department.screenPosition,
                        departmentName = department.name,
                        location = "location_home"
                    )
                )
            )
        }
    }

    /**
     * A department with no sections opens its own URL as a product screen, and any other
     * department opens a category screen. All four analytics events are sent even when no
     * navigation controller exists.
     */
    override fun onDepartmentClicked(department: Department) {
        navigationRepository.mainNavigationController?.also { navController ->
            navController.singleNavigate(
                when {
                    department.sections.isEmpty() -> buildProductScreenUrl(productUrl = department.url)
                    else -> buildCategoryScreenUrl(department.name, department.dimension)
                }
            )
        }
        val viewDepartmentString = "dept_carousel_${department.name}"
        analyticsService.sendAnalyticsEvent(
            GenericAnalyticsEvent("tap_interaction", "Home", viewDepartmentString)
        )
        analyticsService.sendAnalyticsEvent(
            DepartmentViewedAnalyticsEvent(department.name)
        )
        // Unlike the tap event above, this event puts the screen position in its first argument.
        analyticsService.sendAnalyticsEvent(
            GenericAnalyticsEvent(
                department.screenPosition,
                "Home",
                "dept_carousel"
            )
        )
        analyticsService.sendAnalyticsEvent(
            CarouselAnalyticsEvent(
                CarouselEvent.departmentItemClicked(
                    screenPos = department.screenPosition,
                    departmentName = department.name,
                    location = "location_home"
                )
            )
        )
    }

    override fun navigateToMain() {
        navigationRepository.safeNavigateToMainDestination(HomeDestination, true, false)
    }

    /**
     * Delegates directly to the repository, so this ViewModel holds no toolbar state of its own.
     */
    override fun setToolbarState(value: ToolbarState) {
        toolbarRepository.setToolbarState(value)
    }

    fun sendNativeNavigationEvent(screen: String) =
        analyticsService.sendAnalyticsEvent(NativeNavigationAnalyticsEvent(screen))

    override fun onSearchClicked() {
        // The toolbar is given the search bar and its focus handler before the repository's search
        // ViewModel is cleared and the Shop Screen navigation event is logged.
        this.apply {
            setToolbarState(
                ToolbarState(
                    shouldHaveSearchBar = true,
                    onFocusChanged = this::onSearchFocusChanged
                )
            )
            toolbarRepository.setSearchViewModel(null)
            sendNativeNavigationEvent("Shop Screen")
        }
    }
}
