/*
 * Pairs one ProductDTO with its TaggstarMessageDTO list from the "product" and "messages" keys;
 * the messages list defaults to empty.
 */
package com.garbelio.services.search.tagstar.model

import com.squareup.moshi.Json

data class SocialProofDTO(

    @Json(name = "product")
    var product: ProductDTO,

    @Json(name = "messages")
    var messages: List<TaggstarMessageDTO> = emptyList()
)
