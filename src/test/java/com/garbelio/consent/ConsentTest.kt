package com.garbelio.consent

import android.app.AlertDialog
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.garbelio.R
import com.garbelio.analytics.data.consent.ConsentSDK
import com.garbelio.application.usecase.RequestUserConsentUseCase
import com.garbelio.platform.injection.PlatformModule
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

/** Job A8: consent requested on the first run, and the user's choices answering the analytics SDKs' consent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // the consent manager on a bare activity, without TVGApp's start (from the start: ConsentStartTest)
class ConsentTest {

    @Test
    fun firstRunShowsTheBannerAndTheChoicesGateTheSdks() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val prefs = PlatformModule.provideAppPreferences(activity)
        val manager = OneTrustConsentManager(activity, activity.getString(R.string.consent_id), prefs, false)
        val firebase = ConsentSDK.FirebaseAnalyticsService.id
        assertTrue(manager.isAllowed(firebase)) // no choice made yet

        RequestUserConsentUseCase(activity, manager).requestConsent(false)
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick() // Reject All
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(manager.isAllowed(firebase))
        assertFalse(manager.shouldShowBanner2())

        RequestUserConsentUseCase(activity, manager).requestConsent(true) // the preference centre (manage cookies)
        val centre = ShadowAlertDialog.getLatestAlertDialog()
        shadowOf(centre).clickOnItem(0) // Performance on
        centre.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(
            listOf(true, false),
            listOf(manager.isAllowed(firebase), manager.isAllowed(ConsentSDK.AppsFlyerService.id)),
        )
    }
}
