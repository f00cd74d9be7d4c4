/*
 * Turns a path into a department id and looks that department up, emitting only settled results.
 */
package com.garbelio.domain.usecase

import com.garbelio.domain.model.departments.Department
import com.garbelio.domain.networking.Resource
import com.garbelio.domain.repository.departments.DepartmentRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

/*
* Use case to check if the path points to a Department
* */
class CheckPathIsDepartmentUseCase @Inject constructor(
    private val repository: DepartmentRepository
) {
    fun execute(path: String): Flow<Department?> {
        // For example, "shop/kitchen/pots.end" gives "pots"; a path ending in "/" gives an empty
        // id.
        val departmentId = path.split("/").last().removeSuffix(".end")
        // Any other Resource state is dropped, so collectors only see final outcomes.
        return repository.getDepartment(departmentId).filter {
            it is Resource.Success || it is Resource.Error
        }.map { if (it is Resource.Success) it.data else null }
    }
}
