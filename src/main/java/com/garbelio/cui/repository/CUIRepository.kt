/*
 * Sends one conversation turn to a remote service and reports the outcome as a flow that starts
 * with a loading state and ends with a success or error resource. converse builds the request body
 * from the intent, input, conversation id and entities. networkRequest adds the URL from local
 * configuration and the cookie headers from getHeader, then wraps the reply or an IOException into
 * an ApiResponse. converse then turns that ApiResponse into the final emitted value.
 */
package com.garbelio.cui.repository

import com.garbelio.cui.model.CUIConversationChunk
import com.garbelio.cui.service.ICUIRemoteDataSource
import com.garbelio.cui.service.model.CUIServiceResponseDTO
import com.garbelio.data.chat.ConversationBase
import com.garbelio.domain.networking.Resource
import com.garbelio.domain.repository.ApiEmptyResponse
import com.garbelio.domain.repository.ApiErrorResponse
import com.garbelio.domain.repository.ApiResponse
import com.garbelio.domain.repository.ApiSuccessResponse
import com.garbelio.domain.repository.session.SessionRepository
import com.garbelio.services.config.remoteConfig.ILocalConfiguration
import com.garbelio.services.interceptor.ISessionInterceptor
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CUIRepository @Inject constructor(
    private val service: ICUIRemoteDataSource,
    private val sessionInterceptor: ISessionInterceptor,
    private val sessionRepository: SessionRepository,
    private val localConfiguration: ILocalConfiguration
) : ICUIRepository {

    // Maps the session cookies to the header names the CUI service expects
    private fun getHeader(): Map<String, String> {
        val reqHeaders = mapOf(
            SECURE_SESS_COOKIE_NAME to SECURE_SESS_COOKIE_VAL,
            JSESSION_COOKIE_NAME to JSESSION_COOKIE_VAL,
            AWSELB_COOKIE_NAME to AWSELB_COOKIE_VAL
        )

        val cookies: String = sessionInterceptor.cookieHeader
        val cookiesMap = LinkedHashMap<String, String>()
        // For a cookie header "a=1; JSESSIONID=xyz", the split gives "a=1" and " JSESSIONID=xyz".
        // After trimming, only the JSESSIONID part matches and becomes "session-id" to "xyz".
        // Cookies not listed in reqHeaders are dropped, and an empty header yields an empty map.
        for (split in cookies.split(";".toRegex()).dropLastWhile { it.isEmpty() }) {
            // A part such as "a=" or "a" ends up with one element after the trailing empty piece
            // is removed, so the size check below skips it.
            val pair: List<String> = split.trim { it <= ' ' }.split("=".toRegex()).dropLastWhile { it.isEmpty() }
            reqHeaders.forEach { (key, value) ->
                if (pair.size > 1 && key == pair[0]) {
                    cookiesMap.put(value, pair[1])
                }
            }
        }
        return cookiesMap
    }

    /**
     * Prints each returned element's id and trackMessageID to standard output.
     */
    private fun logResponse(response: CUIServiceResponseDTO) {
        val responses: Iterable<ConversationBase> = response.elements
        responses.forEach { it ->
            println("CUI response id : " + it.id)
            println("CUI response trackMessageID : " + it.trackMessageID)
        }
    }

    private suspend fun networkRequest(
        messageMap: Map<String, Any>,
    ): ApiResponse<CUIServiceResponseDTO> =
        try {
            val url: String = localConfiguration.cuiUrl
            val response = service.converse(url, messageMap, getHeader())
            // Only IOException is turned into an error response; any other exception thrown by the
            // call propagates to the flow collector.
            ApiResponse.create(response)
        } catch (e: IOException) {
            ApiResponse.create(e)
        }

    override suspend fun converse(
        intent: String,
        input: String,
        id: String,
        entity: Map<String, String>
    ): Flow<Resource<CUIConversationChunk>> {
        return flow {
            // Loading is emitted before the request body is built or sent, carrying an empty
            // chunk.
            emit(Resource.Loading(CUIConversationChunk()))
            // setup message parameters
            val messageMap: MutableMap<String, Any> =
                mutableMapOf(ACCESS_TOKEN to sessionRepository.accessToken)
            if (!id.isBlank()) {
                messageMap[CONVERSATION_ID] = id
            }
            // Blank or empty arguments are left out. With every argument at its default, an empty
            // message map is still sent under MESSAGE.
            val message: MutableMap<String, Any> = mutableMapOf()
            if (input.isNotBlank()) message[USER_INPUT] = input
            if (intent.isNotBlank()) message[INTENT] = intent
            if (entity.isNotEmpty()) message[ENTITY] = entity
            messageMap[MESSAGE] = message
            // The access token is filtered out before the map is printed.
            println("CUI map : " + messageMap.filterKeys { it != ACCESS_TOKEN })
            println("CUI message : " + message)

            val response = networkRequest(messageMap)
            when (response) {
                is ApiSuccessResponse -> {
                    logResponse(response.body)
                    emit(
                        Resource.Success(
                            CUIConversationChunk(
                                response.body.elements,
                                response.body.conversationID,
                                response.body.tracking
                            )
                        )
                    )
                }
                is ApiErrorResponse -> {
                    // Errors carry no chunk data, only the error from the response.
                    emit(Resource.Error(response.error, null))
                }
                is ApiEmptyResponse -> {
                    // An empty response counts as success with an empty chunk rather than an
                    // error.
                    emit(Resource.Success(CUIConversationChunk()))
                }
            }
        }
    }

    companion object {
        const val AWSELB_COOKIE_NAME = "AWSELB"
        const val JSESSION_COOKIE_NAME = "JSESSIONID"
        const val SECURE_SESS_COOKIE_NAME = "SECURE_SESS"
        const val AWSELB_COOKIE_VAL = "elb-id"
        const val JSESSION_COOKIE_VAL = "session-id"
        const val SECURE_SESS_COOKIE_VAL = "session"
        const val ACCESS_TOKEN = "accessToken"
        const val MESSAGE = "message"
        const val CONVERSATION_ID = "conversationID"
        const val USER_INPUT = "userInput"
        const val INTENT = "intent"
        const val ENTITY = "entity"
        const val ON_BOARDING_INTENT = "startCUINewCustomer"
        const val INITIAL_INTENT = "startCUIExistingCustomer"
    }
}
