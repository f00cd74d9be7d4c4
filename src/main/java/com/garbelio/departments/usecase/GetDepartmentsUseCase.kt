package com.garbelio.departments.usecase

import com.garbelio.domain.repository.departments.IDepartmentsRepository
import javax.inject.Inject

/**
 * GetDepartmentsUseCase
 *
 * Use case for obtaining department information.
 *
 * @param repository A repository for obtaining [IDepartmentsRepository] information.
 */
open class GetDepartmentsUseCase @Inject constructor(private val repository: IDepartmentsRepository) {

    /**
     * Gets all departments from the repository.
     *
     * @param shouldRefresh Whether a refresh of the departments is forced.
     * @return A Flow of all departments.
     */
    fun getDepartments(shouldRefresh: Boolean) =
        repository.getAllDepartments(shouldRefresh)
}
