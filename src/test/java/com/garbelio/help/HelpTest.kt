package com.garbelio.help

import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import com.garbelio.domain.error.ErrorStateCoordinator
import com.garbelio.domain.repository.help.HelpRepository
import com.garbelio.domain.repository.navigation.NavigationRepository
import com.garbelio.domain.repository.toolbar.ToolbarRepository
import com.garbelio.domain.usecase.GetHelpContentFromIdUseCase
import com.garbelio.domain.usecase.HelpContentResult
import com.garbelio.help.viewmodel.HelpAccountCloserViewModel
import com.garbelio.help.viewmodel.HelpQuestionViewState
import com.garbelio.help.viewmodel.HelpQuestionsViewModel
import com.garbelio.login.AccountFromTheStart
import com.garbelio.services.module.ServicesModule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job F1 from the start: the help link opens the help centre with the sections the configuration's help URL serves. */
@RunWith(RobolectricTestRunner::class)
class HelpTest : AccountFromTheStart() {
    @Test
    fun theHelpLinkShowsTheSections() {
        launch("veryie://help")
        until { listOf("Orders and delivery", "My account", "Returns policy", "Close my account").all(::seen) }
    }
}

/** Jobs F1 (a section's questions for this platform, an answer) and F3 on the help view models; the help link's rule. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // the view models on their part of the graph
class HelpLinkTest {
    private val graph = HelpTestGraph()
    private val help = HelpRepository(ServicesModule.provideHelpRemoteDataSource(graph.retrofit), graph.configRepository)

    @After
    fun stop() = graph.stop()

    @Test
    fun aSectionsQuestionsForThisPlatformThenAnAnswer() {
        val questions = HelpQuestionsViewModel(
            SavedStateHandle(mapOf("help_section_id" to "orders")), ToolbarRepository(), help, NavigationRepository(),
            graph.analytics, ErrorStateCoordinator(graph.networkUtils),
        )
        graph.await { questions.questions.value is HelpQuestionViewState.Success }
        val section = (questions.questions.value as HelpQuestionViewState.Success).content
        assertEquals(listOf("How do I track my order?", "How long does delivery take?"), section.questions.map { it.question })

        val answer = runBlocking { help.getHelpQuestion("track-order") }!!.answer
        assertTrue(answer.contains("<b>My Account</b>"))
    }

    @Test
    fun helpDeepLinkIdFindsASectionByIdOrTitleThenAQuestion() = runBlocking {
        val useCase = GetHelpContentFromIdUseCase(help)
        assertEquals("orders", (useCase.execute("orders") as HelpContentResult.Section).content.id)
        assertEquals("account", (useCase.execute("My Account") as HelpContentResult.Section).content.id)
        assertEquals("reset-password", (useCase.execute("reset-password") as HelpContentResult.Question).content.id)
        assertEquals(HelpContentResult.None, useCase.execute("unknown"))
    }

    @Test
    fun closingTheAccountDialsCustomerCareFromTheConfiguration() {
        val model = HelpAccountCloserViewModel(
            ToolbarRepository(), NavigationRepository(), graph.configRepository.configurationModel, graph.context,
        )
        model.onCloseAccountClicked()

        val dial = shadowOf(graph.context as android.app.Application).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:01%20555%200100", dial.data.toString())
    }
}
