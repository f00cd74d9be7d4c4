package com.garbelio.analytics

import android.app.AlertDialog
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import com.garbelio.FromTheStart
import com.garbelio.fuse.R
import com.ixmefen.android.Celebrus
import com.solraren.android.Solraren
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

/** Job A10 from the app's start: a tab's screen view reaches each SDK that consent allows, and none that it refuses. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsFanOutTest : FromTheStart() {

    @Test
    fun tabScreenViewsReachTheConsentedSdksOnly() {
        returningUser()
        launchHome()
        runUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true } // the consent banner, no choice made yet
        val shop = app.getString(R.string.nav_shop)
        compose.onNodeWithTag("bottom_nav_shop").performClick()
        runUntil { Solraren.screenViews.any { it.first == shop } }
        assertEquals(shop, Celebrus.getApi().currentPageName)

        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick() // Reject All
        runUntil { Solraren.getUserId() == null }
        val saved = app.getString(R.string.nav_saved)
        compose.onNodeWithTag("bottom_nav_save").performClick()
        runUntil { Celebrus.getApi().currentPageName == saved } // Celebrus collects regardless of the consent SDK
        assertTrue(Solraren.screenViews.isEmpty())
    }
}
