package com.garbelio.departments.ui.categories

import com.garbelio.domain.model.departments.Category

import kotlinx.coroutines.flow.StateFlow

interface CategoryInteractionInterface {

    val categoriesFlow: StateFlow<*>
    val loadingStateFlow: StateFlow<*>
    fun refresh()
    fun onCategoryClick(category: Category)
    fun onDepartmentSelected(departmentName: String)
}
