/*
 * Declares the conversation call; every argument defaults to empty, so callers pass only the
 * fields they need.
 */
package com.garbelio.cui.repository

import com.garbelio.cui.model.CUIConversationChunk
import com.garbelio.domain.networking.Resource
import kotlinx.coroutines.flow.Flow

interface ICUIRepository {
    suspend fun converse(
        intent: String = "",
        input: String = "",
        id: String = "",
        entity: Map<String, String> = emptyMap()
    ) : Flow<Resource<CUIConversationChunk>>
}
