/*
 * Retrofit suspend call that fetches sorry-page content from an address passed whole through @Url
 * and returns the HTTP Response.
 */
package com.garbelio.services.sorryPage

import com.garbelio.services.sorryPage.model.SorryPageDTO

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface ISorryPageRemoteDataSource {

    @GET
    suspend fun getSorryPageContent(@Url url: String) : Response<SorryPageDTO>
}
