/*
 * Retrofit service that fetches help sections from a full URL given by each caller.
 */
package com.garbelio.services.help

import com.garbelio.services.help.model.HelpSectionDTO
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface IHelpRemoteDataSource {

    @GET
    suspend fun getHelpContent(@Url url: String): Response<List<HelpSectionDTO>>
}
