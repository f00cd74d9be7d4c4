/*
 * For each collection, posts one category request with the configured site key and experience id
 * and the session's visitor id. The outcome is sorted through ApiResponse into a single Success or
 * Error emission.
 */
package com.garbelio.domain.repository.search.taggstar

import com.garbelio.domain.model.taggstar.TaggstarMessage
import com.garbelio.domain.model.taggstar.mapToEntity
import com.garbelio.domain.networking.Resource
import com.garbelio.domain.repository.ApiEmptyResponse
import com.garbelio.domain.repository.ApiErrorResponse
import com.garbelio.domain.repository.ApiResponse
import com.garbelio.domain.repository.ApiSuccessResponse
import com.garbelio.domain.repository.session.SessionRepository
import com.garbelio.services.search.tagstar.ITaggstarRemoteDataSource
import com.garbelio.services.search.tagstar.model.Experience
import com.garbelio.services.search.tagstar.model.TaggstarBody
import com.garbelio.services.search.tagstar.model.Visitor
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Social-proof messages for the products of a result page, keyed by product id (one category visit per page). */
class TaggstarRepository @Inject constructor(
    private val config: TaggstarConfig,
    private val service: ITaggstarRemoteDataSource,
    private val sessionRepository: SessionRepository,
) : ITaggstarRepository {

    override fun fetchTaggstar(productIds: List<String>): Flow<Resource<Map<String, TaggstarMessage>>> = flow {
        // The same identifier fills both fields of Visitor.
        val visitorId = sessionRepository.uniqueIdentifier
        val body = TaggstarBody(Visitor(visitorId, visitorId), products = productIds, experience = Experience(config.experienceId))
        // Catches every Throwable from the call, so a network failure becomes an ApiErrorResponse
        // instead of escaping the flow.
        val response = try {
            // No parser is passed, so badRequest stays null and only the Error text, the error
            // body or else the HTTP message, reaches the caller.
            ApiResponse.create(service.fetchTaggstarCategory(config.siteKey, body))
        } catch (t: Throwable) {
            ApiResponse.create(t)
        }
        // No Loading comes first. A null body or a 204 yields Success with an empty map, so a page
        // without messages is not an error.
        when (response) {
            is ApiSuccessResponse -> emit(Resource.Success(response.body.mapToEntity()))
            is ApiEmptyResponse -> emit(Resource.Success(emptyMap()))
            is ApiErrorResponse -> emit(Resource.Error(response.error))
        }
    }
}
