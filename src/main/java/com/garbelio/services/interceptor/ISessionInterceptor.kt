/*
 * Contract for creating and resuming a session as suspend calls, plus syncing, clearing and
 * exposing session cookies.
 */
package com.garbelio.services.interceptor

interface ISessionInterceptor {
    suspend fun createSession()
    suspend fun resumeSession()
    fun syncResponseCookieHeaders(cookies: List<String>): Boolean
    fun setStatusSoftSignedInForAutomationTest()
    fun clearAuthenticationCookies()
    fun clearCookies()
    val cookieHeader: String
    fun configureCookies()
}
