/*
 * Retrofit interface with one suspend POST, sent without a body, that returns the departments
 * payload wrapped in a Response.
 */
package com.garbelio.services.departments

import com.garbelio.services.departments.model.DepartmentServiceDTO
import retrofit2.Response
import retrofit2.http.POST

interface IDepartmentsRemoteDataSource {
    @POST("rest/bean/sdg/content/departments/rest/ExternalRESTGetDepartmentsService/getDepartments")
    suspend fun getDepartments(): Response<DepartmentServiceDTO>
}
