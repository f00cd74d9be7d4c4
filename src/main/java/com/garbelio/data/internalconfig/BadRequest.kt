/*
 * Carries an error code and a message as two plain strings.
 */
package com.garbelio.data.internalconfig

data class BadRequest(
    val code: String,
    val message: String
)
