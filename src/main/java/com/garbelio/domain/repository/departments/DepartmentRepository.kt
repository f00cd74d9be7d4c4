/*
 * Serves departments as flows of Resource by pairing a local database with a remote service
 * through a network-bound resource. Each query builds an anonymous subclass of the nested base,
 * supplying only how to read the database and when to fetch. The base handles the rest: it fetches
 * the full department tree, flattens it into department, section and category rows, and replaces
 * the stored tables. Because the repository is a singleton, every query shares one rate limiter
 * and one retry counter, both keyed by the base's tag.
 */
package com.garbelio.domain.repository.departments

import android.database.sqlite.SQLiteConstraintException
import com.garbelio.database.dao.IDepartmentsLocalDataSource
import com.garbelio.database.data.CategoryData
import com.garbelio.database.data.DepartmentData
import com.garbelio.database.data.SectionData
import com.garbelio.domain.model.departments.Department
import com.garbelio.domain.networking.Resource
import com.garbelio.domain.repository.ApiErrorResponse
import com.garbelio.domain.repository.ApiResponse
import com.garbelio.domain.repository.NetworkBoundResource
import com.garbelio.platform.utils.network.INetworkUtils
import com.garbelio.services.departments.IDepartmentsRemoteDataSource
import com.garbelio.services.departments.model.DepartmentServiceDTO
import com.garbelio.services.networking.RateLimiter
import com.garbelio.services.networking.RetryQualifier
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Singleton
class DepartmentRepository @Inject constructor(
    private val remoteDataSource: IDepartmentsRemoteDataSource,
    private val localDataSource: IDepartmentsLocalDataSource,
    val networkUtils: INetworkUtils,
) :
    IDepartmentsRepository {
    /**
     * Both queries get this same instance and the same base constructor argument, so a fetch made
     * by one query also counts against the other's rate limit.
     */
    private val rateLimiter = RateLimiter<String>(10, TimeUnit.MINUTES)

    /**
     * Created with a limit of 3. It is reset after every save and after every failed fetch, so the
     * count only builds up across retries of a single fetch.
     */
    private val retryQualifier = RetryQualifier<String>(3)

    /**
     * Reads only the local database and never hits the network, so it returns null until some
     * fetch has saved a matching row.
     */
    override suspend fun checkDepartment(query: String): Department? {
        val searchResponse = localDataSource.searchDepartment(query)
        return if (searchResponse != null) {
            searchResponse.mapToEntity()
        } else null
    }

    override fun getAllDepartments(force: Boolean): Flow<Resource<List<Department>>> {
        return object : DepartmentNetworkBoundResource<List<Department>>(
            remoteDataSource,
            localDataSource,
            retryQualifier,
            rateLimiter,
            networkUtils
        ) {
            override suspend fun loadFromDb(): Flow<List<Department>> {
                return localDataSource.getDepartments().map {
                    it.map {
                        it.mapToEntity()
                    }
                }
            }

            override fun shouldFetch(data: List<Department>?): Boolean {
                // A fetch happens when forced, when nothing is stored yet (null or empty list), or
                // when the rate limiter allows it for the tag.
                return force || data.isNullOrEmpty() || rateLimiter.shouldFetch(tag)
            }
        }.asFlow()

    }

    override fun getDepartment(dim: String): Flow<Resource<Department>> {
        return object :
            DepartmentNetworkBoundResource<Department>(
                remoteDataSource,
                localDataSource,
                retryQualifier,
                rateLimiter,
                networkUtils,
            ) {
            override suspend fun loadFromDb(): Flow<Department?> {
                return localDataSource.getDepartment(dim).map { it?.mapToEntity() }
            }

            override fun shouldFetch(data: Department?): Boolean {
                // Whether this department is cached does not matter here; only the rate limiter
                // decides. The fetch still reloads and replaces every department, not just this
                // one.
                return rateLimiter.shouldFetch(tag)
            }
        }.asFlow()
    }

    abstract class DepartmentNetworkBoundResource<T>(
        private val remoteDataSource: IDepartmentsRemoteDataSource,
        private val localDataSource: IDepartmentsLocalDataSource,
        private val retryQualifier: RetryQualifier<String>,
        private val rateLimiter: RateLimiter<String>,
        private val networkUtils: INetworkUtils,
    ) :
        NetworkBoundResource<T, DepartmentServiceDTO>("Departments") {

        override suspend fun saveFromRemote(response: DepartmentServiceDTO) {
            withContext(Dispatchers.IO) {
                val departments = mutableListOf<DepartmentData>()
                val sections = mutableListOf<SectionData>()
                val categories = mutableListOf<CategoryData>()

                response.departments.forEachIndexed { parentIndex, parent ->
                    val dept = parent.mapToData(parentIndex)

                    departments.add(dept)

                    // Section indices run across all departments, not per department. For example,
                    // if department 0 has 2 sections they get 0 and 1, and department 1's three
                    // sections get 2, 3 and 4.
                    val sectionOffset = sections.size

                    parent.sections.forEachIndexed { index, section ->
                        val childIndex = sectionOffset + index
                        sections.add(
                            section.mapToData(
                                childIndex,
                                dept.dimension
                            )
                        )

                        // Each category stores the global index of its section, which is how a
                        // category is linked to its section row.
                        section.categories.forEach { category ->
                            categories.add(category.mapToData(childIndex))
                        }
                    }
                }

                try {
                    // The old rows are cleared before inserting, so the stored tree is replaced as
                    // a whole. Sections are inserted only if the department insert returned ids,
                    // and categories only if the section insert did.
                    localDataSource.clearAll()

                    val deptIds = localDataSource.addDepartments(departments)
                    if (deptIds.isNotEmpty()) {

                        val secIds = localDataSource.addSections(sections)
                        if (secIds.isNotEmpty()) {
                            localDataSource.addCategories(categories)
                        }
                    }

                } catch (e: SQLiteConstraintException) {

                }
                // Runs whether or not the inserts succeeded.
                retryQualifier.reset(tag)
            }
        }

        override suspend fun networkRequest(): ApiResponse<DepartmentServiceDTO> {
            return try {
                val response =
                    remoteDataSource.getDepartments()
                ApiResponse.create(response)
            } catch (t: IOException) {
                ApiResponse.create(t)
            }
        }

        override fun onFetchFailed() {
            super.onFetchFailed()
            retryQualifier.reset(tag)
            rateLimiter.reset(tag)
        }

        /**
         * When the network is unreachable, this returns false without using up a retry from the
         * counter.
         */
        override suspend fun shouldRetry(response: ApiErrorResponse<DepartmentServiceDTO>): Boolean {
            // Only retry while the network is reachable
            return if (networkUtils.isNetworkReachable()) {
                retryQualifier.shouldRetry(tag)
            } else {
                false
            }
        }
    }
}
