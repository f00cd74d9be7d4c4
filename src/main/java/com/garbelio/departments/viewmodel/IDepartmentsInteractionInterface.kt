/*
 * Defines what the departments carousel reads and calls: the list and loading flows to observe,
 * plus callbacks for a department's view and tap.
 */
package com.garbelio.departments.viewmodel

import com.garbelio.domain.model.departments.Department
import com.garbelio.fuse.model.LoadingState
import kotlinx.coroutines.flow.StateFlow

interface IDepartmentsInteractionInterface {
    val departments: StateFlow<List<Department>>
    val loadingState: StateFlow<LoadingState>
    fun onDepartmentViewed(department: Department)
    fun onDepartmentClicked(department: Department)
}
