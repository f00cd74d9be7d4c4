/*
 * Fetches one message per product id for a list of products, as a flow of Resource states.
 */
package com.garbelio.domain.repository.search.taggstar

import com.garbelio.domain.model.taggstar.TaggstarMessage
import com.garbelio.domain.networking.Resource
import kotlinx.coroutines.flow.Flow

interface ITaggstarRepository {
    fun fetchTaggstar(productIds: List<String>): Flow<Resource<Map<String, TaggstarMessage>>>
}
