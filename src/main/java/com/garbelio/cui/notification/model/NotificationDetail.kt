/*
 * Models the kinds of notification a coordinator can be asked to show: a nudge with an optional
 * button and dismiss callback, a hint anchored to a view with delay and duration resources, and a
 * dialog with optional positive and negative buttons. Text can be given as a literal string or as
 * a string resource id.
 */
package com.garbelio.cui.notification.model

import androidx.annotation.IdRes
import androidx.annotation.IntegerRes
import androidx.annotation.StringRes

/**
 * Sealed, so a when over a detail can be exhaustive without an else branch.
 */
sealed class NotificationDetail {
    /**
     * Display a Nudge UI.
     */
    data class Nudge(
        val label: String = "",
        @StringRes val labelId: Int? = null,
        val button: ButtonConfig? = null,
        val dismiss: (() -> Unit)? = null
    ) : NotificationDetail()

    /**
     * Display a Hint
     */
    data class Hint(
        val label: String = "",
        @StringRes val labelId: Int? = null,
        @IntegerRes val delay: Int,
        @IntegerRes val duration: Int,
        @IdRes val target: Int,
        val pointingUp: Boolean = true,
        val extraPadding: Int = 0
    ) : NotificationDetail()

    /**
     * Display Dialog
     */
    data class Dialog(
        val title: String = "",
        @StringRes val titleId: Int? = null,
        val message: String = "",
        @StringRes val messageId: Int? = null,
        val positiveConfig: ButtonConfig? = null,
        val negativeConfig: ButtonConfig? = null,
    ) : NotificationDetail()

    /**
     * Not a data class, so configs compare by identity, which also makes the equality of the Nudge
     * and Dialog data classes depend on button instances.
     */
    class ButtonConfig(@StringRes val labelId: Int, val action: (() -> Unit)? = null)
}
