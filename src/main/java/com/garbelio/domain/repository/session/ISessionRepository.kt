/*
 * Contract for session state: a settable access token, an optional user, an observable status,
 * soft sign-in and timeout changes, and a unique identifier.
 */
package com.garbelio.domain.repository.session

import com.garbelio.domain.model.account.UserDetails
import com.garbelio.domain.model.session.SessionStatus
import kotlinx.coroutines.flow.StateFlow

interface ISessionRepository {
    var accessToken: String
    val user: UserDetails?
    val sessionStatus: StateFlow<SessionStatus>
    fun setStatusSoftSignedIn()
    fun timedOut(request: String = "")

    val uniqueIdentifier: String
}
