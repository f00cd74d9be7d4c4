/*
 * Turns one recommendations call into a cold flow of Loading, then Success or Error.
 */
package com.garbelio.domain.repository.recommendations.recentlyviewed

import com.garbelio.domain.model.recommendations.recentlyviewed.RecentlyViewedContent
import com.garbelio.domain.model.recommendations.recentlyviewed.mapToEntity
import com.garbelio.domain.networking.Resource
import com.garbelio.services.recomendations.IRecommendationsRemoteDataSource
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The products the session viewed last, from the recommendations service (its recently viewed placement).
 */
@Singleton
class RecentlyViewedRepository @Inject constructor(
    private val dataSource: IRecommendationsRemoteDataSource
) : IRecentlyViewedRepository {

    override fun getContent(): Flow<Resource<RecentlyViewedContent>> = flow {
        emit(Resource.Loading())
        try {
            // Called with no body, so what is asked for is up to the data source; each collection
            // makes a new request.
            val response = dataSource.getContent()
            val placement = response.body()?.firstOrNull()
            // Success needs an HTTP success and a first placement; a successful empty list becomes
            // Error with the HTTP message.
            emit(
                if (response.isSuccessful && placement != null) Resource.Success(placement.mapToEntity())
                else Resource.Error(Exception(response.message()))
            )
        } catch (e: IOException) {
            // Only IOException is caught; other exceptions reach the collector.
            emit(Resource.Error(e))
        }
    }
}
