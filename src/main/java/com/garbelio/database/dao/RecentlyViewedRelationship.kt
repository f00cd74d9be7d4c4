/*
 * Room query result pairing a RecentlyViewedData row with the ProductSummaryData whose pId equals
 * its productId; Room sets both lateinit fields.
 */
package com.garbelio.database.dao

import androidx.room.Embedded
import androidx.room.Relation
import com.garbelio.database.data.ProductSummaryData
import com.garbelio.database.data.RecentlyViewedData

class RecentlyViewedRelationship {
    @Relation(parentColumn = "productId", entityColumn = "pId")
    lateinit var product: ProductSummaryData

    @Embedded
    lateinit var recentlyViewed: RecentlyViewedData
}
