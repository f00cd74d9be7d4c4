package com.garbelio.recentlyviewed.usecase

import androidx.compose.runtime.internal.StabilityInferred
import com.garbelio.domain.model.recommendations.recentlyviewed.RecentlyViewedContent
import com.garbelio.domain.networking.Resource
import com.garbelio.domain.repository.recommendations.recentlyviewed.IRecentlyViewedRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/**
 * Retrieves recently viewed products.
 */
@StabilityInferred(parameters = 0)
open class GetRecentlyViewedUseCase @Inject constructor(
    private val repository: IRecentlyViewedRepository,
) {
    /**
     * @return a flow of the content
     */
    fun getContent(): Flow<Resource<RecentlyViewedContent>> = repository.getContent()
}
