/*
 * Fetches sorry page content from the remote data source at the configured URL and turns the
 * outcome into a WebError, or null when nothing usable came back. The configuration model is
 * captured once at construction, but its URL is read again on every request.
 */
package com.garbelio.domain.repository.sorryPage

import com.garbelio.domain.model.sorryPage.WebError
import com.garbelio.domain.repository.ApiEmptyResponse
import com.garbelio.domain.repository.ApiErrorResponse
import com.garbelio.domain.repository.ApiResponse
import com.garbelio.domain.repository.ApiSuccessResponse
import com.garbelio.services.config.remoteConfig.IConfigurationRepository
import com.garbelio.services.config.remoteConfig.IConfigurationStatusModel
import com.garbelio.services.sorryPage.ISorryPageRemoteDataSource
import com.garbelio.services.sorryPage.model.SorryPageDTO

import javax.inject.Inject

/*
* Repository for the sorry page to perform all operations linked to WebError entity
* */
class SorryPageRepository @Inject constructor(
    private val service: ISorryPageRemoteDataSource,
    configRepository: IConfigurationRepository
) : ISorryPageRepository {

    // Get configuration model
    private val configStatusModel: IConfigurationStatusModel = configRepository.configurationModel

    // Network operations
    private suspend fun networkRequest(): ApiResponse<SorryPageDTO> {
        return try {
            // Reading the URL sits inside the try, so a failure here also ends in the error branch
            // instead of escaping.
            val sorryPageURL = configStatusModel.sorryPageURL
            ApiResponse.create(service.getSorryPageContent(sorryPageURL))
        } catch (e: Throwable) {
            // Any thrown failure, from the URL lookup or the service call, is passed to
            // ApiResponse.create instead of being rethrown.
            ApiResponse.create(e)
        }
    }

    // Public repository API
    override suspend fun getSorryPageContent(): WebError? {
        // Empty and error responses both give null, so a caller cannot tell a missing page from a
        // failed call.
        return when (val response = networkRequest()) {
            is ApiSuccessResponse -> {
                // Same as response.body.mapToEntity().
                response.body.run { mapToEntity() }
            }
            is ApiEmptyResponse -> null
            is ApiErrorResponse -> null
        }
    }
}
