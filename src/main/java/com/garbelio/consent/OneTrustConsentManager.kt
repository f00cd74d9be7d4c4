/*
 * Wraps a headless consent SDK so the app can start it, show its banner or preference center, and
 * read consent per id or per group as ConsentStatus. requestConsent either starts the SDK, whose
 * success callback then chooses between saving consent directly and showing the banner, or, when
 * forced, acts right away. getConsentStatus combines the SDK answer with debug-mode overrides read
 * lazily from SharedPreferences. Observers in the shared map are refreshed only when the listener
 * set by setConsentEventListener sees all SDK views dismissed, so that listener must be registered
 * for observers to get updates after their first call.
 */
package com.garbelio.consent

import android.content.Context
import android.content.SharedPreferences
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.lansano.otpublishers.headless.Public.DataModel.OTSdkParams
import com.lansano.otpublishers.headless.Public.OTCallback
import com.lansano.otpublishers.headless.Public.OTEventListener
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason
import com.lansano.otpublishers.headless.Public.Response.OTResponse
import com.garbelio.data.qualifier.AppContext
import com.garbelio.data.qualifier.DebugMode
import com.garbelio.platform.extension.convertToMapParsable
import com.garbelio.platform.utils.logging.logDebug
import com.garbelio.platform.utils.logging.logTag
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class OneTrustConsentManager @Inject constructor(
    @AppContext context: Context,
    @Named(CONSENT_ID) private val consentID: String,
    private val appPreferences: SharedPreferences,
    @DebugMode private val debugMode: Boolean
) : IConsentManager {
    /**
     * Created once with the injected context; every query and UI call below goes through this one
     * instance.
     */
    private val sdk: OTPublishersHeadlessSDK = OTPublishersHeadlessSDK(context)
    override val observers: MutableMap<String, (ConsentStatus) -> Unit> = mutableMapOf()

    /**
     * Each observer is called with the status for its own key, so debug overrides and SDK answers
     * apply per id.
     */
    private fun notifyObservers() {
        observers.keys.forEach { key -> observers[key]?.invoke(getConsentStatus(key)) }
    }

    /**
     * Built with no options set and passed to startSDK on every non-forced request.
     */
    private val sdkParams = OTSdkParams.SdkParamsBuilder()
        .build()

    override fun requestConsent(activity: FragmentActivity, force: Boolean) {
        // When forced, the SDK is not started again here; the web flag in preferences chooses
        // between saving both banner consent strings and opening the preference center.
        if (force) {
            if (appPreferences.getBoolean(CONSENT_MANAGER_WEB, false)) {
                sdk.saveConsent("Banner - Allow All")
                sdk.saveConsent("Banner - Continue Without Accepting")
            } else {
                sdk.showPreferenceCenterUI(activity)
            }
        } else {
            // Starts the SDK asynchronously; the banner decision happens only in onSuccess, and a
            // failure is just logged with no retry.
            sdk.startSDK(
                "cdn-ukwest.lansano.com",
                consentID,
                "en",
                sdkParams,
                object : OTCallback {
                    // callback for success
                    override fun onSuccess(otSuccessResponse: OTResponse) {
                        otSuccessResponse.responseData?.let {
                            logDebug(logTag(), it)
                        }
                        // Same web-flag check as the forced path, so with the flag set no UI is
                        // shown on either path.
                        if(appPreferences.getBoolean(CONSENT_MANAGER_WEB, false)) {
                            sdk.saveConsent("Banner - Allow All")
                            sdk.saveConsent("Banner - Continue Without Accepting")
                        } else if (sdk.shouldShowBanner()) {
                            sdk.showBannerUI(activity)
                        }
                    }

                    // callback for failure
                    override fun onFailure(otErrorResponse: OTResponse) {
                        val responseCode = otErrorResponse.responseCode
                        val responseMessage = otErrorResponse.responseMessage
                        logDebug(logTag(), "$responseCode $responseMessage")
                    }
                })
        }
    }

    override fun shouldShowBanner2(): Boolean {
        return sdk.shouldShowBanner()
    }

    override fun attachToWebView(webView: WebView) {
        webView.evaluateJavascript("javascript:${sdk.otConsentJSForWebView}", null)
    }

    override fun getConsentStatus(id: String): ConsentStatus {
        // Any id not mapped to true, including a missing key, reads as DENY in debug mode before
        // the SDK is asked.
        if (debugMode && analyticsOverrides[id] != true) {
            // In debug mode, deny by default unless enabled in the analytics override.
            return ConsentStatus.DENY
        }
        // Example: an SDK value of 1 gives ALLOW, -1 gives UNKNOWN, 2 gives OTHER.
        return ConsentStatus.fromValue(sdk.getConsentStatusForSDKId(id))
    }

    /**
     * Only DENY blocks, so an SDK value of -1 (UNKNOWN) or any unmapped value (OTHER) counts as
     * allowed.
     */
    override fun isAllowed(id: String): Boolean = getConsentStatus(id) != ConsentStatus.DENY

    // Check whether user has consented to a specific category.
    fun getGroupConsentStatus(groupId: ConsentGroupId): ConsentStatus {
        // Unlike getConsentStatus, this skips the debug-mode override and always asks the SDK.
        return ConsentStatus.fromValue(sdk.getConsentStatusForGroupId(groupId.groupCode))
    }

    var analyticsOverrides: Map<String, Boolean> = mapOf()
        private set
        get() {
            // Parsed only while the cached map is empty, so when nothing is stored the preference
            // is re-read and re-parsed on every access.
            if (field.isEmpty()) {
                field = appPreferences.getString(ANALYTICS_OVERRIDE, "").convertToMapParsable()
                    .associate { it.first to it.second.toBoolean() }
            }
            return field
        }

    /**
     * Observe events from the consent manager and forward as 'id' strings.
     */
    override fun setConsentEventListener(event: (String) -> Unit) {
        return sdk.addEventListener(object : OTEventListener() {
            // Banner and preference-center variants emit the same id, so the listener cannot tell
            // which UI was used.
            override fun onBannerClickedAcceptAll() {
                event("AcceptAll")
            }

            override fun onBannerClickedRejectAll() {
                event("RejectAll")
            }

            override fun onPreferenceCenterAcceptAll() {
                event("AcceptAll")
            }

            override fun onPreferenceCenterRejectAll() {
                event("RejectAll")
            }

            override fun onPreferenceCenterConfirmChoices() {
                event("Confirm")
            }

            // Observers are refreshed before the event is emitted, so they already have the new
            // status when ConsentChanged arrives.
            override fun allSDKViewsDismissed(panelType: String?) {
                notifyObservers()
                event("ConsentChanged")
            }

            // The remaining callbacks are left empty, so their events are neither forwarded nor
            // refresh observers.
            override fun onHideBanner() {
            }

            override fun onHidePreferenceCenter() {
            }

            override fun onPreferenceCenterPurposeConsentChanged(
                consentCategory: String?,
                status: Int
            ) {
            }

            override fun onPreferenceCenterPurposeLegitimateInterestChanged(
                consentCategory: String?,
                status: Int
            ) {
            }

            override fun onShowBanner(otUIDisplayReason: OTUIDisplayReason?) {
            }

            override fun onShowPreferenceCenter(otUIDisplayReason: OTUIDisplayReason?) {
            }

            override fun onHideVendorList() {
            }

            override fun onShowVendorList() {
            }

            override fun onVendorConfirmChoices() {
            }

            override fun onVendorListVendorConsentChanged(consentCategory: String?, status: Int) {
            }

            override fun onVendorListVendorLegitimateInterestChanged(
                consentCategory: String?,
                status: Int
            ) {
            }
        })
    }

    enum class ConsentGroupId(val groupCode: String) {
        STRICTLY_NECESSARY("C0001"),
        PERFORMANCE("C0002"),
        FUNCTIONAL("C0003"),
        TARGETING("C0004")
    }

    companion object {
        const val CONSENT_ID = "consent_id"
        private const val CONSENT_MANAGER_WEB = "consent_manager_web"
        private const val ANALYTICS_OVERRIDE = "analytics_override"
    }
}
