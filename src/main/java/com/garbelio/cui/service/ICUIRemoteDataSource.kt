/*
 * Declares a suspending Retrofit POST that goes to a URL given on each call, with a map as the
 * body and a map of headers.
 */
package com.garbelio.cui.service

import com.garbelio.cui.service.model.CUIServiceResponseDTO
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The call returns Retrofit's Response, not the DTO alone, so callers can check the HTTP status
 * first; the body is null on unsuccessful codes.
 */
interface ICUIRemoteDataSource {

    /**
     * Interaction with your API to engage with CUI (ex: http://api.<engine-instance-url>.com/api/converse)
     */
    @POST
    suspend fun converse(
        @Url url: String,
        @Body body: Map<String, @JvmSuppressWildcards Any>,
        @HeaderMap header: Map<String, @JvmSuppressWildcards String>
    ): Response<CUIServiceResponseDTO>
}
