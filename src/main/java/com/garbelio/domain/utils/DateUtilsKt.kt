@file:JvmName("DateUtilsKt")

package com.garbelio.domain.utils

import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

/**
 * Getting the number of days from LocalDateTimes.
 * Limiting amount in cases where the app gather
 * dates from long distant dates, exceeding an Int size.
 */
fun Long.clampToInt(): Int {
    // For example, 3_000_000_000L becomes 2147483647.
    return if (this > Int.MAX_VALUE) { Int.MAX_VALUE } else if (this < Int.MIN_VALUE) { Int.MIN_VALUE } else { this.toInt() }
}
fun LocalDateTime.daysUntil(date: LocalDateTime): Int {
    // Counts calendar days, ignoring time of day: 23:00 to 01:00 the next day gives 1, and earlier
    // dates give negatives.
    return this.toLocalDate().until(date.toLocalDate(), ChronoUnit.DAYS).clampToInt()
}

fun LocalDateTime.getDateAndMonth(): String {
    val suffix = DateUtils.getDayOfMonthSuffix(dayOfMonth)
    val day = dayOfMonth
    // Built from the Month enum name regardless of locale, so the 3rd of October gives "3rd of
    // October".
    val month: String = month.toString().lowercase()
        .replaceFirstChar { it.uppercaseChar() }
    return "$day$suffix of $month"
}

/**
 * Returns true when more than expiredTimeInMinutes minutes
 * have passed since this timestamp in milliseconds.
 */
fun Long.isExpired(expiredTimeInMinutes: Int): Boolean {
    val expirationTime = System.currentTimeMillis()
    // Truncates to whole minutes, so 119,999 ms counts as 1.
    val diff: Long = (expirationTime - this) / (60 * 1000)
    return diff > expiredTimeInMinutes
}
