/*
 * Declares the Retrofit calls that fetch the home screen. Both POST to the same path with a JSON
 * body, the caller's cookie string and one "query" parameter per list element, and return the raw
 * Response.
 */
package com.garbelio.services.homescreen.amplience

import com.garbelio.services.homescreen.amplience.data.AmplienceBody
import com.garbelio.services.homescreen.amplience.data.AmplienceHomeDTO
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface IAmplienceHomeRemoteDataSource {
    @POST("api/v1/app-homescreen")
    suspend fun getHomeScreen(
        @Query("query") query: List<String>,
        @Body body: AmplienceBody,
        @Header("Cookie") cookies: String,
    ): Response<AmplienceHomeDTO>

    /**
     * Same as getHomeScreen but adds a fixed X-Preview header; non-2xx replies arrive inside the
     * Response instead of throwing.
     */
    @Headers("X-Preview: true")
    @POST("api/v1/app-homescreen")
    suspend fun getPreviewHomeScreen(
        @Query("query") query: List<String>,
        @Body body: AmplienceBody,
        @Header("Cookie") cookies: String,
    ): Response<AmplienceHomeDTO>
}
