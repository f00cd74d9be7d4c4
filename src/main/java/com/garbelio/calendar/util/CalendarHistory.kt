/*
 * Keeps a persisted record of the moments when recordCurrentTime was called and answers whether
 * any recorded moment falls in a given range. The moments are stored as ISO local date-time
 * strings in a SharedPreferences string set. Each operation reads back and parses the whole set,
 * and each write replaces it.
 */
package com.garbelio.calendar.util

import android.content.SharedPreferences
import com.garbelio.domain.utils.DateUtils
import java.time.LocalDateTime
import javax.inject.Inject
import java.time.ZoneId
import java.time.format.DateTimeFormatter

class CalendarHistory @Inject constructor(private val sharedPreferences: SharedPreferences) {

    private val formatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME

    /**
     * The stored value is a set, so order is not kept. A missing key yields an empty list, and a
     * stored string that does not parse throws DateTimeParseException.
     */
    private fun loadHistory(): List<LocalDateTime> {
        val set = sharedPreferences.getStringSet("calendar_history", emptySet())
        return set?.map { LocalDateTime.parse(it, formatter) } ?: emptyList()
    }

    private fun saveHistory(history: List<LocalDateTime>) {
        // Converting to a set drops timestamps that format to the same string.
        val stringSet = history.map { it.format(formatter) }.toSet()
        sharedPreferences.edit().putStringSet("calendar_history", stringSet).apply()
    }

    fun hasEntryInRange(startDate: LocalDateTime?, endDate: LocalDateTime?): Boolean {
        val history = loadHistory()
        // The range test, including how null bounds are handled, is left to
        // DateUtils.isDateInRange; an empty history returns false.
        return history.any { with(DateUtils) { it.isDateInRange(startDate, endDate) } }
    }

    /**
     * Uses the device's default zone, so the recorded local time follows the device's clock
     * setting.
     */
    fun recordCurrentTime() {
        val now = LocalDateTime.now(ZoneId.systemDefault())
        val history = loadHistory().toMutableList()
        history.add(now)
        saveHistory(history)
    }

    companion object
}
