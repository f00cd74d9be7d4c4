/*
 * Reads continue-browsing entries from the local data source as domain items, and writes new ones.
 * Before inserting, it removes any entry with the same category url, then trims the stored list.
 */
package com.garbelio.domain.repository.departments

import androidx.annotation.WorkerThread

import com.garbelio.database.dao.IContinueBrowsingLocalDataSource
import com.garbelio.domain.model.departments.ContinueBrowsingItem

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

@Singleton
class ContinueBrowsingRepository @Inject constructor(
    private val continueBrowsingDataSource: IContinueBrowsingLocalDataSource
) : IContinueBrowsingRepository {

    override suspend fun deleteAll() {
        continueBrowsingDataSource.deleteAll()
    }

    /**
     * withContext only covers building the flow. The list mapping runs on each emission, in the
     * collector's context.
     */
    override suspend fun getContinueBrowsingList(): Flow<List<ContinueBrowsingItem>> {
        return withContext(Dispatchers.IO) {
            continueBrowsingDataSource.getContinueBrowsingList().map {
                it.map { item ->
                    item.mapToData()
                }
            }
        }
    }

    @WorkerThread
    override suspend fun insert(item: ContinueBrowsingItem) {
        // Deleting by url first means revisiting a category replaces its entry rather than adding
        // a second one.
        continueBrowsingDataSource.deleteSpecificItem(item.category.url)
        continueBrowsingDataSource.insert(item.mapToEntity())
        // Keep at most four stored entries
        continueBrowsingDataSource.getContinueBrowsingList().collectLatest { list ->
            if (list.size > 4) {
                // With five entries, for example, the first entry in the list's order is the one
                // removed.
                continueBrowsingDataSource.deleteSpecificItem(list.first().category.url)
            }
        }
    }
}
