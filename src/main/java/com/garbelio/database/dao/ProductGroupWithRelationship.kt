/*
 * Room query result pairing one ProductsGroupData with its ProductSummaryData rows, found through
 * the product_group_ref junction by matching gId and pId; Room fills both lateinit fields.
 */
package com.garbelio.database.dao

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import com.garbelio.database.data.ProductSummaryData
import com.garbelio.database.data.ProductsGroupData

class ProductGroupWithRelationship {
    @Embedded
    lateinit var group: ProductsGroupData

    @Relation(
        parentColumn = "gId",
        entityColumn = "pId",
        associateBy = Junction(ProductGroupCrossRef::class)
    )
    lateinit var products: List<ProductSummaryData>
}
