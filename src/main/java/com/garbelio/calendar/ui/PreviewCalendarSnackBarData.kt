/*
 * Snackbar data for previews that shows PreviewCalendarSnackbarVisuals; its action and dismiss
 * callbacks do nothing.
 */
package com.garbelio.calendar.ui

import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarVisuals

class PreviewCalendarSnackBarData : SnackbarData {
    override val visuals: SnackbarVisuals = PreviewCalendarSnackbarVisuals()

    override fun performAction() {

    }

    override fun dismiss() {

    }
}
