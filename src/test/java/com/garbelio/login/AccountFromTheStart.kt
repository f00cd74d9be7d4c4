package com.garbelio.login

import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.garbelio.FromTheStart
import com.garbelio.webview.script.WebViewJSInterface
import org.robolectric.Shadows.shadowOf
import com.garbelio.domain.model.session.SessionStatus
import com.garbelio.domain.repository.session.SessionInterceptor
import com.garbelio.domain.repository.session.SessionRepository

/** The account jobs' way from the start: the Account tab, its sign-in modal, the session the app holds. */
abstract class AccountFromTheStart : FromTheStart() {
    protected val session: SessionRepository by lazy {
        SessionInterceptor::class.java.getDeclaredField("sessionRepository").apply { isAccessible = true }
            .get(activity.sessionInterceptor) as SessionRepository
    }

    protected fun modalRoute() = activity.navigationRepository.modalNavController?.currentDestination?.route.orEmpty()

    /** Launches the app and opens the Account tab, which asks for sign-in once a session. */
    protected fun openAccount() {
        returningUser()
        launchHome()
        compose.onNodeWithTag("bottom_nav_my_account").performClick()
        until { modalRoute().startsWith("login_screen") && seen("login_sign_in_button") }
    }

    protected fun enterCredentials(email: String, password: String = "Secret123") {
        compose.onNodeWithTag("login_email_or_number").performTextInput(email)
        compose.onNodeWithTag("login_password").performTextInput(password)
        compose.onNodeWithTag("login_sign_in_button").performClick()
    }

    protected fun signIn(email: String = "jane@example.com") {
        openAccount()
        enterCredentials(email)
        declineBiometrics()
    }

    /** After signing in the app offers biometric sign-in: the user goes back. */
    protected fun declineBiometrics() {
        until { session.sessionStatus.value is SessionStatus.LoggedIn && modalRoute() == "biometrics_onboarding_route" }
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        until { modalRoute() != "biometrics_onboarding_route" }
    }

    protected fun user() = (session.sessionStatus.value as SessionStatus.LoggedIn).user

    /** The view model that the app made for [route]'s screen on the main (or modal) stack. */
    protected inline fun <reified T : ViewModel> viewModel(route: String, modal: Boolean = false): T {
        val nav = activity.navigationRepository.let { if (modal) it.modalNavController else it.mainNavController }!!
        return ViewModelProvider(nav.getBackStackEntry(route))[T::class.java]
    }

    /** The page's JavaScript bridge (the object the page calls as `Android`). */
    protected fun bridge(webView: WebView) = shadowOf(webView).getJavascriptInterface("Android") as WebViewJSInterface

    /** The page's link to [url], as the web view hands it to its client. */
    protected fun follow(webView: WebView, url: String) = shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request(url))

    /** The web view's request for [url]. */
    protected fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /** The user taps [textOrTag] once the screens have settled. */
    protected fun tap(textOrTag: String) {
        until { settled() && seen(textOrTag) }
        compose.onAllNodes(hasText(textOrTag, substring = true) or hasTestTag(textOrTag)).onFirst().performClick()
    }

    /** A text or test tag on any of the screen's windows (a bottom sheet is a window of its own). */
    protected fun seen(textOrTag: String) =
        compose.onAllNodes(hasText(textOrTag, substring = true) or hasTestTag(textOrTag)).fetchSemanticsNodes().isNotEmpty()

    protected fun until(done: () -> Boolean) = try {
        runUntil(done)
    } catch (e: AssertionError) {
        throw AssertionError("${e.message}; modal ${modalRoute()}; pages ${webViews().map { shadowOf(it).lastLoadedUrl }}; screen:\n${runCatching { tree() }.getOrNull()}", e)
    }
}
