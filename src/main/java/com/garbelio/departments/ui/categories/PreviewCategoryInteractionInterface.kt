/*
 * Implements the category interaction interface with actions that do nothing and flows holding an
 * empty name and a Loading state, so the screen can render without a real view model.
 */
package com.garbelio.departments.ui.categories

import com.garbelio.departments.viewmodel.CategoryViewState
import com.garbelio.domain.model.departments.Category

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class PreviewCategoryInteractionInterface : CategoryInteractionInterface {
    /**
     * Each read of either property creates a fresh flow.
     */
    override val categoriesFlow: StateFlow<String>
        get() = MutableStateFlow("")
    override val loadingStateFlow: StateFlow<CategoryViewState>
        get() = MutableStateFlow(CategoryViewState.Loading)

    override fun onCategoryClick(category: Category) {
    }

    override fun refresh() {
    }

    override fun onDepartmentSelected(departmentName: String) {
    }
}
