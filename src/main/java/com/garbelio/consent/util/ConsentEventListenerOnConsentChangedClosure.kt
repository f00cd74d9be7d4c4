/*
 * Turns the SDK's consent UI callbacks into calls to two lambdas supplied by the caller. Each
 * accept-all, reject-all or confirm action from the banner or the preference center goes to
 * choiceHandler as a fixed string. The final dismissal of all SDK views calls dismissHandler.
 * Every other callback is left empty, so individual purpose and vendor toggles, and vendor-list
 * confirmation, never reach either handler.
 */
package com.garbelio.consent.util

import com.lansano.otpublishers.headless.Public.OTEventListener
import com.lansano.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason

/**
 * Forwards the user's consent choices from the OneTrust UI as "AcceptAll", "RejectAll" or "Confirm",
 * and reports when all SDK views have been dismissed.
 */
class ConsentEventListenerOnConsentChangedClosure(
    private val choiceHandler: (consentChange: String) -> Unit,
    private val dismissHandler: () -> Unit
) : OTEventListener() {

    /**
     * interactionType is ignored, so dismissHandler cannot tell how the views were closed.
     */
    override fun allSDKViewsDismissed(interactionType: String?) {
        dismissHandler()
    }

    override fun onBannerClickedAcceptAll() {
        choiceHandler("AcceptAll")
    }

    override fun onBannerClickedRejectAll() {
        choiceHandler("RejectAll")
    }

    override fun onHideBanner() {}

    override fun onHidePreferenceCenter() {}

    override fun onHideVendorList() {}

    /**
     * This sends the same string as the banner's accept-all, so the caller cannot tell which
     * screen the choice came from.
     */
    override fun onPreferenceCenterAcceptAll() {
        choiceHandler("AcceptAll")
    }

    /**
     * Only the preference center emits "Confirm"; onVendorConfirmChoices below forwards nothing.
     */
    override fun onPreferenceCenterConfirmChoices() {
        choiceHandler("Confirm")
    }

    override fun onPreferenceCenterPurposeConsentChanged(purposeId: String?, consentStatus: Int) {}

    override fun onPreferenceCenterPurposeLegitimateInterestChanged(purposeId: String?, legitimateInterestStatus: Int) {}

    override fun onPreferenceCenterRejectAll() {
        choiceHandler("RejectAll")
    }

    override fun onShowBanner(displayReason: OTUIDisplayReason?) {}

    override fun onShowPreferenceCenter(displayReason: OTUIDisplayReason?) {}

    override fun onShowVendorList() {}

    override fun onVendorConfirmChoices() {}

    override fun onVendorListVendorConsentChanged(vendorId: String?, consentStatus: Int) {}

    override fun onVendorListVendorLegitimateInterestChanged(vendorId: String?, legitimateInterestStatus: Int) {}
}
