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

    override fun getDepartments(): StateFlow<List<Department>?> =
        MutableStateFlow(
            listOf(
                sampleDepartment(),
                sampleDepartment(),
                sampleDepartment(),
                sampleDepartment(),
                sampleDepartment(),
                sampleDepartment(),
                sampleDepartment(),
                sampleDepartment()
            )
        )

    override fun getLoadingState(): StateFlow<LoadingState> = MutableStateFlow(LoadingState.LOADED)

}
