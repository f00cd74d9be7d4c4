/*
 * Builds a BannerData from a JSON object, reading one key per field and passing the two UI
 * property objects through unchanged. parseBannerData is an extension declared inside an object,
 * so callers need BannerDataMapper in scope, for example with(BannerDataMapper) {
 * json.parseBannerData(...) }.
 */
package com.lansano.otpublishers.headless.UI.DataModels

import com.lansano.otpublishers.headless.UI.UIProperty.OTBannerUIProperty
import com.lansano.otpublishers.headless.UI.UIProperty.OTGlobalUIProperty
import com.lansano.otpublishers.headless.UI.extensions.optNonNullString
import org.json.JSONObject

internal object BannerDataMapper {

    fun JSONObject.parseBannerData(
        otBannerUIProperty: OTBannerUIProperty,
        otGlobalUIProperty: OTGlobalUIProperty?,
    ): BannerData {
        return BannerData(
            alertMoreInfoText = this.optNonNullString("AlertMoreInfoText"),
            alertAllowCookiesText = this.optString("AlertAllowCookiesText"),
            bannerShowRejectAllButton = this.optBoolean("BannerShowRejectAllButton"),
            bannerRejectAllButtonText = this.optNonNullString("BannerRejectAllButtonText"),
            bannerSettingButtonDisplayLink = this.optBoolean("BannerSettingsButtonDisplayLink"),
            bannerMPButtonColor = this.optString("BannerMPButtonColor"),
            bannerMPButtonTextColor = this.optString("BannerMPButtonTextColor"),
            textColor = this.optString("TextColor"),
            buttonColor = this.optString("ButtonColor"),
            buttonTextColor = this.optString("ButtonTextColor"),
            backgroundColor = this.optString("BackgroundColor"),
            bannerLinksTextColor = this.optString("BannerLinksTextColor"),
            showBannerAcceptButton = this.optBoolean("ShowBannerAcceptButton"),
            showBannerCookieSetting = this.optBoolean("ShowBannerCookieSettings"),
            bannerAdditionalDescPlacement = this.optNonNullString("BannerAdditionalDescPlacement"),
            isIABEnabled = this.optBoolean("IsIabEnabled"),
            iABType = this.optString("IabType"),
            bannerDPDTitle = this.optNonNullString("BannerDPDTitle"),
            bannerDPDDescription = this.optNonNullString("BannerDPDDescription"),
            otBannerUIProperty = otBannerUIProperty,
            otGlobalUIProperty = otGlobalUIProperty,
        )
    }
}
