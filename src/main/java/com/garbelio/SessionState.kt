/*
 * A closed set of session phases: created, initiating, or error.
 */
package com.garbelio

sealed class SessionState {
    data object Created : SessionState()
    data object Initiating : SessionState()
    data object Error : SessionState()
}
