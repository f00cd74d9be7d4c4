/*
 * Retrofit interface for a single POST call that reports a category visit. The API key goes into
 * the URL path and a TaggstarBody is sent as the request body.
 */
package com.garbelio.services.search.tagstar

import com.garbelio.services.search.tagstar.model.TaggstarBody
import com.garbelio.services.search.tagstar.model.TaggstarCategoryDTO
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface ITaggstarRemoteDataSource {
    /**
     * Returns the raw Response, so callers must check for success before reading the
     * TaggstarCategoryDTO body.
     */
    @POST("api/v2/key/{apiKey}/category/visit")
    suspend fun fetchTaggstarCategory(
        @Path("apiKey") apiKey: String,
        @Body body: TaggstarBody,
    ): Response<TaggstarCategoryDTO>
}
