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
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun addSflProduct(sflProductData: SflProductData)

    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun addSflProducts(items: List<SflProductData>)

    @Delete
    suspend fun deleteSflProducts(items:List<SflProductData>)

    @Transaction
    @Query("SELECT * FROM saveforlater_products WHERE id = :id AND wishlist_id = :wishlistId")
    fun getProduct(id: String, wishlistId: String = "default"): SflProductData?

    @Transaction
    @Query("SELECT * FROM saveforlater_products WHERE wishlist_id = :wishlistId AND deleted = 0 ORDER BY id DESC ")
    fun getAllSflProducts(wishlistId: String = "default"): Flow<List<SflProductData>>

    @Query("SELECT id FROM saveforlater_products WHERE wishlist_id = :wishlistId AND deleted = 0")
    fun getAllSavedIds(wishlistId: String = "default"): Flow<List<String>>

    @Query("SELECT * FROM saveforlater_products WHERE wishlist_id = :wishlistId AND deleted = 1")
    fun getDeletedProducts(wishlistId: String = "default"): List<SflProductData>

    @Query("SELECT * FROM saveforlater_products WHERE wishlist_id = :wishlistId AND deleted = 0")
    fun getAddedProducts(wishlistId: String = "default"): List<SflProductData>

    @Query("DELETE FROM saveforlater_products WHERE id = :id AND wishlist_id = :wishlistId")
    suspend fun deleteSflProduct(id: String, wishlistId: String = "default")

    @Query("DELETE FROM saveforlater_products WHERE wishlist_id = :wishlistId")
    suspend fun deleteAllSflProducts(wishlistId: String = "default")

    @Query("UPDATE saveforlater_products SET deleted = 1 WHERE id = :id AND wishlist_id = :wishlistId")
    suspend fun markProductAsRemoved(id: String, wishlistId: String = "default")

    @Query("SELECT EXISTS(SELECT 1 FROM saveforlater_products WHERE id = :id AND state <> 'PENDING_DELETE' AND wishlist_id = :wishlistId)")
    fun isProductSynced(id: String, wishlistId: String = "default"): Boolean

    @Query("SELECT EXISTS(SELECT 1 FROM saveforlater_wishlist WHERE id = :id)")
    fun doesWishlistExist(id: String = "default"): Boolean

    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun addWishlist(wishlistData: SflWishlistData)

    @Query("DELETE FROM saveforlater_products")
    suspend fun clearAllSflProducts()
}
