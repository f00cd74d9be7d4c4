// Stand-in for the consent SDK's com.lansano.otpublishers.headless.UI.UIProperty.BannerDataParser and
// UiPropertyFactory: the banner's UI property, made from the banner's consent data and the position the app saved.
// The app hands the SDK no UI customisation (its OTSdkParams are empty), so there is no global UI property.
package com.lansano.otpublishers.headless.UI.UIProperty

import android.content.Context
import org.json.JSONObject

object BannerDataParser {
    fun getOTBannerData(bannerJson: JSONObject, position: String): JSONObject =
        JSONObject(bannerJson.toString()).put("BannerPosition", position)
}

class UiPropertyFactory(context: Context, uiType: Int) {
    fun getOTBannerProperty(bannerData: JSONObject) = OTBannerUIProperty(
        title = TextProperty(bannerData.optString("BannerTitle"), bannerData.optString("AlertNoticeText")),
        acceptButton = TextProperty(bannerData.optString("AlertAllowCookiesText")),
        rejectButton = TextProperty(bannerData.optString("BannerRejectAllButtonText")),
        cookieSettings = TextProperty(bannerData.optString("AlertMoreInfoText")),
        layout = bannerData.optString("BannerPosition"),
    )

    fun getOTGlobalProperty(): OTGlobalUIProperty? = null
}
