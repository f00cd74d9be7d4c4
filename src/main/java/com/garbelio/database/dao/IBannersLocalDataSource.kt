/*
 * Room DAO that stores banners, banner groups and the join rows between them, and reads them back.
 * Inserts replace rows that have the same key. addBannersToGroup writes only join rows, so the
 * banners and the group must be added separately. Reads come either as a suspend list of one
 * group's join rows in order or as a Flow of all groups with their banners.
 */
package com.garbelio.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.garbelio.database.data.BannerContentData
import com.garbelio.database.data.BannerGroupData

import kotlinx.coroutines.flow.Flow

@Dao
interface IBannersLocalDataSource {
    @Query("SELECT * FROM banner_group_ref WHERE gId = :id ORDER BY orderIndex")
    suspend fun getCrossRef(id: String): List<BannerGroupCrossRef>

    /**
     * Transaction so each group and its related banners are read as one consistent snapshot; the
     * Flow emits again when these tables change.
     */
    @Transaction
    @Query("SELECT * FROM banner_group")
    fun getAllGroupsWithBanners(): Flow<List<BannerGroupRelationship>>


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addBanners(items: List<BannerContentData>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addGroups(items: List<BannerGroupData>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addRelationships(items: List<BannerGroupCrossRef>)

    @Transaction
    fun addBannersToGroup(banners: List<BannerContentData>, groupID : String){
        // List position becomes orderIndex: banners [a, b] give (groupID, a, 0) and (groupID, b,
        // 1), which getCrossRef later returns in that order.
        val crossRefs = banners.mapIndexed { index, b -> BannerGroupCrossRef(groupID, b.bId, index) }
        this.addRelationships(crossRefs)
    }

    @Query("DELETE FROM banner_group")
    fun clearAllGroups()
    @Query("DELETE FROM banner_content")
    fun clearAllBanners()
    @Query("DELETE FROM banner_group_ref")
    fun clearAllRelationships()
    /**
     * Runs the three deletes in one transaction, so the groups, banners and join rows are cleared
     * together or not at all.
     */
    @Transaction
    fun clearAll() {
        this.clearAllGroups()
        this.clearAllBanners()
        this.clearAllRelationships()
    }


}
