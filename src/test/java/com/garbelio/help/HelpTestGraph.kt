package com.garbelio.help

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.garbelio.TestAppGraph
import com.garbelio.platform.utils.network.NetworkUtils
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/** The part of the app's graph that the help and chat jobs run through: the shared TestAppGraph, with a session started. */
class HelpTestGraph {
    private val app = TestAppGraph(ApplicationProvider.getApplicationContext())
    val context = app.context
    val localConfiguration = app.localConfiguration
    val retrofit = app.retrofit
    val sessionRepository = app.sessionRepository
    val configRepository = app.configRepository
    val sessionInterceptor = app.sessionInterceptor
    val networkUtils = NetworkUtils(context)
    val analytics get() = app.analyticsService

    init {
        runBlocking { sessionInterceptor.createSession() }
    }

    fun stop() = app.stop()

    /** Runs the main looper, moving its clock on, until the condition holds (view models work on viewModelScope). */
    fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
    }
}
