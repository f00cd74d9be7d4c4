/*
 * Five display states that CalendarItem.getItemState derives from dates and viewing.
 */
package com.garbelio.domain.model.home.amplience.calendar

enum class CalendarItemState {
    EXPIRED_NOT_VIEWED,
    EXPIRED_VIEWED,
    CURRENT_VIEWED,
    CURRENT_NOT_VIEWED,
    FUTURE,
}
