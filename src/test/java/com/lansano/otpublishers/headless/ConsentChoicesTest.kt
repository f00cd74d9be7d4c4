package com.lansano.otpublishers.headless

import android.app.AlertDialog
import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.lansano.otpublishers.headless.Public.DataModel.OTSdkParams
import com.lansano.otpublishers.headless.Public.OTCallback
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.Public.Response.OTResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // TVGApp is not in the build yet
class ConsentChoicesTest {

    private val firebase = "YOUR_FIREBASE_ANALYTICS_SDK_ID" // a Performance SDK
    private val appsFlyer = "YOUR_APPS_FLYER_SDK_ID" // a Targeting SDK

    @Test
    fun choicesAreKeptAndAnsweredPerSdk() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sdk = OTPublishersHeadlessSDK(activity)
        var loaded = false
        sdk.startSDK("cdn-ukwest.lansano.com", "garbelio-app", "en", OTSdkParams.SdkParamsBuilder().build(),
            object : OTCallback {
                override fun onSuccess(otSuccessResponse: OTResponse) { loaded = true }
                override fun onFailure(otErrorResponse: OTResponse) {}
            })
        assertTrue(loaded && sdk.shouldShowBanner())
        assertEquals(-1, sdk.getConsentStatusForSDKId(firebase))

        sdk.showBannerUI(activity)
        val banner = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("We value your privacy", shadowOf(banner).title)
        banner.getButton(AlertDialog.BUTTON_NEGATIVE).performClick() // Reject All
        shadowOf(Looper.getMainLooper()).idle()

        val later = OTPublishersHeadlessSDK(activity.application)
        assertFalse(later.shouldShowBanner())
        assertEquals(listOf(0, 0, 1), listOf(later.getConsentStatusForSDKId(firebase),
            later.getConsentStatusForSDKId(appsFlyer), later.getConsentStatusForGroupId("C0001")))

        later.showPreferenceCenterUI(activity)
        val centre = ShadowAlertDialog.getLatestAlertDialog()
        shadowOf(centre).clickOnItem(0) // Performance on
        centre.getButton(AlertDialog.BUTTON_POSITIVE).performClick() // Confirm My Choices
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, sdk.getConsentStatusForSDKId(firebase))
        assertEquals(0, sdk.getConsentStatusForSDKId(appsFlyer))
        assertEquals(-1, sdk.getConsentStatusForSDKId("unknown"))
    }
}
