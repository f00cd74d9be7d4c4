/*
 * Retrofit interface that fetches offers from a full URL given per call, sending the caller's
 * cookie header.
 */
package com.garbelio.services.offers

import com.garbelio.services.offers.model.OffersServiceDTO
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

interface IOffersRemoteDataSource {
    @GET
    suspend fun getOffers(@Url url: String, @Header("Cookie") cookie: String): Response<OffersServiceDTO>
}
