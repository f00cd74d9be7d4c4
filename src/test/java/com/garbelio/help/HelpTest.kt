/*
 * Runs the help jobs from a launched app and checks the help link's lookup rule on its own.
 * HelpTest opens the help deep link before each test and drives the screens by text or tag. It
 * waits on the modal route and on what the web views have loaded. HelpLinkTest builds
 * HelpRepository over the shared HelpTestGraph and resolves ids through
 * GetHelpContentFromIdUseCase. It checks each kind of result that use case can return.
 */
package com.garbelio.help

import android.content.Intent
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.onNodeWithText
import com.garbelio.domain.repository.help.HelpRepository
import com.garbelio.domain.usecase.GetHelpContentFromIdUseCase
import com.garbelio.domain.usecase.HelpContentResult
import com.garbelio.login.AccountFromTheStart
import com.garbelio.services.module.ServicesModule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Jobs F1-F3 from the start: the help link opens the help centre with the sections the configuration's help URL serves. */
@RunWith(RobolectricTestRunner::class)
class HelpTest : AccountFromTheStart() {
    /**
     * Runs before every test, so each one starts signed in as a returning user on the help screen.
     */
    @Before
    fun returning() {
        returningUser()
        launch("veryie://help")
    }

    @Test
    fun aSectionsQuestionsForThisPlatformThenAnAnswer() {
        until { seen("Orders and delivery") }
        // The row node is found in the merged tree, so its bounds cover the whole row.
        val row = compose.onNodeWithText("Orders and delivery").getBoundsInRoot()
        // The unmerged tree reaches the title's own text node; a left edge greater than the row's
        // shows the title is inset.
        assertTrue(compose.onNodeWithText("Orders and delivery", useUnmergedTree = true).getBoundsInRoot().left > row.left) // its title inset in its row
        tap("Orders and delivery") // F1
        until { seen("How long does delivery take?") }
        // This question is expected to be absent, which shows the list is filtered to this
        // platform.
        assertFalse(seen("How do I add the order widget?")) // an iOS question
        tap("How do I track my order?")
        // The answer is shown as HTML passed through loadDataWithBaseURL, so the check reads that
        // call's data, not a loaded URL.
        until { webViews().any { shadowOf(it).lastLoadDataWithBaseURL?.data?.contains("<b>My Account</b>") == true } }
    }

    @Test
    fun aLinkSectionOpensItsWebArticle() {
        tap("Returns policy") // F2
        until { modalRoute().startsWith("help_web_screen") && webViews().any { shadowOf(it).lastLoadedUrl == "https://localhost:47810/help/returns.page" } }
    }

    @Test
    fun closingTheAccountDialsCustomerCareFromTheConfiguration() {
        tap("Close my account") // F3
        tap(app.getString(R.string.help_account_closure_close_button))
        // nextStartedActivity takes the intent the app started, so the dial intent can be checked.
        val dial = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The number's spaces arrive percent-encoded in the tel: URI.
        assertEquals("tel:01%20555%200100", dial.data.toString())
    }
}

/** The help link's rule: an id finds a section by id or title, then a question. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // the view models on their part of the graph
class HelpLinkTest {
    private val graph = HelpTestGraph()
    /**
     * The repository is built directly from the graph's Retrofit and configuration repository,
     * without launching the app.
     */
    private val help = HelpRepository(ServicesModule.provideHelpRemoteDataSource(graph.retrofit), graph.configRepository)

    /**
     * Stops the graph's shared app pieces after each test.
     */
    @After
    fun stop() = graph.stop()

    @Test
    fun helpDeepLinkIdFindsASectionByIdOrTitleThenAQuestion() = runBlocking {
        val useCase = GetHelpContentFromIdUseCase(help)
        // Each result is cast to the expected kind, so a result of the wrong kind fails with a
        // ClassCastException.
        assertEquals("orders", (useCase.execute("orders") as HelpContentResult.Section).content.id)
        // A section title such as "My Account" resolves to the section whose id is "account".
        assertEquals("account", (useCase.execute("My Account") as HelpContentResult.Section).content.id)
        assertEquals("reset-password", (useCase.execute("reset-password") as HelpContentResult.Question).content.id)
        assertEquals(HelpContentResult.None, useCase.execute("unknown"))
    }
}
