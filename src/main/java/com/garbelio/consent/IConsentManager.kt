package com.garbelio.consent

import android.webkit.WebView
import androidx.fragment.app.FragmentActivity

/**
 * Provide details of state of user data collection consent
 * and manage CMP UI/data if required
 */
interface IConsentManager {
    fun requestConsent(activity: FragmentActivity, force: Boolean = false)
    /**
     * Registering an existing id replaces its observer, which is then called at once with the
     * current status.
     */
    fun observe(id: String, observer: (ConsentStatus) -> Unit) {
        observers[id] = observer
        observer(getConsentStatus(id))
    }
    fun attachToWebView(webView: WebView)

    fun getConsentStatus(id: String): ConsentStatus
    fun shouldShowBanner2(): Boolean

    val observers: MutableMap<String, (ConsentStatus) -> Unit>

    fun isAllowed(id: String): Boolean

    fun setConsentEventListener(event: (String) -> Unit)
}
