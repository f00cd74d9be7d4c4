/*
 * Drives a department's category screen from the navigation arguments it is created with. On
 * creation it decodes the department name into categoriesFlow and starts collecting home content,
 * turning it into a Loading, Success or Failed state for the matching department. A category click
 * stores the category for continue browsing, navigates to its product screen through the main
 * navigation controller and sends two analytics events. The department name held in categoriesFlow
 * labels the browsing record, the analytics events and the toolbar setup.
 */
package com.garbelio.departments.amplience

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.garbelio.analytics.data.CategoryNavigationAnalyticsEvent
import com.garbelio.analytics.data.CategoryViewedAnalyticsEvent
import com.garbelio.analytics.data.CustomVariable
import com.garbelio.analytics.data.NativeNavigationAnalyticsEvent
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.departments.ui.categories.CategoryInteractionInterface
import com.garbelio.departments.viewmodel.CategoryViewState
import com.garbelio.domain.extensions.pathAndParameters
import com.garbelio.domain.model.departments.Category
import com.garbelio.domain.model.departments.ContinueBrowsingItem
import com.garbelio.domain.model.toolbar.IToolbarDispatcher
import com.garbelio.domain.model.toolbar.ToolbarStartIcon
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.domain.repository.departments.IContinueBrowsingRepository
import com.garbelio.domain.repository.homescreen.amplience.IAmplienceHomeRepository
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.domain.repository.toolbar.IToolbarRepository
import com.garbelio.platform.navigation.buildProductScreenUrl
import com.garbelio.platform.utils.navigation.singleNavigate
import com.garbelio.platform.utils.navigation.singlePopBackStack
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
@SuppressWarnings("LongParameterList")
internal class NewCategoryViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val repository: IAmplienceHomeRepository,
    private val toolbarRepository: IToolbarRepository,
    private val navigationRepository: INavigationRepository,
    private val continueBrowsingRepository: IContinueBrowsingRepository,
    private val analyticsService: AnalyticsService,
) : ViewModel(), CategoryInteractionInterface, IToolbarDispatcher {

    /**
     * Starts empty and is overwritten in init before getDepartment runs. It is the key used to
     * pick one department out of the loaded content.
     */
    private var departmentDimension: String = ""

    private val _loadingStateFlow: MutableStateFlow<CategoryViewState>
    override val loadingStateFlow: StateFlow<CategoryViewState>
    override val categoriesFlow: MutableStateFlow<String>

    init {
        // The state stays Loading until the content repository emits for the first time.
        _loadingStateFlow = MutableStateFlow(CategoryViewState.Loading)
        loadingStateFlow = _loadingStateFlow.asStateFlow()
        categoriesFlow = MutableStateFlow("")
        // checkNotNull throws IllegalStateException when the argument is absent, so the view model
        // cannot be built without a department name.
        var departmentName: String = checkNotNull(savedStateHandle["departmentName"])

        // URLDecoder turns percent escapes and '+' into characters, so "Home%20%26+Garden" becomes
        // "Home & Garden". A malformed escape throws, and the name is then kept exactly as passed.
        try {
            departmentName = URLDecoder.decode(departmentName, StandardCharsets.UTF_8.toString())
        } catch (exception: Exception) {
            // keep the raw value if it can't be decoded
        }

        // The name is published before loading starts, so every later click or analytics event
        // sees it.
        categoriesFlow.value = departmentName
        departmentDimension = checkNotNull(savedStateHandle["departmentDimension"])
        getDepartment(departmentDimension)
    }

    /**
     * The insert runs in viewModelScope, so clearing the view model cancels an unfinished write.
     * The record pairs the category with the department name current at call time.
     */
    private fun addToContinueBrowsing(category: Category) {
        viewModelScope.launch {
            continueBrowsingRepository.insert(
                ContinueBrowsingItem(
                    category,
                    categoriesFlow.value
                )
            )
        }
    }

    private fun getDepartment(dimension: String) {
        viewModelScope.launch {
            // Collection lasts for the view model's lifetime, and each emission replaces the
            // previous state.
            repository.getContent().collect {
                // The first department whose dimension matches is used. Its sections become a
                // name-to-categories map, and associate keeps the last section when two share a
                // name. Missing data or no match yields Failed.
                val state = it.data?.departments
                    ?.find { departments -> departments.dimension == dimension }
                    ?.let { department ->
                        CategoryViewState.Success(
                            department.sections.associate { departmentSection ->
                                Pair(
                                    departmentSection.name,
                                    departmentSection.categories
                                )
                            }
                        )
                    } ?: CategoryViewState.Failed
                _loadingStateFlow.value =  state
            }
        }
    }

    /**
     * The browsing insert is launched asynchronously, so navigation does not wait for it.
     */
    override fun onCategoryClick(category: Category) {
        addToContinueBrowsing(category)
        // With no controller, navigation is skipped but both analytics events are still sent.
        navigationRepository.mainNavigationController?.let { controller ->
            controller.singleNavigate(
                route = buildProductScreenUrl(
                    productUrl = category.url.pathAndParameters()
                )
            )
        }
        analyticsService.sendAnalyticsEvent(
            CategoryViewedAnalyticsEvent(category.name, categoriesFlow.value)
        )
        analyticsService.sendAnalyticsEvent(
            CategoryNavigationAnalyticsEvent("${category.name}/Zone", "Zone")
        )
    }

    /**
     * Only sends a screen-view event. The content is not reloaded here.
     */
    override fun refresh() {
        analyticsService.sendAnalyticsEvent(
            NativeNavigationAnalyticsEvent(
                screen = "Categories Screen",
                category = categoriesFlow.value,
                customVariables = listOf(CustomVariable("Category", categoriesFlow.value)),
                null
            )
        )
    }

    /**
     * Does nothing when no main navigation controller is set.
     */
    fun popBackStack() {
        navigationRepository.mainNavigationController?.let {
            it.singlePopBackStack()
        }
    }

    override fun setToolbarState(value: ToolbarState) {
        toolbarRepository.setToolbarState(value)
    }

    /**
     * The back-arrow callback calls this view model's popBackStack, so pressing it pops the main
     * navigation stack.
     */
    override fun onDepartmentSelected(departmentName: String) = setToolbarState(
        ToolbarState(
            title = departmentName,
            startActionCallBack = { popBackStack() },
            startIcon = ToolbarStartIcon.BACK_ARROW
        )
    )
}
