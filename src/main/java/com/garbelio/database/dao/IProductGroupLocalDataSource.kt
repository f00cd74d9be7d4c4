/*
 * Declares the Room queries for product groups and their ordered links to products, extending the
 * product queries. Groups, links and products live in three tables. The default methods
 * addProductsToGroup and clearAll combine simpler insert and delete calls in one transaction.
 */
package com.garbelio.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction

import com.garbelio.database.data.ProductSummaryData
import com.garbelio.database.data.ProductsGroupData

import kotlinx.coroutines.flow.Flow

@Dao
interface IProductGroupLocalDataSource: IProductsLocalDataSource {

    @Transaction
    @Query("SELECT * FROM product_group")
    fun getAllGroupsWithProducts(): Flow<List<ProductGroupWithRelationship>>

    @Transaction
    @Query("SELECT * FROM product_group_ref WHERE gId = :id ORDER BY orderIndex")
    suspend fun getCrossRef(id: String): List<ProductGroupCrossRef>

    @Insert
    fun addGroups(items: List<ProductsGroupData>)

    @Insert
    fun addRelationships(items: List<ProductGroupCrossRef>)

    @Transaction
    fun addProductsToGroup(products: List<ProductSummaryData>, groupID: String) {

        // Only link rows are written, not the products. Each orderIndex is the product's list
        // position, e.g. products [a, b] get 0 and 1.
        addRelationships(products.mapIndexed { index, data ->
            ProductGroupCrossRef(
                groupID, data.pId, orderIndex = index
            )
        })
    }

    @Transaction
    fun clearAll() {
        clearAllGroups()
        clearAllRelationships()
    }

    @Query("DELETE FROM product_group")
    fun clearAllGroups()

    @Query("DELETE FROM product_group_ref")
    fun clearAllRelationships()
}
