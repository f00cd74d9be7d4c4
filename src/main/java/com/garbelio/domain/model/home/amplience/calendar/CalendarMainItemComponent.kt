/*
 * Modes for the large calendar item; items default to TAP_TO_REVEAL.
 */
package com.garbelio.domain.model.home.amplience.calendar

enum class CalendarMainItemComponent {
    COMING_SOON, TAP_TO_REVEAL, CURRENT_OFFER, NONE
}
