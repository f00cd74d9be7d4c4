package com.garbelio.cui

import com.garbelio.cui.di.CUIModule
import com.garbelio.cui.navigation.CoordinatorEvent
import com.garbelio.cui.navigation.ICoordinator
import com.garbelio.cui.navigation.INavigator
import com.garbelio.cui.notification.INotificationCoordinator
import com.garbelio.cui.notification.model.NotificationDetail
import com.garbelio.cui.repository.CUIRepository
import com.garbelio.cui.viewmodel.CUICoordinatorEvent
import com.garbelio.cui.viewmodel.CUIViewModel
import com.garbelio.data.chat.ConversationalElement
import com.garbelio.data.chat.ConversationalOptions
import com.garbelio.help.HelpTestGraph
import com.garbelio.login.AccountFromTheStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job F4 from the start: the My Account page's assistant icon starts the chat for a result. */
@RunWith(RobolectricTestRunner::class)
class CUIStartTest : AccountFromTheStart() {
    @Test
    fun theAssistantIconOnMyAccountStartsTheChat() {
        signIn()
        until { webViews().any { shadowOf(it).lastLoadedUrl?.contains("account") == true } }
        val page = webViews().last { shadowOf(it).lastLoadedUrl?.contains("account") == true }
        bridge(page).cuiIconPosition("""{"top": 100, "left": 20}""")
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(CUIActivity::class.java.name, started.intent.component!!.className)
    }
}

/** Job F4 (the chat, whose activity never lets the test looper idle: see the report): the chat assistant's conversation with its server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // the view model on its part of the graph
class CUIConversationTest {
    private val graph = HelpTestGraph()
    private val events = mutableListOf<CoordinatorEvent>()
    private val model = CUIViewModel(
        CUIRepository(
            CUIModule.CUIProvides().provideCUIService(graph.retrofit), graph.sessionInterceptor, graph.sessionRepository,
            graph.localConfiguration,
        ),
        { graph.networkUtils }, graph.sessionRepository, graph.configRepository, graph.localConfiguration,
    ).apply {
        coordinator = object : ICoordinator {
            override val host: INavigator get() = error("no host")
            override fun onEvent(event: CoordinatorEvent) {
                events += event
            }
        }
        notification = object : INotificationCoordinator {
            override fun dismissHints() {}
            override fun notify(details: NotificationDetail) {}
        }
    }

    @After
    fun stop() = graph.stop()

    private fun botSays(text: String) = graph.await {
        model.conversationData.value.orEmpty().any { it is ConversationalElement && it.fromTheBot && it.content.startsWith(text) }
    }

    @Test
    fun greetsNewThenExistingCustomersAnswersTypedTextAndDialsATelLink() {
        model.startConversation()
        botSays("Hi, I'm your shopping assistant.")

        model.startConversation()
        botSays("Welcome back!")

        model.freeTextInput("How long does delivery take?")
        botSays("Standard delivery takes 3 to 5 working days")

        model.freeTextInput("Can I speak to someone?")
        graph.await { model.conversationData.value.orEmpty().any { it is ConversationalOptions } }
        val call = model.conversationData.value!!.filterIsInstance<ConversationalOptions>().single().options.single()
        model.optionSelected(call)
        assertEquals(CUICoordinatorEvent.SelectedPhoneLink("tel:015550100"), events.single())
    }
}
