/*
 * Lists calendar snack bar states, each carrying a text value.
 */
package com.garbelio.domain.model.home.amplience.calendar

enum class CalendarSnackBarState(val data: String = "") {
    TODAY("soon"),
    TOMORROW("tomorrow"),
    LATER("later"),
    /**
     * Carries the empty default value.
     */
    INVALID()
}
