/*
 * Supplies fixed data for previewing the departments list: eight departments built by
 * previewDepartment(), a LOADED state, and interaction callbacks that do nothing. Because the
 * state is LOADED, DepartmentsList draws these departments and does not substitute sample
 * placeholders.
 */
package com.garbelio.departments.ui.departments

import com.garbelio.departments.viewmodel.IDepartmentsInteractionInterface
import com.garbelio.domain.model.departments.Department
import com.garbelio.fuse.model.LoadingState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class PreviewIDepartmentsInterface : IDepartmentsInteractionInterface {
    private var map: MutableMap<Any?, Any?> = mutableMapOf()

    override fun onDepartmentViewed(department: Department) {
    }

    override fun onDepartmentClicked(department: Department) {
    }

    /**
     * Each flow holds a single value that is never updated, so a preview shows one static frame.
     */
    override val departments: StateFlow<List<Department>> =
        MutableStateFlow(
            listOf(
                previewDepartment(),
                previewDepartment(),
                previewDepartment(),
                previewDepartment(),
                previewDepartment(),
                previewDepartment(),
                previewDepartment(),
                previewDepartment()
            )
        )

    override val loadingState: StateFlow<LoadingState> = MutableStateFlow(LoadingState.LOADED)

}
