/*
 * Reply to the category-visit call: an optional "result" plus a "socialProof" list of
 * SocialProofDTO entries, which defaults to empty.
 */
package com.garbelio.services.search.tagstar.model

import com.squareup.moshi.Json

data class TaggstarCategoryDTO(

    @Json(name = "result")
    var result: TaggstarResultDTO? = null,

    @Json(name = "socialProof")
    var socialProof: List<SocialProofDTO> = emptyList()
)
