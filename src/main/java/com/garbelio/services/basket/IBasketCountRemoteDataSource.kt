/*
 * Declares a Retrofit call that fetches the basket count by sending an empty POST and returns the
 * raw HTTP response.
 */
package com.garbelio.services.basket

import com.garbelio.services.basket.model.BasketCountResponseDTO

import retrofit2.Response
import retrofit2.http.POST

interface IBasketCountRemoteDataSource {

    @POST("rest/bean/sdg/commerce/basket/rest/ExternalRESTBasketCountService/getBasketCount")
    suspend fun getBasketCount(): Response<BasketCountResponseDTO>
}
