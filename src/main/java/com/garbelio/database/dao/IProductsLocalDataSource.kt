/*
 * Declares the Room queries for single product rows: lookup by pId, inserts with different
 * conflict rules, and a full delete. IProductGroupLocalDataSource extends it.
 */
package com.garbelio.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.garbelio.database.data.ProductSummaryData

@Dao
interface IProductsLocalDataSource {

    @Transaction
    @Query("SELECT * FROM product_summary WHERE pId is :pId")
    fun getProduct(pId: String): ProductSummaryData?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun addProduct(product: ProductSummaryData): Long

    /**
     * Unlike addProduct, which skips a clashing row, this replaces it. It returns one row id per
     * item.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addProducts(items: List<ProductSummaryData>): List<Long>

    @Query("DELETE FROM product_summary")
    fun clearAllProducts()
}
