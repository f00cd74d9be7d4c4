package com.garbelio.notifications

import android.app.NotificationManager
import androidx.test.platform.app.InstrumentationRegistry
import com.garbelio.login.AccountFromTheStart
import com.garbelio.platform.navigation.BasketDestination
import com.urbanairship.UAirship
import java.util.concurrent.CopyOnWriteArrayList
import java.util.logging.Handler
import java.util.logging.Level
import java.util.logging.LogRecord
import java.util.logging.Logger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job A9 from the app's start: a push reaches the app's listeners and is shown, opening it follows its deep link; signing in names the Airship user. */
@RunWith(RobolectricTestRunner::class)
class PushTest : AccountFromTheStart() {

    @Test
    fun pushIsPostedAndOpeningItFollowsItsDeepLink() {
        launchHome()
        val heard = CopyOnWriteArrayList<String>() // what AutoPilot's listeners log
        val loggers = listOf("AppPushListener", "AppNotificationListener").map { Logger.getLogger(it) }
        loggers.forEach {
            it.level = Level.FINE
            it.addHandler(object : Handler() {
                override fun publish(record: LogRecord) { heard += record.message }
                override fun flush() {}
                override fun close() {}
            })
        }
        val push = UAirship.shared().pushManager
        push.userNotificationsEnabled = true // the user allowed notifications

        val posted = push.deliverPush("Basket reminder", mapOf("^d" to "veryie://basket"))!!
        assertEquals(1, shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.size)

        push.openNotification(posted)
        assertTrue(heard.toString(), listOf("onPushReceived", "posted", "clicked").all { word -> heard.any { word in it } })
        val link = shadowOf(app).nextStartedActivity // the singleTask activity gets the link as a new intent
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, link)
        runUntil { activity.navigationRepository.currentTab.value == BasketDestination }
        activity.intent = app.packageManager.getLaunchIntentForPackage(app.packageName) // the scenario knows its activity by this
    }

    @Test
    fun signingInSetsTheNamedUserToTheProfile() {
        signIn()
        assertEquals(user().loggedInProfileID, UAirship.shared().contact.namedUserId)
    }
}
