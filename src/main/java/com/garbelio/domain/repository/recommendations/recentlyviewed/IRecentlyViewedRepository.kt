/*
 * Supplies the recently viewed products as a flow of Resource states, taking no arguments.
 */
package com.garbelio.domain.repository.recommendations.recentlyviewed

import com.garbelio.domain.model.recommendations.recentlyviewed.RecentlyViewedContent
import com.garbelio.domain.networking.Resource
import kotlinx.coroutines.flow.Flow

interface IRecentlyViewedRepository {
    fun getContent(): Flow<Resource<RecentlyViewedContent>>
}
