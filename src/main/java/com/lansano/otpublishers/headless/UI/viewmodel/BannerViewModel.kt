/*
 * Builds the consent banner's display data and serves it to the UI. populateBannerData reads the
 * banner JSON from the SDK, combines it with the stored banner position and UI properties from
 * UiPropertyFactory, adjusts link and button visibility and texts, and publishes the result as
 * BannerData through liveBannerData. Every getter after it reads the latest published BannerData,
 * so each returns null (or a default) until populateBannerData has succeeded at least once.
 * ViewModelFactory wires in a new SDK instance and the "OTT_DEFAULT_USER" preferences.
 */
package com.lansano.otpublishers.headless.UI.viewmodel

import android.app.Application
import android.content.SharedPreferences
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lansano.otpublishers.headless.Internal.Preferences.IabConfig
import com.lansano.otpublishers.headless.Internal.Preferences.OTSharedPreference
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.UI.DataModels.BannerData
import com.lansano.otpublishers.headless.UI.DataModels.BannerDataMapper
import com.lansano.otpublishers.headless.UI.Helper.UiHelper
import com.lansano.otpublishers.headless.UI.UIProperty.BannerDataParser
import com.lansano.otpublishers.headless.UI.UIProperty.UiPropertyFactory
import com.lansano.otpublishers.headless.UI.extensions.StringUtils

/**
 * View model for the consent banner.
 */
class BannerViewModel(
    application: Application,
    otPublishersHeadlessSDK: OTPublishersHeadlessSDK,
    otSharedPreference: SharedPreferences
) : AndroidViewModel(application) {

    val sdk: OTPublishersHeadlessSDK = otPublishersHeadlessSDK
    private val preferences: SharedPreferences = otSharedPreference
    /**
     * The only writable holder of banner state, exposed read-only as liveBannerData; all getters
     * read its current value.
     */
    private val bannerLiveData = MutableLiveData<BannerData>()
    val liveBannerData: LiveData<BannerData> = bannerLiveData

    /**
     * Returns false and leaves the published data untouched when the SDK has no banner JSON;
     * otherwise publishes new BannerData and returns true.
     */
    fun populateBannerData(uiType: Int): Boolean {
        // Prepare banner data for the UI.
        val bannerJson = sdk.getBannerData() ?: return false
        UiHelper.updateDefaults(bannerJson, true)
        // A missing key and a stored null both become an empty position string.
        val bannerPosition = preferences.getString("OTT_BANNER_POSITION", "") ?: ""
        val otBannerUIData = BannerDataParser.getOTBannerData(bannerJson, bannerPosition)
        val propertyFactory = UiPropertyFactory(getApplication<Application>(), uiType)
        val bannerUiProperty = propertyFactory.getOTBannerProperty(otBannerUIData)
        val globalUiProperty = propertyFactory.getOTGlobalProperty()
        // The privacy button is shown only when its visibility flag is set and it has non-empty
        // text.
        bannerUiProperty.privacyButtonProperty().run {
            if (isVisible && !value().isNullOrEmpty()) setVisibility(View.VISIBLE) else setVisibility(
                View.GONE
            )
        }
        val v1Iabvendor = bannerUiProperty.vendorListProperty().linkTextProperty
        val iabConfig = IabConfig(getApplication<Application>())
        // optBoolean yields false for a missing key, so the JSON flag wins first; only without it
        // does the IAB config decide, and with neither the vendor link stays hidden.
        v1Iabvendor.setVisibility(if (bannerJson.optBoolean("IsIabEnabled")) {
            if (v1Iabvendor.value().isNullOrEmpty()) {
                // Fills the link text from the JSON only when the property has none; optString
                // gives an empty string for a missing key, which then hides the link.
                v1Iabvendor.setText(bannerJson.optString("BannerIABPartnersLink"))
            }
            if (!v1Iabvendor.value().isNullOrEmpty()) View.VISIBLE else View.GONE
        } else if (iabConfig.settings.isEnabled) {
            if (!v1Iabvendor.value().isNullOrEmpty()) View.VISIBLE else View.GONE
        } else {
            View.GONE
        })
        // Property values take priority; the JSON text and link are used only to fill empty ones.
        bannerUiProperty.privacyLinkProperty().linkTextProperty.run {
            if (value().isNullOrEmpty()) {
                setText(bannerJson.optString("BannerLinkText"))
            }
        }
        bannerUiProperty.privacyLinkProperty().run {
            if (link().isNullOrEmpty()) {
                setLink(bannerJson.optString("BannerLink"))
            }
        }
        // Writes the adjusted vendor link back so the published data carries the visibility and
        // text set above.
        bannerUiProperty.vendorListProperty().setProperty(v1Iabvendor)
        // These three texts are taken from the JSON unconditionally, replacing whatever the
        // properties held.
        bannerUiProperty.buttonProperty().setText(bannerJson.optString("BannerCloseButtonText"))
        bannerUiProperty.logoProperty().setLabel(bannerJson.optString("BannerLogoAriaLabel"))
        bannerUiProperty.privacyLinkProperty().setAriaLabel(bannerJson.optString("PCPrivacyLinkActionAriaLabel"))
        // Setting value notifies observers synchronously and, as with any LiveData setValue, must
        // run on the main thread.
        bannerLiveData.value = with(BannerDataMapper) { bannerJson.parseBannerData(bannerUiProperty, globalUiProperty) }
        return true
    }

    /**
     * Forwards the consent type string unchanged to the SDK.
     */
    fun saveConsentType(consentType: String) {
        // Save the user's consent preference.
        sdk.saveConsent(consentType)
    }

    // region: JSON fallback accessors
    fun getBannerTitle(): String? =
        bannerLiveData.value?.otBannerUIProperty?.titleProperty()?.text()?.takeIf { it.isNotEmpty() }
            ?: bannerLiveData.value?.buttonColor

    /**
     * Like the other fallback accessors, returns the property text when non-empty, otherwise the
     * named BannerData field, and null when nothing is published.
     */
    fun getBannerDescription(): String? =
        bannerLiveData.value?.otBannerUIProperty?.titleProperty()?.description()?.takeIf { it.isNotEmpty() }
            ?: bannerLiveData.value?.buttonTextColor

    fun getAcceptButtonText(): String? =
        bannerLiveData.value?.otBannerUIProperty?.acceptButtonProperty()?.text()?.takeIf { it.isNotEmpty() }
            ?: bannerLiveData.value?.textColor

    fun getRejectButtonText(): String? =
        bannerLiveData.value?.otBannerUIProperty?.rejectButtonProperty()?.text()?.takeIf { it.isNotEmpty() }
            ?: bannerLiveData.value?.textColor

    /**
     * Maps the layout name to a height fraction, for example "one_half" gives 0.50; an unknown
     * name or no published data gives 1.0.
     */
    fun getBannerHeightRatio(): Double {
        return when (bannerLiveData.value?.otBannerUIProperty?.layout()) {
            "one_third" -> 0.33
            "one_half" -> 0.50
            "two_third" -> 0.66
            else -> 1.0
        }
    }

    fun getBannerLogoUrl(): String? {
        // With no published data or a null description, returns an empty string.
        val dpdDescription = bannerLiveData.value?.bannerDPDDescription ?: return ""
        return if (StringUtils.isNotEmpty(bannerLiveData.value?.bannerDPDDescription)) {
            // Turns escaped slashes into plain ones, for example "[a\/b]" becomes "[a/b]", which
            // starts with "[" and so is passed through cleanDpdDescription.
            val dpdDesc = bannerLiveData.value?.bannerDPDDescription!!.replace("\\/", "/")
            if (dpdDesc.startsWith("[") || dpdDesc.endsWith("]")) {
                bannerLiveData.value?.cleanDpdDescription(dpdDesc)
            } else {
                dpdDesc
            }
        } else {
            // Reached only when the description is non-null but empty, so the empty string is what
            // gets cleaned.
            bannerLiveData.value?.cleanDpdDescription(dpdDescription)
        }
    }

    fun getPolicyLinkText(): String? =
        bannerLiveData.value?.otBannerUIProperty?.policyProperty()?.text()?.takeIf { it.isNotEmpty() }
            ?: bannerLiveData.value?.textColor

    fun getCookieSettingsText(): String? =
        bannerLiveData.value?.otBannerUIProperty?.cookieSettingsProperty()?.text()?.takeIf { it.isNotEmpty() }
            ?: bannerLiveData.value?.textColor

    fun getCloseButtonText(): String? =
        bannerLiveData.value?.otBannerUIProperty?.closeButtonText()?.takeIf { it.isNotEmpty() }
            ?: bannerLiveData.value?.backgroundColor

    fun getPrivacyButtonText(): String? =
        bannerLiveData.value?.otBannerUIProperty?.privacyButtonProperty()?.text()?.takeIf { it.isNotEmpty() }
            ?: bannerLiveData.value?.textColor

    fun getPreferenceCenterText(): String? =
        bannerLiveData.value?.otBannerUIProperty?.buttonProperty()?.textProperty()?.text()?.takeIf { it.isNotEmpty() }
            ?: bannerLiveData.value?.buttonColor

    /**
     * Tries three sources in order: the text property's description, the button's fallback text,
     * then buttonTextColor.
     */
    fun getPreferenceCenterButtonText(): String? =
        bannerLiveData.value?.otBannerUIProperty?.buttonProperty()?.textProperty()?.description()?.takeIf { it.isNotEmpty() }
            ?: bannerLiveData.value?.otBannerUIProperty?.buttonProperty()?.fallbackText()?.takeIf { it.isNotEmpty() }
            ?: bannerLiveData.value?.buttonTextColor

    fun getVendorListText(): String? =
        bannerLiveData.value?.otBannerUIProperty?.buttonProperty()?.descriptionText()?.takeIf { it.isNotEmpty() }
            ?: bannerLiveData.value?.textColor

    /**
     * Prefers the global property's vendor list text over the banner button's fallback text.
     */
    fun getVendorListButtonText(): String? =
        bannerLiveData.value?.otGlobalUIProperty?.vendorListButtonText()?.takeIf { it.isNotEmpty() }
            ?: bannerLiveData.value?.otBannerUIProperty?.buttonProperty()?.fallbackText()?.takeIf { it.isNotEmpty() }
            ?: bannerLiveData.value?.textColor

    fun getAllowAllText(): String? =
        bannerLiveData.value?.otBannerUIProperty?.allButtonsProperty()?.text()?.takeIf { it.isNotEmpty() }
            ?: bannerLiveData.value?.bannerMPButtonColor

    fun getRejectAllText(): String? =
        bannerLiveData.value?.otBannerUIProperty?.allButtonsProperty()?.label()?.takeIf { it.isNotEmpty() }
            ?: bannerLiveData.value?.bannerMPButtonTextColor

    fun getConfirmText(): String? =
        bannerLiveData.value?.otBannerUIProperty?.allButtonsProperty()?.description()?.takeIf { it.isNotEmpty() }
            ?: bannerLiveData.value?.bannerMPButtonTextColor

    fun getBannerTitleColorText(): String? =
        bannerLiveData.value?.otBannerUIProperty?.bannerTitleProperty()?.text()?.takeIf { it.isNotEmpty() }
            ?: bannerLiveData.value?.buttonColor

    fun getBannerDescriptionColorText(): String? =
        bannerLiveData.value?.otBannerUIProperty?.bannerTitleProperty()?.description()?.takeIf { it.isNotEmpty() }
            ?: bannerLiveData.value?.buttonTextColor

    fun getLinkText(): String? =
        bannerLiveData.value?.otBannerUIProperty?.privacyButtonProperty()?.text()?.takeIf { it.isNotEmpty() }
            ?: bannerLiveData.value?.textColor

    fun getDescriptionText(): String? =
        bannerLiveData.value?.otBannerUIProperty?.buttonProperty()?.descriptionText()?.takeIf { it.isNotEmpty() }
            ?: bannerLiveData.value?.textColor

    /**
     * Also true when no data is published, because a null layout differs from "one_third".
     */
    fun isNotOneThirdLayout(): Boolean = "one_third" != bannerLiveData.value?.otBannerUIProperty?.layout()

    fun isNotOneThirdLayoutAlt(): Boolean = "one_third" != bannerLiveData.value?.otBannerUIProperty?.layout()

    /**
     * False when no data is published.
     */
    fun isOneThirdLayout(): Boolean = "one_third" == bannerLiveData.value?.otBannerUIProperty?.layout()
    // endregion

    class ViewModelFactory(val application: Application) : ViewModelProvider.Factory {
        // The requested class is not checked; the result is always a BannerViewModel cast to T,
        // built with a fresh SDK instance on each call.
        override fun <T : ViewModel> create(viewModelClass: Class<T>): T {
            val preference = OTSharedPreference(application, "OTT_DEFAULT_USER").sharedPreferences
            val sdkAccess = OTPublishersHeadlessSDK(application)
            return BannerViewModel(application, sdkAccess, preference) as T
        }
    }

}
