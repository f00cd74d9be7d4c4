/*
 * Declares how continue-browsing items are stored, listed and cleared. The list is exposed as a
 * flow, and getting that flow also suspends.
 */
package com.garbelio.domain.repository.departments

import com.garbelio.domain.model.departments.ContinueBrowsingItem

import kotlinx.coroutines.flow.Flow

interface IContinueBrowsingRepository {
    suspend fun getContinueBrowsingList(): Flow<List<ContinueBrowsingItem>>
    suspend fun insert(item: ContinueBrowsingItem)
    suspend fun deleteAll()
}
