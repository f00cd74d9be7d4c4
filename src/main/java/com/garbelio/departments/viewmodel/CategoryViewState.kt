package com.garbelio.departments.viewmodel

sealed class CategoryViewState {
    object Loading : CategoryViewState()
    data class Success(val categoryMap: Map<*, *>) : CategoryViewState()
    object Failed : CategoryViewState()
}
