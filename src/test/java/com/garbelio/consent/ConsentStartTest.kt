package com.garbelio.consent

import com.garbelio.login.AccountFromTheStart
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Job A8's web path from the app's start: a page's "manage cookies" opens the consent SDK's preference centre. */
@RunWith(RobolectricTestRunner::class)
class ConsentStartTest : AccountFromTheStart() {
    private fun centreShown() = ShadowAlertDialog.getLatestAlertDialog()
        ?.let { it.isShowing && shadowOf(it).title == "Privacy Preference Centre" } == true

    @Test
    fun aPagesManageCookiesOpensThePreferenceCentre() {
        returningUser()
        launchHome()
        until { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true } // the consent banner: the SDK has started
        deliver("veryie://modal/privacy.page")
        val page = { webViews().last { shadowOf(it).lastLoadedUrl.orEmpty().contains("privacy.page") } }
        until { modalRoute().startsWith("modal_web_screen") && runCatching(page).isSuccess }
        bridge(page()).manageCookiesClicked()
        until(::centreShown)
    }
}
