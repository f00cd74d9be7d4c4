/*
 * Declares the continue-browsing table operations: a suspend insert, a delete of all rows, a
 * delete of every row whose url equals the argument, and a Flow of all rows newest first by
 * created_at.
 */
package com.garbelio.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import com.garbelio.database.data.ContinueBrowsingData

import kotlinx.coroutines.flow.Flow

@Dao
interface IContinueBrowsingLocalDataSource {
    @Insert
    suspend fun insert(data: ContinueBrowsingData)

    @Query("SELECT * FROM continue_browsing ORDER BY created_at DESC")
    fun getContinueBrowsingList(): Flow<List<ContinueBrowsingData>>

    @Query("DELETE FROM continue_browsing")
    suspend fun deleteAll()

    @Query("DELETE FROM continue_browsing WHERE url = :newUrl")
    suspend fun deleteSpecificItem(newUrl: String)
}
