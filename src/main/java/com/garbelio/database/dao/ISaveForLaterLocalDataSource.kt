/*
 * Room DAO that stores saved-for-later products in sfl_product and wishlists in sfl_wishlist, with
 * each product query scoped by a wishlist id that defaults to "default". Removal is usually soft:
 * the deleted flag is set and the row stays. Along with the synced flag, this lets rows be split
 * into unsynced additions and synced removals. Flow queries re-emit when the table changes; plain
 * return types run synchronously.
 */
package com.garbelio.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.garbelio.database.data.SflProductData
import com.garbelio.database.data.SflWishlistData
import kotlinx.coroutines.flow.Flow

@Dao
interface ISaveForLaterLocalDataSource {
    /**
     * REPLACE overwrites any conflicting row, which also resets its deleted and synced flags to
     * the values passed in.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addSflProduct(product: SflProductData)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addSflProducts(items: List<SflProductData>)

    /**
     * Room matches these entities by primary key, so other field values do not affect which rows
     * are removed.
     */
    @Delete
    suspend fun deleteSflProducts(items:List<SflProductData>)

    @Transaction
    @Query("SELECT * FROM sfl_product WHERE pId = :id AND wishlist_id = :wishlistId")
    fun getProduct(id: String, wishlistId: String = "default"): SflProductData?

    @Transaction
    @Query("SELECT * FROM sfl_product WHERE wishlist_id = :wishlistId ORDER BY added_at DESC")
    fun getAllSflProducts(wishlistId: String = "default"): Flow<List<SflProductData>>

    /**
     * Unlike getAllSflProducts, this skips soft-deleted rows.
     */
    @Query("SELECT pId FROM sfl_product WHERE wishlist_id = :wishlistId AND deleted = 0 ORDER BY added_at DESC")
    fun getAllSavedIds(wishlistId: String = "default"): Flow<List<String>>

    /**
     * Rows that were synced and then soft-deleted locally.
     */
    @Query("SELECT * FROM sfl_product WHERE wishlist_id = :wishlistId AND deleted = 1 AND synced = 1 ORDER BY added_at DESC")
    fun getDeletedProducts(wishlistId: String = "default"): List<SflProductData>

    /**
     * Rows not yet synced and not soft-deleted.
     */
    @Query("SELECT * FROM sfl_product WHERE wishlist_id = :wishlistId AND synced = 0 AND deleted = 0 ORDER BY added_at DESC")
    fun getAddedProducts(wishlistId: String = "default"): List<SflProductData>

    /**
     * Hard delete, unlike markProductAsRemoved below.
     */
    @Query("DELETE FROM sfl_product WHERE pId = :id AND wishlist_id = :wishlistId")
    suspend fun deleteSflProduct(id: String, wishlistId: String = "default")

    @Query("DELETE FROM sfl_product WHERE wishlist_id = :wishlistId")
    suspend fun deleteAllSflProducts(wishlistId: String = "default")

    @Query("UPDATE sfl_product SET deleted = 1 WHERE pId = :id AND wishlist_id = :wishlistId")
    suspend fun markProductAsRemoved(id: String, wishlistId: String = "default")

    /**
     * Also returns false when no matching row exists.
     */
    @Query("SELECT EXISTS (SELECT 1 FROM sfl_product WHERE pId = :id AND wishlist_id = :wishlistId AND synced = 1)")
    fun isProductSynced(id: String, wishlistId: String = "default"): Boolean

    @Query("SELECT EXISTS (SELECT 1 FROM sfl_wishlist WHERE id = :id)")
    fun doesWishlistExist(id: String = "default"): Boolean

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addWishlist(wishlistData: SflWishlistData)

    /**
     * Clears rows in every wishlist, unlike deleteAllSflProducts.
     */
    @Query("DELETE FROM sfl_product")
    suspend fun clearAllSflProducts()
}
