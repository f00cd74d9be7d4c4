// Stand-in for the consent SDK's com.lansano.otpublishers.headless.Public.OTEventListener: the events of the banner,
// preference centre and vendor list that the app's listeners override.
package com.lansano.otpublishers.headless.Public

import com.lansano.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason

abstract class OTEventListener {
    abstract fun onShowBanner(otUIDisplayReason: OTUIDisplayReason?)

    abstract fun onHideBanner()

    abstract fun onBannerClickedAcceptAll()

    abstract fun onBannerClickedRejectAll()

    abstract fun onShowPreferenceCenter(otUIDisplayReason: OTUIDisplayReason?)

    abstract fun onHidePreferenceCenter()

    abstract fun onPreferenceCenterAcceptAll()

    abstract fun onPreferenceCenterRejectAll()

    abstract fun onPreferenceCenterConfirmChoices()

    abstract fun onPreferenceCenterPurposeConsentChanged(purposeId: String?, consentStatus: Int)

    abstract fun onPreferenceCenterPurposeLegitimateInterestChanged(purposeId: String?, legitimateInterestStatus: Int)

    abstract fun onShowVendorList()

    abstract fun onHideVendorList()

    abstract fun onVendorConfirmChoices()

    abstract fun onVendorListVendorConsentChanged(vendorId: String?, consentStatus: Int)

    abstract fun onVendorListVendorLegitimateInterestChanged(vendorId: String?, legitimateInterestStatus: Int)

    abstract fun allSDKViewsDismissed(interactionType: String?)
}
