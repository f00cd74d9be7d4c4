/*
 * Keeps a local save-for-later list in step with a remote service. Single adds and removes change
 * the local row first, setting its synced and deleted flags, and then call the service; the reply
 * decides whether the row is kept, re-flagged or deleted. syncProducts sends all pending local
 * adds and removes in one batch call, at most once per expiry window unless forced. After that
 * batch it always refreshes from the remote list through getRemoteSflItems. Every service call
 * goes through networkRequest, which turns thrown exceptions into an ApiResponse so callers only
 * branch on the three result types.
 */
package com.garbelio.domain.repository.saved

import com.squareup.moshi.Moshi
import com.garbelio.database.dao.ISaveForLaterLocalDataSource
import com.garbelio.domain.model.product.ProductCardData
import com.garbelio.domain.networking.Resource
import com.garbelio.domain.repository.ApiEmptyResponse
import com.garbelio.domain.repository.ApiErrorResponse
import com.garbelio.domain.repository.ApiResponse
import com.garbelio.domain.repository.ApiSuccessResponse
import com.garbelio.services.config.firebase.FirebaseRemoteConfigurationDataSource
import com.garbelio.services.saved.AddOrRemoveBody
import com.garbelio.services.saved.ISaveForLaterRemoteDataSource
import com.garbelio.services.saved.ItemBody
import com.garbelio.services.saved.data.GetSavedItemsDTO
import com.garbelio.services.saved.data.SflItemDTO
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

@Singleton
class SaveForLaterRepository @Inject constructor(
    private val service: ISaveForLaterRemoteDataSource,
    private val localDataSource: ISaveForLaterLocalDataSource,
    private val jsonParser: Moshi,
    private val firebaseRemoteConfigurationDataSource: FirebaseRemoteConfigurationDataSource
) : ISaveForLaterRepository {

    /**
     * A value of 0 makes the next syncProducts call pass shouldSync, because the elapsed time is
     * then the whole current epoch time; resetSyncTime sets it back to 0 for that reason.
     */
    private var lastSyncTime: Long = 0L

    companion object {
        const val SYNC_EXPIRATION_TIME_IN_SECS = 30
        /**
         * Error codes read from the server's badRequest body. The single-item codes are checked by
         * addItem and removeItem, and the batch codes by syncProducts.
         */
        const val ITEM_ERROR_ALREADY_IN_LIST = "WISHLISTSADDITEM04"
        const val BATCH_ERROR_ALREADY_IN_LIST = "WISHLISTSBATCHITEMS04"
        const val ITEM_ERROR_NOT_IN_LIST = "WISHLISTSDELETEITEM05"
        const val BATCH_ERROR_NOT_IN_LIST = "WISHLISTSBATCHITEMS05"
    }

    /**
     * Creates the local wishlist once if none exists. addItem, addSyncedItem and syncProducts call
     * it before they write products.
     */
    private fun checkAndInitWishlist() {
        if (localDataSource.doesWishlistExist().not()) localDataSource.addWishlist(initWishlist())
    }

    /**
     * Stores the remote wishlist, then splits the remote items by whether their pId matches a
     * pending local add. Example: local adds [A,B] and remote [B,C] means C is inserted from the
     * remote copy, B's local object is flagged synced and rewritten, and A is left untouched.
     */
    private suspend fun getRemoteSflItems(): Resource<GetSavedItemsDTO?> {

        // The same query is read twice: the objects are kept so they can be updated in place, and
        // the id list is used for membership tests.
        val alreadySyncedProduct = localDataSource.getAddedProducts()
        val syncedProducts = localDataSource.getAddedProducts().map { it.pId }

        when (val response = networkRequest { service.getSavedItems() }) {
            is ApiSuccessResponse -> {
                response.body.mapToData().apply {
                    localDataSource.addWishlist(this)
                    response.body.items.map {
                        it.mapToData(id)
                    }.apply {

                        this.filter { !syncedProducts.contains(it.pId) }.also {
                            localDataSource.addSflProducts(it)
                        }

                        this.filter { syncedProducts.contains(it.pId) }
                            .map { it.pId }
                            .let { validIds ->
                                alreadySyncedProduct
                                    .filter { validIds.contains(it.pId) }
                                    .map {
                                        it.synced = true
                                        it
                                    }
                            }
                            .also {
                                localDataSource.addSflProducts(it)
                            }
                    }
                }
                return Resource.Success(response.body)
            }

            is ApiEmptyResponse -> return Resource.Error(null)
            is ApiErrorResponse -> return Resource.Error(response.error, null)
        }
    }

    private fun <T> networkRequest(request: Response<T>): ApiResponse<T> {
        return try {
            ApiResponse.create(request, jsonParser)
        } catch (e: IOException) {
            ApiResponse.create(e)
        } catch (e: Throwable) {
            ApiResponse.create(e)
        }
    }

    /**
     * The lambda runs inside the try block, so an exception thrown while making the call is also
     * returned as an ApiResponse error instead of escaping to the caller.
     */
    private inline fun <T> networkRequest(request: () -> Response<T>): ApiResponse<T> {
        return try {
            networkRequest(request())
        } catch (e: Throwable) {
            ApiResponse.create(e)
        }
    }

    override fun isSaveForLaterEnabled(): Boolean {
        // The result is the remote-config boolean stored under this key.
        return firebaseRemoteConfigurationDataSource.getBoolean("search_native_plp")
    }

    private fun shouldSync(syncTime: Long): Boolean {
        val current = System.currentTimeMillis()
        // Milliseconds are converted to fractional seconds. Example: a sync 29,500 ms ago gives
        // 29.5, so there is no sync yet; 30,000 ms gives 30.0, which meets the threshold.
        val diff = (current - syncTime).toDouble() / 1000

        return diff >= SYNC_EXPIRATION_TIME_IN_SECS
    }

    override suspend fun addItem(productCardData: ProductCardData): Resource<SflItemDTO?> {

        // A null id is looked up, stored and sent as an empty string.
        val product = localDataSource.getProduct(productCardData.id ?: "")
        checkAndInitWishlist()

        // The local row is written before the request, so the item shows as saved right away. An
        // existing row is revived and marked unsynced until the server confirms it.
        if (product == null) {
            localDataSource.addSflProduct(product = productCardData.mapToSflProductData())
        } else{
            product.deleted = false
            product.synced = false
            localDataSource.addSflProduct(product)
        }

        when (val response =
            networkRequest { service.addItem(ItemBody(productCardData.id ?: "")) }) {

            is ApiSuccessResponse -> {
                val sflProductData =
                    response.body.mapToData()

                // If the local row disappeared while the request ran, for example through
                // removeItem, the server copy is stored with deleted set to true rather than as a
                // live entry.
                if (localDataSource.getProduct(productCardData.id ?: "") == null) {
                    sflProductData.deleted = true
                }

                localDataSource.addSflProduct(product = sflProductData)
                return Resource.Success(response.body)
            }

            is ApiEmptyResponse -> return Resource.Error(null)
            is ApiErrorResponse -> {

                val error = response.badRequest
                val errorCode = error?.code

                // The server already has the item. Only when no local row exists is one stored,
                // flagged deleted and synced; an existing row stays unsynced. The error is
                // returned in both cases.
                if (errorCode == ITEM_ERROR_ALREADY_IN_LIST) {
                    if (localDataSource.getProduct(productCardData.id ?: "") == null) {
                        val sflProductData =
                            productCardData.mapToSflProductData()

                        sflProductData.deleted = true
                        sflProductData.synced = true

                        localDataSource.addSflProduct(sflProductData)
                    }
                }

                return Resource.Error(response.error, null)
            }
        }
    }

    /**
     * Does the same local write as addItem but marks the row as synced and makes no service call.
     */
    override suspend fun addSyncedItem(productCardData: ProductCardData) {

        val product = localDataSource.getProduct(productCardData.id ?: "")
        checkAndInitWishlist()

        if (product == null)
            localDataSource.addSflProduct(
                productCardData.mapToSflProductData().also {
                    it.synced = true
                }
            )
        else {
            product.deleted = false
            product.synced = true
            localDataSource.addSflProduct(product)
        }
    }

    override suspend fun getAllSavedIds(): Flow<List<String>> {
        return localDataSource.getAllSavedIds()
    }

    override suspend fun isItemInList(id: String): Boolean {
        // Any success counts as present. Empty and error replies, including failed connections,
        // both return false.
        return when (val response = networkRequest { service.isItemInList(id) }) {
            is ApiSuccessResponse -> {

                return true
            }
            is ApiEmptyResponse -> return false
            is ApiErrorResponse -> return false
        }
    }

    override suspend fun removeItem(productCardData: ProductCardData): Resource<Boolean?> {

        val product = localDataSource.getProduct(productCardData.id ?: "")
        // A row the server never confirmed is deleted locally only, and success is returned
        // without a service call.
        if (product == null || !product.synced) {

            localDataSource.deleteSflProduct(productCardData.id ?: "")
            return Resource.Success(true)
        }

        // The row is flagged as removed before the request, so an empty reply leaves it flagged
        // but not deleted.
        localDataSource.markProductAsRemoved(productCardData.id ?: "")
        when (val response = networkRequest { service.removeItem(productCardData.id ?: "") }) {
            is ApiSuccessResponse -> {
                // The row is deleted only if it is still synced. If addItem re-added it during the
                // request, its synced flag is false and the row survives.
                if (localDataSource.isProductSynced(productCardData.id ?: ""))
                    localDataSource.deleteSflProduct(productCardData.id ?: "")

                return Resource.Success(true)
            }
            is ApiEmptyResponse -> return Resource.Error(null)
            is ApiErrorResponse -> {

                val error = response.badRequest
                val errorCode = error?.code

                // The server not having the item counts as a successful removal.
                if (errorCode == ITEM_ERROR_NOT_IN_LIST) {
                    localDataSource.deleteSflProduct(productCardData.id ?: "")
                    return Resource.Success(true)
                }

                return Resource.Error(response.error, null)
            }
        }
    }

    override suspend fun removeSyncedItem(productCardData: ProductCardData) {
        // Deletes locally only; no service call is made.
        localDataSource.deleteSflProduct(productCardData.id ?: "")
    }

    override fun resetSyncTime() {
        lastSyncTime = 0L
    }

    override suspend fun syncProducts(force: Boolean) {

        // force skips the expiry check; otherwise calls within SYNC_EXPIRATION_TIME_IN_SECS of the
        // last sync return at once.
        if (!force && !shouldSync(lastSyncTime)) return

        // The time is stored before the request, so a failed batch still blocks repeats until the
        // window expires.
        lastSyncTime = System.currentTimeMillis()

        val productsToAdd = localDataSource.getAddedProducts()
        val productsToRemove = localDataSource.getDeletedProducts()

        checkAndInitWishlist()

        // With nothing pending, the batch call is skipped and only the remote list is fetched.
        if (productsToAdd.isEmpty() && productsToRemove.isEmpty()) {
            getRemoteSflItems()
            return
        }

        // Adds are sent by productId and removes by pId.
        val addBody = productsToAdd.map {
            ItemBody(it.productId)
        }

        val removeBody = productsToRemove.map {
            it.pId
        }

        when (val response = networkRequest {
            service.addOrRemove(
                AddOrRemoveBody(
                    addBody,
                    removeBody
                )
            )
        }) {
            is ApiSuccessResponse -> {

                //Server result of products added or removed
                response.body.apply {

                    addItemsSuccess
                        .map {
                            it.mapToData()
                        }
                        .apply {
                            forEach {

                                // Same rule as in addItem: if the local row vanished during the
                                // request, the server copy is stored as deleted.
                                if(localDataSource.getProduct(it.pId) == null){
                                    it.deleted = true
                                }

                                localDataSource.addSflProduct(it)
                            }
                        }

                    // For adds rejected because the server already has them, a pending local
                    // object whose row no longer exists is flagged deleted and synced. Otherwise
                    // it is rewritten unchanged and left for getRemoteSflItems to mark as synced.
                    addItemsFail.filter { it.code == BATCH_ERROR_ALREADY_IN_LIST }
                        .map { it.data.productId }
                        .run {
                            val toBeMarkedAsSynced = productsToAdd.filter { this.contains(it.productId) }

                            toBeMarkedAsSynced.forEach {
                                if(localDataSource.getProduct(it.pId) == null){
                                    it.deleted = true
                                    it.synced = true
                                }

                                localDataSource.addSflProduct(it)
                            }

                        }

                    // Removals that failed for reasons other than not-in-list are kept for the
                    // next sync. Every other pending removal is deleted if still synced. Example:
                    // removals [A,B] where B fails with another code means A is deleted and B
                    // stays flagged.
                    removeItemsFail.filter { it.code != BATCH_ERROR_NOT_IN_LIST }
                        .map { it.data }
                        .run {
                            val toBeActualyRemoved = productsToRemove.filter {
                                !this.contains(it.productId)
                            }

                            toBeActualyRemoved.forEach {
                                if (localDataSource.isProductSynced(it.pId)) {
                                    localDataSource.deleteSflProduct(it.pId)
                                }
                            }
                        }

                }

                // The remote refresh runs after success, empty and error replies alike, so local
                // flags are reconciled on every path.
                getRemoteSflItems()
            }
            is ApiEmptyResponse -> {
                getRemoteSflItems()
            }
            is ApiErrorResponse -> {
                getRemoteSflItems()
            }
        }
    }
}
