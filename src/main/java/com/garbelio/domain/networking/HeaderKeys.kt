/*
 * Holds the HTTP header names shared by the networking code.
 */
package com.garbelio.domain.networking

object HeaderKeys {
    const val USER_AGENT_HEADER = "User-Agent"
}
