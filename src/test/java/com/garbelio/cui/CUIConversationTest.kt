package com.garbelio.cui

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import com.garbelio.chat.R
import com.garbelio.login.AccountFromTheStart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job F4 from the start: the My Account page's assistant icon opens the chat, which talks with its server. */
@RunWith(RobolectricTestRunner::class)
class CUIStartTest : AccountFromTheStart() {
    private lateinit var chat: CUIActivity

    /** The page's assistant icon starts the chat for a result; the device launches what it asked for. */
    private fun openChat() {
        val page = webViews().last { shadowOf(it).lastLoadedUrl?.contains("account") == true }
        bridge(page).cuiIconPosition("""{"top": 100, "left": 20}""")
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(CUIActivity::class.java.name, started.intent.component!!.className)
        ActivityScenario.launch<CUIActivity>(started.intent).onActivity { chat = it }
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } }.orEmpty())

    private fun said(text: String) = views(chat.window.decorView).filterIsInstance<TextView>().filter { it.text.startsWith(text) }

    private fun ask(question: String) {
        chat.requireViewById<EditText>(R.id.message_input).setText(question)
        chat.requireViewById<View>(R.id.send_button).performClick()
    }

    @Test
    fun theChatGreetsAnswersATypedQuestionAndATelLinkLeavesTheApp() {
        signIn()
        until { webViews().any { shadowOf(it).lastLoadedUrl?.contains("account") == true } }
        openChat()
        until { said("Hi, I'm your shopping assistant.").isNotEmpty() } // a new customer
        chat.finish()

        openChat()
        until { said("Welcome back!").isNotEmpty() } // now an existing one
        ask("How long does delivery take?")
        until { said("Standard delivery takes 3 to 5 working days").isNotEmpty() }

        ask("Can I speak to someone?")
        until { said("Call customer care").isNotEmpty() }
        said("Call customer care").last().performClick()
        until { shadowOf(chat).peekNextStartedActivity()?.action == Intent.ACTION_DIAL }
        assertEquals("tel:015550100", shadowOf(chat).nextStartedActivity.data.toString())
    }

    @Test
    fun aHintStopsFollowingTheLayoutOnceItsTimeIsUp() {
        signIn()
        until { webViews().any { shadowOf(it).lastLoadedUrl?.contains("account") == true } }
        openChat()
        until { chat.listOfHintViews.isNotEmpty() } // the new customer's greeting points at the menu
        val hint = chat.listOfHintViews.single()
        until { chat.listOfHintViews.isEmpty() } // its display time is up
        hint.top = -1
        val root = chat.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        root.requestLayout()
        until { !root.isLayoutRequested }
        assertEquals(-1, hint.top) // no longer placed by the chat's layout
    }
}
