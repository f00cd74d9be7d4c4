/*
 * Fixed snackbar visuals for previews: the snackbar stays shown indefinitely and offers both a
 * dismiss action and a "tomorrow" action label, each value coming from a getter.
 */
package com.garbelio.calendar.ui

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarVisuals

class PreviewCalendarSnackbarVisuals : SnackbarVisuals {
    override val message: String
        get() = ""
    override val duration: SnackbarDuration
        get() = SnackbarDuration.Indefinite
    override val actionLabel: String?
        get() = "tomorrow"
    override val withDismissAction: Boolean
        get() = true
}
