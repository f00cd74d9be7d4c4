/*
 * Tests how OnBoardingViewModel picks the update prompt from the remote configuration's
 * updateMessage, on a TestAppGraph with no activity. remoteUpdateMessage parses a JSON message, or
 * null, into the graph's configuration. viewModel builds a new view model that checks for updates
 * at once, so each read of updateTypeFlow reflects the message set just before it. All view models
 * share the graph, including the app.prefs handed to AppUpdateModeUseCase, so state one of them
 * leaves there is seen by the next.
 */
package com.garbelio.onboarding

import androidx.test.core.app.ApplicationProvider
import com.garbelio.TestAppGraph
import com.garbelio.data.externalconfig.UpdateType
import com.garbelio.notifications.airship.AirshipPushNotifications
import com.garbelio.onboarding.module.OnBoardingModule
import com.garbelio.onboarding.usecase.AppUpdateModeUseCase
import com.garbelio.onboarding.viewmodel.OnBoardingViewModel
import com.garbelio.services.config.model.UpdateMessageDTO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job A7's rule: the update prompt for each updateMessage type and its display interval (from the start: OnBoardingStartTest). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // its own graph (TestAppGraph), not TVGApp's: the view model is built here on purpose
class OnBoardingTest {
    private val app = TestAppGraph(ApplicationProvider.getApplicationContext())

    @After
    fun stop() = app.stop()

    private fun viewModel() = OnBoardingViewModel(
        OnBoardingModule().provideOnBoardingRepository(app.context, app.moshi), app.analyticsService,
        AirshipPushNotifications(app.context as android.app.Application, app.analyticsService),
        OnBoardingModule().provideOnBoardingModeUseCase(app.statusModel),
        AppUpdateModeUseCase(app.configurationStatusModel, app.prefs), app.statusModel, app.localConfiguration, app.context,
        app.configurationStatusModel,
    ).apply { checkForUpdates() }

    private fun remoteUpdateMessage(json: String?) {
        // A null json gives a null message, which clears any earlier update message. copy keeps
        // the rest of the configuration unchanged.
        val message = json?.let { app.moshi.adapter(UpdateMessageDTO::class.java).fromJson(it) }
        app.configurationStatusModel.config = app.configurationStatusModel.config.copy(updateMessage = message)
    }

    @Test
    fun updatePromptFollowsTheRemoteUpdateMessage() {
        // Forced and Os use displayInterval 0. The type string "Os" maps to UpdateType.OS.
        remoteUpdateMessage("""{"type": "Forced", "header": "Update", "message": "", "primaryCTALabel": "", "secondaryCTALabel": "", "displayInterval": 0}""")
        assertEquals(UpdateType.Forced, viewModel().updateTypeFlow.value)
        remoteUpdateMessage("""{"type": "Os", "header": "Update", "message": "", "primaryCTALabel": "", "secondaryCTALabel": "", "displayInterval": 0}""")
        assertEquals(UpdateType.OS, viewModel().updateTypeFlow.value)

        remoteUpdateMessage("""{"type": "Optional", "header": "New", "message": "", "primaryCTALabel": "", "secondaryCTALabel": "", "displayInterval": 3600}""")
        val optional = viewModel()
        assertEquals(UpdateType.Optional, optional.updateTypeFlow.value)
        // After "Not now" on the optional prompt, the onboarding cards show. A view model built
        // right after gets NONE because the displayInterval of 3600 has not yet elapsed.
        optional.onUpdateAction(UpdateType.Optional) // "Not now": on to the onboarding cards
        assertTrue(optional.showOnBoardingFlow.value)
        assertEquals(UpdateType.NONE, viewModel().updateTypeFlow.value) // offered once per display interval

        remoteUpdateMessage(null)
        assertEquals(UpdateType.NONE, viewModel().updateTypeFlow.value)
    }
}
