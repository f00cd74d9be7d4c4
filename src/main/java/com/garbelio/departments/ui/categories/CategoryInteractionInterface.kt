/*
 * Declares the two state flows and three actions (refresh, category click, department selection)
 * that the category UI uses to talk to its owner.
 */
package com.garbelio.departments.ui.categories

import com.garbelio.departments.viewmodel.CategoryViewState
import com.garbelio.domain.model.departments.Category

import kotlinx.coroutines.flow.StateFlow

interface CategoryInteractionInterface {

    val categoriesFlow: StateFlow<String>
    val loadingStateFlow: StateFlow<CategoryViewState>
    fun refresh()
    fun onCategoryClick(category: Category)
    fun onDepartmentSelected(departmentName: String)
}
