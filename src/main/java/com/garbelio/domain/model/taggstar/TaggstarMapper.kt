/*
 * Turns Taggstar search DTOs into domain messages keyed by product id, sanitizing message HTML.
 */
package com.garbelio.domain.model.taggstar

import com.garbelio.platform.extension.sanitizeHtml
import com.garbelio.services.search.tagstar.model.TaggstarCategoryDTO
import com.garbelio.services.search.tagstar.model.TaggstarMessageDTO

/**
 * Entries without messages are skipped; a later duplicate product id overwrites an earlier one.
 */
fun TaggstarCategoryDTO.mapToEntity() = socialProof.filter { it.messages.isNotEmpty() }
    .associate { it.product.id to it.messages.first().mapToEntity() }

fun TaggstarMessageDTO.mapToEntity() =
    TaggstarMessage(category, code, data, message?.sanitizeHtml())
