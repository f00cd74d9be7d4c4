package com.garbelio.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.garbelio.database.data.ProductSummaryData
import com.garbelio.database.data.RecentlyViewedData
import kotlinx.coroutines.flow.Flow

@Dao
interface IRecentlyViewedLocalDataSource : IProductsLocalDataSource {
    /**
     * RecentlyViewed Specific Functions
     */

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addRecentlyViewed(recentlyViewed: RecentlyViewedData)

    /**
     * A transaction for adding a new product and subsequently a last recently viewed entry also cleaning up any previous entries past the given amount
     */
    @Transaction
    fun addRecentlyViewedAndProduct(
        userId: String,
        productSummary: ProductSummaryData,
        amount: Int,
    ) {
        // Inserted before the view entry so that getRecentlyViewed can find the product row for
        // every view. The insert is OR IGNORE, so an existing product row is kept as it is.
        addProduct(productSummary)

        addRecentlyViewed(
            RecentlyViewedData(
                user = userId,
                productId = productSummary.pId,
            )
        )

        // With fewer than amount rows, getNthTimestamp returns 0 and nothing older is removed.
        // Rows that tie on the nth timestamp are all kept, so more than amount can remain. Neither
        // query filters by user, so trimming spans every user.
        deleteOlderViewsThanNth(getNthTimestamp(amount))
    }

    /**
     * Gets the @param nth most recent timestamp, or 0 if there are fewer than nth entries.
     */
    @Query("SELECT timestamp FROM recently_viewed ORDER BY timestamp DESC LIMIT (:nth - 1) , 1")
    fun getNthTimestamp(
        nth: Int,
    ): Long

    /**
     * Deletes all recently viewed data that are older than the provided timestamp
     *
     * @param oldestTimestamp entries with exactly this timestamp are kept
     */
    @Query("DELETE FROM recently_viewed WHERE timestamp < :oldestTimestamp")
    fun deleteOlderViewsThanNth(
        oldestTimestamp: Long,
    )

    /**
     * Relationships
     */

    @Transaction
    @Query("SELECT * FROM recently_viewed ORDER BY timestamp DESC LIMIT :amount")
    fun getRecentlyViewed(
        amount: Int
    ): Flow<List<RecentlyViewedRelationship>>

}
