/*
 * Closed set of session states; every state except Anonymous carries the UserDetails, and TimedOut
 * also keeps a request string.
 */
package com.garbelio.domain.model.session

import com.garbelio.domain.model.account.UserDetails

sealed class SessionStatus {

    object Anonymous : SessionStatus()

    data class BiometricsProcessing(val user: UserDetails) : SessionStatus()

    data class SoftLoggedIn(val user: UserDetails) : SessionStatus()

    data class LoggedIn(val user: UserDetails) : SessionStatus()

    data class TimedOut(val user: UserDetails, val request: String) : SessionStatus()
}
