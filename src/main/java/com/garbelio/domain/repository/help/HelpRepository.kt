package com.garbelio.domain.repository.help

import com.garbelio.domain.model.help.HelpQuestion
import com.garbelio.domain.model.help.HelpSection
import com.garbelio.domain.repository.ApiEmptyResponse
import com.garbelio.domain.repository.ApiErrorResponse
import com.garbelio.domain.repository.ApiResponse
import com.garbelio.domain.repository.ApiSuccessResponse
import com.garbelio.services.config.remoteConfig.IConfigurationRepository
import com.garbelio.services.config.remoteConfig.IConfigurationStatusModel
import com.garbelio.services.help.IHelpRemoteDataSource
import com.garbelio.services.help.model.HelpSectionDTO
import javax.inject.Inject

class HelpRepository @Inject constructor(
    private val service: IHelpRemoteDataSource,
    configRepository: IConfigurationRepository
) : IHelpRepository {
    /**
     * Null and empty both count as "not loaded", so every call refetches until a non-empty list is
     * cached. An empty or failed response is retried on the next call.
     */
    private var cache: List<HelpSection>? = emptyList()
    private val configStatusModel: IConfigurationStatusModel = configRepository.configurationModel

    /**
     * Function to request help content from the configured help content URL
     * @return the API response, or an error response if the request failed
     */
    private suspend fun networkRequest(): ApiResponse<List<HelpSectionDTO>> {
        return try {
            ApiResponse.create(
                service.getHelpContent(configStatusModel.helpContentURL)
            )
        } catch (exception: Throwable) {
            // Any Throwable from the call becomes an error response, so requestContent maps it to
            // null instead of propagating it.
            ApiResponse.create(exception)
        }
    }

    /**
     * Retrieves help question by id
     * @param id the help question id
     * @return help question model to ui
     */
    override suspend fun getHelpQuestion(id: String): HelpQuestion? {
        // Questions are searched section by section, and the first with a matching id is returned.
        val help = requestContent()
        return help
            ?.asSequence()
            ?.flatMap { topics -> topics.questions }
            ?.distinct()
            ?.firstOrNull { question -> question.id == id }
    }

    /**
     * Retrieves help section by id or title
     * @param id the help section id or title
     * @return help section model to ui
     */
    override suspend fun getHelpSection(id: String): HelpSection? {
        // The first section in list order wins. It matches either the exact id or a title
        // containing id ignoring case, e.g. "pay" matches "Payments".
        val help = requestContent()
        return help
            ?.find { topic -> topic.id == id || topic.title.contains(id, true) }
    }

    /**
     * Obtains the topic section content from the remote source
     * @return The content of the various topics and individual questions,
     *  if it wasn't already loaded in memory.
     * @see cache
     */
    override suspend fun requestContent(): List<HelpSection>? {
        // Return cached.

        if (cache.isNullOrEmpty().not()) return cache

        // Get from the remote source to cache.

        cache = when (val networkResponse = networkRequest()) {
            is ApiSuccessResponse -> {
                // Convert DTO to DomainModel
                networkResponse.body.map { topicDto -> topicDto.mapToEntity() }
            }
            is ApiEmptyResponse -> emptyList()

            is ApiErrorResponse -> {
                // A failure leaves the cache null. Callers get null rather than an exception.
                null
            }
        }

        return cache
    }
}
