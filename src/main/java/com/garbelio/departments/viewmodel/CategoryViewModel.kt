/*
 * Drives the category screen for one department. Init reads the department name and dimension from
 * navigation arguments, decodes the name, and collects that department from the repository into a
 * Loading, Failed or Success state. A category click records a continue-browsing entry, navigates
 * to the product screen and sends analytics, while the toolbar and back navigation go through the
 * injected repositories. The name in departmentName, read through categoriesFlow, labels the
 * continue-browsing entries and analytics events.
 */
package com.garbelio.departments.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garbelio.analytics.data.CategoryNavigationAnalyticsEvent
import com.garbelio.analytics.data.CategoryViewedAnalyticsEvent
import com.garbelio.analytics.data.CustomVariable
import com.garbelio.analytics.data.NativeNavigationAnalyticsEvent
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.departments.ui.categories.CategoryInteractionInterface
import com.garbelio.domain.extensions.pathAndParameters
import com.garbelio.domain.model.departments.Category
import com.garbelio.domain.model.departments.ContinueBrowsingItem
import com.garbelio.domain.model.toolbar.IToolbarDispatcher
import com.garbelio.domain.model.toolbar.ToolbarStartIcon
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.domain.repository.departments.IContinueBrowsingRepository
import com.garbelio.domain.repository.departments.IDepartmentsRepository
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.domain.repository.toolbar.IToolbarRepository
import com.garbelio.platform.navigation.buildProductScreenUrl
import com.garbelio.platform.utils.navigation.singlePopBackStack
import com.garbelio.platform.utils.navigation.singleNavigate
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * CategoryViewModel
 *
 * Provides data and user interactions for the category screen.
 *
 * @param savedStateHandle A helper class for remembering values across process restoration.
 * @param repository A repository for obtaining [IDepartmentsRepository] information.
 * @param toolbarRepository A repository used to modify and observe the top toolbar.
 * @param navigationRepository A repository used to access and store main navigation state.
 * @param continueBrowsingRepository A repository used to store and retrieve continue browsing items.
 * @param analyticsService Tracks interactions and navigation.
 */
@HiltViewModel
class CategoryViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val repository: IDepartmentsRepository,
    private val toolbarRepository: IToolbarRepository,
    private val navigationRepository: INavigationRepository,
    private val continueBrowsingRepository: IContinueBrowsingRepository,
    private val analyticsService: AnalyticsService
) : ViewModel(), CategoryInteractionInterface, IToolbarDispatcher {

    /**
     * Empty until init copies the required departmentDimension argument into it, and the
     * repository request reads this field.
     */
    private var dimension: String = ""
    /**
     * Starts as Loading and is replaced by each repository emission, and uiState is the read-only
     * view exposed as loadingStateFlow.
     */
    private val viewState = MutableStateFlow<CategoryViewState>(CategoryViewState.Loading)
    private val uiState: StateFlow<CategoryViewState> = viewState.asStateFlow()

    // Cached department name
    private val departmentName = MutableStateFlow("")

    init {
        // A missing departmentName argument throws IllegalStateException, so the ViewModel cannot
        // be built without it.
        val departmentNameArgument =
            savedStateHandle.get<String>("departmentName")
                ?: error("Required value was null.")

        // The name arrives URL-encoded, so "Home%20%26%20Garden" becomes "Home & Garden". If
        // decoding throws, the raw argument is kept rather than failing.
        val decodedDepartmentName = try {
            URLDecoder.decode(departmentNameArgument, StandardCharsets.UTF_8.toString())
        } catch (e: Exception) {
            departmentNameArgument
        }
        // Writes into departmentName through the categoriesFlow getter before loading starts, so
        // later events carry the decoded name.
        categoriesFlow.value = decodedDepartmentName

        // Also required, and it must be assigned before loadDepartment runs.
        dimension = savedStateHandle.get<String>("departmentDimension")
            ?: error("Required value was null.")

        loadDepartment(dimension)
    }

    private fun addToContinueBrowsing(category: Category) {
        // The insert is launched in viewModelScope, so the caller does not wait for it, and
        // clearing the ViewModel cancels it.
        viewModelScope.launch {
            continueBrowsingRepository.insert(
                ContinueBrowsingItem(
                    category,
                    categoriesFlow.value
                )
            )
        }
    }

    /**
     * Loads [Category] information from the departments repository for the current dimension.
     */
    private fun loadDepartment(dimension: String) {
        viewModelScope.launch {
            repository.getDepartment(this@CategoryViewModel.dimension)
                .collect { resource ->
                    val data = resource.data
                    // Each emission overwrites the state, so null data gives Failed even after an
                    // earlier Success.
                    viewState.value = when (data) {
                        null ->
                            CategoryViewState.Failed

                        else ->
                            CategoryViewState.Success(
                                LinkedHashMap<String, List<Category>>().apply {
                                    // LinkedHashMap keeps sections in repository order. If two
                                    // sections share a name, the later categories replace the
                                    // earlier ones but keep the first position.
                                    for (section in data.sections) {
                                        put(section.name, section.categories)
                                    }
                                }
                            )
                    }
                }
        }
    }

    override fun onCategoryClick(category: Category) {
        // The insert is only launched here, navigation happens only when a main controller exists,
        // and both analytics events are sent regardless.
        addToContinueBrowsing(category)
        navigationRepository.mainNavigationController?.let {
            it.singleNavigate(buildProductScreenUrl(productUrl = category.url.pathAndParameters()))
        }
        analyticsService.sendAnalyticsEvent(
            CategoryViewedAnalyticsEvent(category.name, categoriesFlow.value)
        )
        // For a category named Shoes, this sends "Shoes/Zone" with "Zone".
        analyticsService.sendAnalyticsEvent(
            CategoryNavigationAnalyticsEvent("${category.name}/Zone", "Zone")
        )
    }

    override val loadingStateFlow: StateFlow<CategoryViewState>
        get() = uiState

    override val categoriesFlow: MutableStateFlow<String>
        get() = departmentName

    /**
     * Only sends a screen-view analytics event, using the department name as the label and as the
     * Category variable. It does not reload the department.
     */
    override fun refresh() {
        analyticsService.sendAnalyticsEvent(
            NativeNavigationAnalyticsEvent(
                "Categories Screen",
                categoriesFlow.value,
                listOf(CustomVariable("Category", categoriesFlow.value)),
                null
            )
        )
    }

    fun popBackStack() {
        navigationRepository.mainNavigationController?.let { it.singlePopBackStack() }
    }

    override fun setToolbarState(value: ToolbarState) {
        toolbarRepository.setToolbarState(value)
    }

    /**
     * The title is the passed name rather than the stored one, and the back arrow calls
     * popBackStack.
     */
    override fun onDepartmentSelected(departmentName: String) {
        setToolbarState(
            ToolbarState(
                title = departmentName,
                startActionCallBack = { popBackStack() },
                startIcon = ToolbarStartIcon.BACK_ARROW
            )
        )
    }
}
