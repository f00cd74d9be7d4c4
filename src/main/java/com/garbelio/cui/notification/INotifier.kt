package com.garbelio.cui.notification

import android.util.DisplayMetrics
import android.view.View
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity

/**
 * The interface for an Android notifier.
 */
interface INotifier {

    /** Activity the notifier works in. */
    val ctx: AppCompatActivity

    /** Id for the view to which the notifier should be anchored. */
    @get:IdRes
    val anchorID: Int

    /**
     * Locate the view to which the notifier should anchor. The default implementation simply does a findViewById
     * on [ctx] using the given id.
     * @param id The id of the target view.
     * @return The View referred to by the provided id.
     */
    fun findTarget(@IdRes id: Int): View? {
        // Returns null when no view with this id exists in the activity's current layout.
        return ctx.findViewById(id)
    }

    /**
     * A new DisplayMetrics is filled on every read, so values follow the current display rather
     * than being cached.
     */
    val displayMetrics: DisplayMetrics
        get() = DisplayMetrics().also {
            ctx.windowManager
                .defaultDisplay
                .getMetrics(it)
        }
}
