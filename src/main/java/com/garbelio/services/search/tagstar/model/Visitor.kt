/*
 * Pairs a required visitor id with a required session id.
 */
package com.garbelio.services.search.tagstar.model

data class Visitor(
    val sessionId: String,
    val id: String
)
