package com.garbelio.onboarding

import android.app.AlertDialog
import android.content.Intent
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.garbelio.FromTheStart
import com.garbelio.analytics.data.consent.ConsentSDK
import com.urbanairship.UAirship
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import stub.backend.StubBackend

/** Jobs A6, A7 and A8 from the app's start: the onboarding cards and push choice, the update prompt, the consent banner. */
@RunWith(RobolectricTestRunner::class)
class OnBoardingStartTest : FromTheStart() {

    /** A new user's first run through the cards, answering the push card with [push]. */
    private fun throughTheCards(push: String) {
        launchHome()
        runUntil { shows("Welcome") } // A6: the first run's cards above the home tab
        compose.onNodeWithText("Next").performClick()
        compose.mainClock.advanceTimeBy(1000) // the pager scrolls to the next card
        compose.onNodeWithText(push).performClick() // the push opt-in
        compose.mainClock.advanceTimeBy(1000)
        compose.onNodeWithText("Start shopping").performClick() // the closing card
    }

    @Test
    fun firstRunShowsTheCardsThenAsksForConsentAndTheNextStartGoesStraightHome() {
        throughTheCards("Allow")
        runUntil { !shows("Never miss a deal") && UAirship.shared().pushManager.userNotificationsEnabled }

        runUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true } // A8: consent once the cards are done
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick() // Reject All
        runUntil { !activity.consentManager.isAllowed(ConsentSDK.FirebaseAnalyticsService.id) }

        scenario.close()
        launchHome()
        assertFalse(shows("Welcome"))
    }

    @Test
    fun notNowGoesOnToTheClosingCardWhichClosesTheCardsWithPushOff() {
        throughTheCards("Not now")
        runUntil { !shows("Welcome") && !shows("Never miss a deal") }
        assertFalse(UAirship.shared().pushManager.userNotificationsEnabled)
    }

    @Test
    fun forcedUpdateMessageShowsTheUpdatePromptWhichOpensTheStore() {
        backend!!.handle("GET", "/configServer") { // the remote configuration asks for an update
            val config = StubBackend.data("config/VERYIRELAND.json").replace(
                "\"updateMessage\": null",
                "\"updateMessage\": {\"type\": \"Forced\", \"header\": \"Time to update\", \"message\": \"\", \"primaryCTALabel\": \"Update now\", \"secondaryCTALabel\": \"\", \"displayInterval\": 0}",
            )
            StubBackend.send(it, 200, config)
        }
        launch()
        runUntil { shows("Time to update") } // A7
        assertFalse(shows("Welcome"))

        compose.onNodeWithText("Update now").performClick()
        val store = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=${app.packageName}", store.dataString)
    }
}
