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
import com.garbelio.help.viewmodel.HelpSectionViewModel
import com.garbelio.help.viewmodel.HelpSectionViewState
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

/** Jobs F1 and F3: the help centre's sections, questions and answers, and account closure. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // TVGApp is not in the build yet
class HelpTest {
    private val graph = HelpTestGraph()
    private val help = HelpRepository(ServicesModule.provideHelpRemoteDataSource(graph.retrofit), graph.configRepository)

    @After
    fun stop() = graph.stop()

    @Test
    fun sectionsThenASectionsQuestionsForThisPlatformThenAnAnswer() {
        val sections = HelpSectionViewModel(
            ToolbarRepository(), help, NavigationRepository(), analytics(), ErrorStateCoordinator(graph.networkUtils),
        )
        graph.await { sections.sections.value is HelpSectionViewState.Success }
        val list = (sections.sections.value as HelpSectionViewState.Success).content!!
        assertEquals(listOf("Orders and delivery", "My account", "Returns policy", "Close my account"), list.map { it.title })

        val questions = HelpQuestionsViewModel(
            SavedStateHandle(mapOf("help_section_id" to "orders")), ToolbarRepository(), help, NavigationRepository(),
            analytics(), ErrorStateCoordinator(graph.networkUtils),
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

    private fun analytics() = graph.analytics
}
