package com.garbelio

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.printToString
import androidx.lifecycle.Lifecycle
import androidx.preference.PreferenceManager
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.facebook.internal.FacebookInitProvider
import com.garbelio.application.TVGApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.garbelio.database.SystemDatabase
import com.urbanairship.UAirship
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stub.backend.StubBackend
import stub.device.AndroidKeyStoreProvider

/**
 * The host's part for the jobs run from the app's start: the device keystore and Android's uncaught-exception handler
 * before Robolectric creates TVGApp, the manifest's providers and the backend stand-in; [launch] then launches the
 * manifest's launcher activity (MainActivity), optionally with a link, as the launcher or a link would.
 */
abstract class FromTheStart {
    @get:Rule
    val compose = createEmptyComposeRule()
    protected val app = ApplicationProvider.getApplicationContext<TVGApp>()
    protected var backend: StubBackend? = null
    protected lateinit var scenario: ActivityScenario<MainActivity>
    protected lateinit var activity: MainActivity

    companion object {
        @BeforeClass @JvmStatic
        fun device() {
            AndroidKeyStoreProvider.install()
            // Android's runtime handler, which Crashlytics hands uncaught exceptions on to (else it calls System.exit)
            Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("Uncaught in $thread: $e") }
        }
    }

    @Before
    fun host() {
        Robolectric.setupContentProvider(FacebookInitProvider::class.java) // the device starts the manifest's providers
        SystemDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null) // a new process opens its database
        backend = StubBackend.start(StartApp.BACKEND)
        val network = app.getSystemService(ConnectivityManager::class.java)!! // the device is on Wi-Fi
        val wifi = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) }
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, wifi)
    }

    @After
    fun stop() {
        if (::scenario.isInitialized) scenario.close()
        backend?.stop()
        UAirship::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null) // the process ends with its Airship
    }

    protected fun launch(link: String? = null) {
        val intent = link?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)).setPackage(app.packageName) } // through the manifest's filters
            ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        intent.setClassName(app, app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true) // a phone's screen is touched: no initial focus
        scenario = ActivityScenario.launch(intent)
        scenario.onActivity { activity = it }
    }

    /** As the OS hands a link to the running singleTask activity (its launch intent back after: ActivityScenario tracks it). */
    protected fun deliver(link: String) = scenario.onActivity {
        val launched = it.intent
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(it, Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        it.intent = launched
    }

    /** Launches the app and waits for the home tab with its bottom bar. */
    protected fun launchHome(link: String? = null) {
        launch(link)
        runUntil(::homeShown)
    }

    protected fun mainRoute() = activity.navigationRepository.mainNavigationController?.currentDestination?.route.orEmpty()

    /** A returning user taps the home toolbar's search bar; waits until the search screen shows [ready] (its bar is then attached). */
    protected fun openSearch(ready: String = "Popular searches") {
        returningUser()
        launchHome()
        runUntil { shows("toolbar_search_input") }
        compose.onNodeWithTag("toolbar_search_input").performClick()
        runUntil { mainRoute() == "searchScreen" && shows(ready) }
    }

    /** Searches for [text] from the toolbar and waits for the results screen (the catalogue's dresses). */
    protected fun search(text: String) {
        openSearch()
        compose.onNodeWithTag("toolbar_search_input").performTextInput(text)
        runUntil(::settled)
        compose.onNodeWithTag("toolbar_search_input").performImeAction()
        runUntil { mainRoute().startsWith("search_results_screen") && shows("Floral Midi Dress") }
    }

    /** Publishes the backend's Remote Config values with these changed (after the backend starts, before launch). */
    protected fun flags(vararg changed: Pair<String, Any>) {
        val json = JSONObject(StubBackend.data("firebase-remote-config.json"))
        FirebaseRemoteConfig.getInstance().setServerValues(json.keys().asSequence().associateWith { json.get(it) } + changed)
    }

    /** A user who has run the app before: no onboarding cards over the tabs. */
    protected fun returningUser() =
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("OVERRIDE_KEY_APP_FIRST_RUN", false).commit()

    /** The web views on screen, the newest last (Robolectric renders no page: their shadows record the address loaded). */
    protected fun webViews(): List<WebView> {
        fun find(view: View): List<WebView> = when (view) {
            is WebView -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { find(view.getChildAt(it)) }
            else -> emptyList()
        }
        return find(activity.window.decorView)
    }

    /** The web view on screen. */
    protected fun webView(): WebView? = webViews().lastOrNull { it.isAttachedToWindow }

    /** What the backend keeps for the app's session (its session cookie). */
    protected fun session() = backend!!.session(
        CookieManager.getInstance().getCookie(StartApp.BACKEND).split(";").map { it.trim() }
            .first { it.startsWith("JSESSIONID=") }.substringAfter("="),
    )!!

    /** Runs the app's clock and the main looper until [done] holds (infinite animations never let the clock idle). */
    protected fun runUntil(done: () -> Boolean) {
        compose.mainClock.autoAdvance = false
        repeat(300) {
            if (runCatching(done).getOrDefault(false)) return
            compose.mainClock.advanceTimeBy(100)
            Thread.sleep(20)
            compose.waitForIdle() // runs what other threads posted to the main looper (Retrofit's answers)
        }
        println(runCatching { tree() }.getOrElse { it.stackTraceToString() }) // what the screen shows instead
        println("routes: " + listOf(activity.navigationRepository.mainNavigationController, activity.navigationRepository.modalNavController)
            .map { it?.currentBackStackEntry?.run { destination.route + " " + arguments } })
        assertTrue("not reached in 30 s of the app's clock", runCatching(done).getOrDefault(false))
    }

    protected fun tree() = compose.onRoot().printToString(maxDepth = Int.MAX_VALUE)

    protected fun shows(text: String) = runCatching { tree().contains(text) }.getOrDefault(false)

    /** The screens have settled: a screen still entering is not RESUMED, and the app's singleNavigate ignores it. */
    protected fun settled() = activity.navigationRepository.let { listOfNotNull(it.modalNavController, it.mainNavigationController) }
        .all { it.currentBackStackEntry?.lifecycle?.currentState == Lifecycle.State.RESUMED }

    protected fun homeShown() = activity.mainViewModel.sessionStateFlow.value == SessionState.Created && shows("bottom_nav_basket")
}
