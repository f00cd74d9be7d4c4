/*
 * Singleton base holding the settings request repository, with logToSettings as an empty
 * overridable hook; RequestDefaultsInterceptor neither overrides nor calls it.
 */
package com.garbelio.services.interceptor

import com.garbelio.services.networkRequests.SettingsNativeRequestRepository

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.Response

@Singleton
open class RequestDefaultsInterceptorBaseClass @Inject constructor(
    private val settingsNativeRequestsRepository: SettingsNativeRequestRepository
) {
    open fun logToSettings(response: Response) {
        // Nothing Here
    }
}
