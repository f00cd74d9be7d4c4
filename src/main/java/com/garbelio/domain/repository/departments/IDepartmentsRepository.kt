/*
 * Declares access to departments. The full list and a single department, looked up by dim, come
 * back as flows of Resource-wrapped results. checkDepartment suspends and returns a Department or
 * null for a query.
 */
package com.garbelio.domain.repository.departments

import com.garbelio.domain.model.departments.Department
import com.garbelio.domain.networking.Resource

import kotlinx.coroutines.flow.Flow

interface IDepartmentsRepository {
    fun getAllDepartments(force: Boolean): Flow<Resource<List<Department>>>
    fun getDepartment(dim: String): Flow<Resource<Department>>
    suspend fun checkDepartment(query: String): Department?
}
