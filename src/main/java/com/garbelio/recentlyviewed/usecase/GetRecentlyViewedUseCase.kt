package com.garbelio.recentlyviewed.usecase

import androidx.compose.runtime.internal.StabilityInferred
import com.garbelio.domain.model.recommendations.recentlyviewed.RecentlyViewedContent
import com.garbelio.domain.networking.Resource
import com.garbelio.domain.repository.recommendations.recentlyviewed.IRecentlyViewedRepository
import kotlinx.coroutines.flow.Flow

/**
 * Retrieves recently viewed products.
 */
@StabilityInferred(parameters = 0)
open class GetRecentlyViewedUseCase(
    private val repository: IRecentlyViewedRepository,
) {
    /**
     * @return a flow of the content
     */
    fun getContent(): Flow<Resource<RecentlyViewedContent>> = repository.getContent()
}
