/*
 * Fetches the Play install referrer once and forwards it to analytics. invoke checks the referrer
 * persisted in SharedPreferences and, while it is empty, builds a client and connects
 * asynchronously. When the listener gets OK, it reads the referrer, stores it, sends an INSTALL
 * ReferrerAnalyticsEvent and ends the connection. Every other response is only logged.
 */
package com.garbelio.application.usecase

import android.content.Context
import android.content.SharedPreferences
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.garbelio.analytics.data.ReferrerAnalyticsEvent
import com.garbelio.analytics.data.ReferrerType
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.platform.utils.delegate.SharedPreferencesDelegate
import com.garbelio.platform.utils.logging.logDebug
import com.garbelio.platform.utils.logging.logError
import com.garbelio.platform.utils.logging.logTag

class InstallReferrerUseCase(private val context: Context,
                             private val analyticsService: AnalyticsService,
                             private val appPreferences: SharedPreferences) :
    IInstallReferrerUseCase {

    companion object

    /**
     * An empty value means the referrer hasn't been fetched. A null referrer from Play is also
     * stored as empty, so later invoke calls query again.
     */
    private var installReferrer: String by SharedPreferencesDelegate(appPreferences, "installReferrer", "")
    /**
     * Assigned in invoke before startConnection, and read later by the listener callback.
     */
    private lateinit var referrerClient: InstallReferrerClient

    override fun invoke() {
        // Only query the referrer until one has been stored
        if (installReferrer.isEmpty()) {
            try {
                // Each call made while the referrer is empty builds a new client, replacing the
                // previous reference.
                referrerClient = InstallReferrerClient.newBuilder(context).build()
                referrerClient.startConnection(object : InstallReferrerStateListener {
                    override fun onInstallReferrerSetupFinished(responseCode: Int) {
                        when (responseCode) {
                            InstallReferrerClient.InstallReferrerResponse.OK -> {
                                logDebug(logTag(), "Connected")
                                // Connection established.
                                try {
                                    // The details can only be read after the OK setup response,
                                    // which is why this read happens inside the callback.
                                    val response: ReferrerDetails = referrerClient.installReferrer
                                    // The value is stored before the event is built, so the event
                                    // carries the persisted value. Once it is non-empty, later
                                    // invoke calls skip the query.
                                    installReferrer = response.installReferrer ?: ""
                                    val referrerDetails = ReferrerAnalyticsEvent(installReferrer, ReferrerType.INSTALL)
                                    analyticsService.sendAnalyticsEvent(referrerDetails)
                                    // End connection to install referrer service
                                    referrerClient.endConnection()
                                } catch (_: Exception) {
                                }
                            }
                            // Nothing is stored here, so a later invoke call retries. Response
                            // codes with no branch, such as developer errors, are silently
                            // ignored.
                            InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                                // API not available on the current Play Store app.
                                logDebug(logTag(), "Not Supported")
                            }
                            InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                                // Connection couldn't be established.
                                logDebug(logTag(), "Unavailable")
                            }
                        }
                    }

                    override fun onInstallReferrerServiceDisconnected() {
                        logDebug(logTag(), "Disconnected")
                    }
                })
            } catch (error: Throwable) {
                logError(logTag(), error)
            }
        }
    }
}
