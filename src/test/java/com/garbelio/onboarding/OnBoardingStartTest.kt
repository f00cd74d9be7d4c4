package com.garbelio.onboarding

import android.content.Intent
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.garbelio.FromTheStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.backend.StubBackend

/** Job A7 from the app's start: the update prompt that the remote configuration asks for. */
@RunWith(RobolectricTestRunner::class)
class OnBoardingStartTest : FromTheStart() {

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
