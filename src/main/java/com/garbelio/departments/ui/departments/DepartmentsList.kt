package com.garbelio.departments.ui.departments

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.garbelio.departments.viewmodel.IDepartmentsInteractionInterface
import com.garbelio.domain.model.departments.Department
import com.garbelio.fuse.model.LoadingState

/**
 * Displays the list of departments.
 *
 * @param callback is a implementation of [IDepartmentsInteractionInterface] that handles user interactions
 *
 */
@Composable
fun DepartmentsList(
    callback: IDepartmentsInteractionInterface,
) {
    // Subscribes to the departments flow, so each new emission recomposes the list.
    val departmentList = callback.departments.collectAsState()
    var departments: List<Department> = emptyList()
    val showSkeleton = callback.loadingState.collectAsState()
    // A null value keeps the empty list, which the loading check below treats like no data yet.
    departmentList.value?.let { departments = it }
    LazyColumn(modifier = Modifier.testTag("departments_list")) {
        // Fall back to sample departments as placeholders while loading
        if (departments.isEmpty() && showSkeleton.value != LoadingState.LOADED) {
            departments = sampleDepartments()
        }
        // The loading state is passed to every item, so placeholder rows get the same state as
        // real ones.
        items(departments) { department ->
            DepartmentListItem(department, callback, showSkeleton.value)
        }
    }
}
