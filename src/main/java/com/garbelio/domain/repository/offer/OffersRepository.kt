/*
 * Loads offers content from the remote data source and keeps the last result in memory.
 * getOffersContent refetches when the rate limiter under TAG allows it or the cache is empty.
 * Passing force, or calling clearCache, resets the limiter first. A fetch builds the URL from the
 * stored profile ID and sends the session cookie header, and only a successful response is mapped.
 * The same singleton also holds the currently selected offer.
 */
package com.garbelio.domain.repository.offer

import com.garbelio.domain.model.offers.OfferContent
import com.garbelio.domain.model.offers.OffersContent
import com.garbelio.domain.repository.ApiResponse
import com.garbelio.domain.repository.ApiSuccessResponse
import com.garbelio.platform.model.IUserLocalDataSource
import com.garbelio.services.interceptor.ISessionInterceptor
import com.garbelio.services.networking.RateLimiter
import com.garbelio.services.offers.IOffersRemoteDataSource
import com.garbelio.services.offers.model.OffersServiceDTO
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OffersRepository @Inject constructor(
    private val offerService: IOffersRemoteDataSource,
    private val userDataStore: IUserLocalDataSource,
    private val sessionInterceptor: ISessionInterceptor
) : IOffersRepository, ISelectedOffer {

    private var cache: OffersContent? = null

    /**
     * Throttles refetches for the TAG key, configured with a ten-minute window.
     */
    private val rateLimiter = RateLimiter<String>(10, TimeUnit.MINUTES)

    override var currentOffer: OfferContent? = null

    private fun createPromoUrl(customerId: String): String =
        String.format(OFFER_API, customerId)

    private suspend fun networkRequest(): ApiResponse<OffersServiceDTO> {
        try {
            val profilerID = userDataStore.profileID
            val url = createPromoUrl(profilerID)
            val cookieHeader = sessionInterceptor.cookieHeader
            // An empty profile ID skips the service call and returns an error response built from
            // ERROR.
            return if (profilerID.isNotEmpty()) {
                ApiResponse.create(offerService.getOffers(url, cookieHeader))
            } else {
                ApiResponse.create(Error(ERROR))
            }
        } catch (exception: Throwable) {
            return ApiResponse.create(exception)
        }
    }

    private suspend fun requestContent(): OffersContent? {
        val response = networkRequest()
        return if (response is ApiSuccessResponse) {
            response.body.mapToEntity()
        } else {
            null
        }
    }

    override suspend fun clearCache() {
        rateLimiter.reset(TAG)
        cache = null
    }

    override suspend fun getOffersContent(force: Boolean): OffersContent? {
        if (force) {
            rateLimiter.reset(TAG)
        }

        return if (rateLimiter.shouldFetch(TAG) || cache == null) {
            // A failed fetch stores null, so the next call retries through the cache == null check
            // even inside the rate window.
            cache = requestContent()
            cache
        } else {
            cache
        }
    }

    companion object {
        const val ERROR = "Profile ID Null or Empty"
        const val TAG = "Offers"
        /**
         * The %s placeholder receives the customer profile ID.
         */
        const val OFFER_API = "/api/customers/%s/offers"
    }
}
