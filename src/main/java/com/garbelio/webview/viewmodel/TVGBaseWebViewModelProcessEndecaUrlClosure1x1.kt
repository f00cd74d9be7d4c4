/*
 * Collects the department lookup for a URL. A non-null Department opens its department screen,
 * while null falls back to opening the same URL as a product.
 */
package com.garbelio.webview.viewmodel

import com.garbelio.domain.model.departments.Department
import kotlinx.coroutines.flow.FlowCollector

internal class TVGBaseWebViewModelProcessEndecaUrlClosure1x1(private val model: TVGBaseWebViewModel, private val url: String) : FlowCollector<Department?> {
	suspend fun handleDepartment(department: Department?) {
		department?.let {
			model.navigateToDepartmentScreen(department)
		} ?: run {
			model.navigateToProduct(url)
		}
	}

	override suspend fun emit(value: Department?) {
		return handleDepartment(value)
	}
}
