/*
 * Declares the contract for a save-for-later product list. It covers a feature check, adding and
 * removing items (with Resource results or as a synced variant), saved ids as a Flow, syncing, and
 * resetting the sync time.
 */
package com.garbelio.domain.repository.saved

import com.garbelio.domain.model.product.ProductCardData
import com.garbelio.domain.networking.Resource
import com.garbelio.services.saved.data.SflItemDTO

import kotlinx.coroutines.flow.Flow

interface ISaveForLaterRepository {
    fun isSaveForLaterEnabled(): Boolean
    suspend fun addSyncedItem(productCardData: ProductCardData)
    suspend fun getAllSavedIds(): Flow<List<String>>
    suspend fun addItem(productCardData: ProductCardData): Resource<SflItemDTO?>
    suspend fun removeItem(productCardData: ProductCardData): Resource<Boolean?>
    suspend fun removeSyncedItem(productCardData: ProductCardData)
    suspend fun syncProducts(force: Boolean = false)
    suspend fun isItemInList(id: String): Boolean
    fun resetSyncTime()
}
