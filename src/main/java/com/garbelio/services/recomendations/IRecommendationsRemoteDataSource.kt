/*
 * Declares a Retrofit endpoint that POSTs a body and returns placement lists wrapped in a
 * Response.
 */
package com.garbelio.services.recomendations

import com.garbelio.services.recomendations.data.RecsPlacementDTO
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface IRecommendationsRemoteDataSource {

    /**
     * Calling this with no argument sends the default body: one config and empty options.
     */
    @POST("api/domain-recommendations/recommendations")
    suspend fun getContent(
        @Body body: RecommendationsBody = RecommendationsBody()
    )
            : Response<List<RecsPlacementDTO>>

}
