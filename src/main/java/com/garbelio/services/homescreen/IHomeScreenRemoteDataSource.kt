/*
 * Retrofit endpoint that fetches home-screen content by POST, with the screen name fixed in the
 * query.
 */
package com.garbelio.services.homescreen

import retrofit2.Response
import retrofit2.http.POST

interface IHomeScreenRemoteDataSource {

    @POST("rest/model/sdg/content/screen/ScreenActor/getScreen?name=home")
    suspend fun getContent(): Response<HomeScreenServiceDTO>
}
