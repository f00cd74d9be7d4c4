/*
 * Keeps the basket count in a state flow that mirrors local storage. At construction the count is
 * seeded from the stored value, and a session start refreshes it from the remote count.
 */
package com.garbelio.domain.repository.basket

import com.garbelio.domain.repository.session.IBasketRepository
import com.garbelio.platform.model.IUserLocalDataSource
import com.garbelio.platform.utils.logging.logError
import com.garbelio.platform.utils.logging.logTag
import com.garbelio.services.basket.IBasketCountRemoteDataSource
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@Singleton
class BasketRepository @Inject constructor(
    private val remoteDataSource: IBasketCountRemoteDataSource,
    private val userLocalDataSource: IUserLocalDataSource,
) : IBasketRepository {

    private val _count: MutableStateFlow<Int> = MutableStateFlow(0)
    override val count: StateFlow<Int> = _count

    init {
        updateCount(userLocalDataSource.basketCount)
    }

    override suspend fun startOrResumeSession(): Boolean {
        return try {
            val response = remoteDataSource.getBasketCount()
            // A null body leaves the count unchanged. A body whose count is null resets the count
            // to 0. The return value reflects HTTP success only, so an error response that has a
            // body still updates the count.
            response.body()?.let {
                updateCount(it.count)
            }
            response.isSuccessful
        } catch (e: Exception) {
            // Any exception, such as a network failure, is logged and reported as false, and the
            // current count is kept.
            logError(logTag(), e)
            false
        }
    }


    override fun updateCount(count: Int?) {
        userLocalDataSource.basketCount = count ?: 0
        // The flow reads the value back from storage, so it always equals what was persisted; a
        // null count is stored and published as 0.
        _count.value = userLocalDataSource.basketCount
    }
}
