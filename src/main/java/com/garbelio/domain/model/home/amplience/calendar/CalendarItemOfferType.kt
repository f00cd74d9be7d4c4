/*
 * Lists the kinds of offer a calendar item can carry.
 */
package com.garbelio.domain.model.home.amplience.calendar

enum class CalendarItemOfferType {
    PROMOTION, CATEGORY_PROMOTION, PRIZE_DRAW
}
