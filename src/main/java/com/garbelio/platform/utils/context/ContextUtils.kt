/*
 * Context extensions for the keyboard and notifications: they hide the soft keyboard for a view's
 * window, report whether the app may post notifications, and open the app's notification settings
 * screen.
 */
package com.garbelio.platform.utils.context

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.app.NotificationManagerCompat

fun Context.dismissKeyboard(view: View) {
    // A view that is not attached to a window has no token, so there is nothing to hide.
    if (view.windowToken != null) {
        getSystemService(Context.INPUT_METHOD_SERVICE)
            ?.let { it as InputMethodManager }
            ?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

fun Context.getAreNotificationsEnabled(): Boolean = NotificationManagerCompat.from(this).areNotificationsEnabled()

fun Context.launchNotificationSettings() {
    try {
        val settingsIntent = Intent()
            .run {
                action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                // NEW_TASK lets startActivity run from a non-Activity context.
                setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        startActivity(settingsIntent)
    } catch (e: Exception) {
    }
}
