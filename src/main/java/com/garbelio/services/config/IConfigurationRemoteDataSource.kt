/*
 * Retrofit call that fetches the latest remote configuration from a full URL supplied by the
 * caller, sending the given value in an Application header.
 */
package com.garbelio.services.config

import com.garbelio.services.config.model.RemoteConfigurationDTO

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

interface IConfigurationRemoteDataSource {

    @GET
    suspend fun getLatestConfiguration(@Url url: String,
                                       @Header("Application") application: String): Response<RemoteConfigurationDTO>
}
