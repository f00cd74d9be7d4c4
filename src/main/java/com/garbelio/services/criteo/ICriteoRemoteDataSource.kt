/*
 * Retrofit endpoints: a suspending fetch of home-page retail media content, and a beacon request
 * sent to any full URL.
 */
package com.garbelio.services.criteo

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface ICriteoRemoteDataSource {
    @GET(value = "delivery/retailmedia?page-id=viewHomeApiAa&event-type=viewHome&environment=aa")
    suspend fun getContent(
        @Query("criteo-partner-id") criteoPartnerId: String,
        @Query("retailer-visitor-id") retailerVisitorId: String,
        @Query("customer-id") partnerId: String
    ): Response<CriteoServiceDTO>

    /**
     * Callers must execute or enqueue the returned Call themselves.
     */
    @GET
    fun sendBeaconEvent(@Url url: String): Call<ResponseBody>
}
