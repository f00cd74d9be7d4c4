/*
 * Holds the banner's texts, colors and display flags, and derives visibility decisions from them.
 * Most helpers pair a feature flag with a non-empty text check. isDpdTitleShown builds on
 * hasIabType, so all of these flags must be set together for an element to appear.
 */
package com.lansano.otpublishers.headless.UI.DataModels

import com.lansano.otpublishers.headless.UI.UIProperty.OTBannerUIProperty
import com.lansano.otpublishers.headless.UI.UIProperty.OTGlobalUIProperty

data class BannerData(
    val alertMoreInfoText: String,
    val alertAllowCookiesText: String?,
    val bannerShowRejectAllButton: Boolean,
    val bannerRejectAllButtonText: String,
    val bannerSettingButtonDisplayLink: Boolean,
    val bannerMPButtonColor: String?,
    val bannerMPButtonTextColor: String?,
    val textColor: String?,
    val buttonColor: String?,
    val buttonTextColor: String?,
    val backgroundColor: String?,
    val bannerLinksTextColor: String?,
    val showBannerAcceptButton: Boolean,
    val showBannerCookieSetting: Boolean,
    val bannerAdditionalDescPlacement: String,
    val isIABEnabled: Boolean,
    val iABType: String?,
    val bannerDPDTitle: String,
    val bannerDPDDescription: String,
    val otBannerUIProperty: OTBannerUIProperty,
    val otGlobalUIProperty: OTGlobalUIProperty?,
) {
    /**
     * Strips brackets, double quotes and backslashes, so ["a","b"] becomes a,b. It works on its
     * argument, not on bannerDPDDescription.
     */
    fun cleanDpdDescription(dpdDesc: String): String {
        return dpdDesc
            .replace("[", "")
            .replace("]", "")
            .replace("\"", "")
            .replace("\\", "")
    }

    fun shouldShowButton(index: Int): Boolean {
        return isButtonVisible(index)
    }

    // index 0 needs the settings display link on, index 1 needs it off
    fun isButtonVisible(index: Int): Boolean {
        // When cookie settings are shown, exactly one of indexes 0 and 1 is true; for example, a
        // false display link makes only index 1 visible. Any other index is never visible.
        return when(index) {
            0 -> showBannerCookieSetting && bannerSettingButtonDisplayLink
            1 -> showBannerCookieSetting && !bannerSettingButtonDisplayLink
            else -> false
        }
    }

    fun hasAllowCookiesText(): Boolean {
        return showBannerAcceptButton && alertAllowCookiesText.isNullOrEmpty().not()
    }

    fun isOtBannerOptionEnabled(): Boolean {
    // toBoolean is true only for the text "true" in any letter case; any other text gives false.
    return otBannerUIProperty.bannerOptionProperty().text().toBoolean()
    }

    fun isDpdTitleShown(): Boolean {
        return hasIabType() && bannerDPDTitle.isNotEmpty()
    }

    fun hasIabType(): Boolean {
        return isIABEnabled && iABType.isNullOrEmpty().not()
    }
}
