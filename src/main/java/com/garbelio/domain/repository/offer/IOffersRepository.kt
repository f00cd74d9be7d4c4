/*
 * Declares the offers repository contract: an enabled flag that defaults to the opposite of
 * isVeryIe(), plus cached content loading.
 */
package com.garbelio.domain.repository.offer

import com.garbelio.domain.model.offers.OffersContent
import com.garbelio.domain.utils.isVeryIe

interface IOffersRepository {

    fun isOffersEnabled(): Boolean = !isVeryIe()

    suspend fun getOffersContent(force: Boolean = false): OffersContent?

    suspend fun clearCache()
}
