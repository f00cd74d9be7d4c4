/*
 * Represents category loading as in progress, failed, or succeeded with category lists grouped
 * under string keys.
 */
package com.garbelio.departments.viewmodel

import com.garbelio.domain.model.departments.Category

sealed class CategoryViewState {
    object Loading : CategoryViewState()
    data class Success(val categoryMap: Map<String, List<Category>>) : CategoryViewState()
    object Failed : CategoryViewState()
}
