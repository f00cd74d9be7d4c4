package com.garbelio.domain.utils

import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlin.Triple

class DateUtils {

    /**
     * These shared SimpleDateFormat instances are not thread-safe, so concurrent use needs
     * external synchronization.
     */
    companion object {

        private val months = listOf(
            "January", "February", "March", "April", "May", "June", "July", "August", "September",
            "October", "November", "December"
        )

        // Date Formatters
        val displayFormatter: SimpleDateFormat by lazy { SimpleDateFormat("MMM dd, yyyy", Locale.UK) } // Jul 06, 2022

        val serviceFormatter: SimpleDateFormat by lazy { SimpleDateFormat("dd/MM/yyyy", Locale.UK) } // 06/07/2022

        val menuFormatter: SimpleDateFormat by lazy { SimpleDateFormat("EEEE, MMM d", Locale.UK) } // Saturday, Jul 02

        val isoFormatter: SimpleDateFormat by lazy { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.UK) } // 2021-08-20T12:00:00.000+0000

        /**
         * The trailing Z is a literal, so times are written in the formatter's time zone, not
         * converted to UTC.
         */
        val iso8601Formatter: SimpleDateFormat by lazy { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.UK) } // 2021-08-20T12:00:00Z

        val sflFormatter: SimpleDateFormat by lazy { SimpleDateFormat("EEE MMM dd yyyy", Locale.UK) } // Thu Jul 04 2024

        val promotionFormatter: SimpleDateFormat by lazy { SimpleDateFormat("dd.MM.yy", Locale.UK) } // 06.07.22

        val saveForLaterFormatter: SimpleDateFormat by lazy { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.UK) } // 2024-09-17T14:14:43.000Z


        /**
         * Checking if the current date is in between the start and end date range
         */
        fun isDateInRange(startDate: LocalDateTime?, endDate: LocalDateTime?,): Boolean {
            var valid = false
            val current = LocalDateTime.now()

            // Both bounds are inclusive; a single null bound leaves that side open, but two nulls
            // are never in range.
            if (startDate == null && endDate == null) {
                valid = false
            } else if (startDate == null) {
                valid = current.isBefore(endDate) || current.isEqual(endDate)
            } else if (endDate == null) {
                valid = current.isAfter(startDate) || current.isEqual(startDate)
            } else {
                valid = (current.isAfter(startDate) || current.isEqual(startDate)) && (current.isBefore(endDate) || current.isEqual(endDate))
            }

            return valid
        }


        /**
         * Extension to check if the LocalDateTime is in between the start and end date range
         */
        fun LocalDateTime.isDateInRange(startDate: LocalDateTime?, endDate: LocalDateTime?): Boolean {
            // Same rules as isDateInRange above, measured against this instead of now.
            var valid = false
            val current = this

            if (startDate == null && endDate == null) {
                valid = false
            } else if (startDate == null) {
                valid = current.isBefore(endDate) || current.isEqual(endDate)
            } else if (endDate == null) {
                valid = current.isAfter(startDate) || current.isEqual(startDate)
            } else {
                valid = (current.isAfter(startDate) || current.isEqual(startDate)) && (current.isBefore(endDate) || current.isEqual(endDate))
            }

            return valid
        }

        fun convertDOBFromStringToTriple(dob: String?): Triple<String, String, String>? {
            if (dob == null) return null

            var triple: Triple<String, String, String>? = null
            // Expects fixed positions such as "06/07/2022", giving ("07", "06", "2022") with the
            // month first. Shorter input returns null, and digits are not checked.
            try {
                val day = (dob.substring(0, 2))
                val month = dob.substring(3, 5)
                val year = dob.substring(6, 10)
                triple = Triple(month, day, year)
            } catch (_: Exception) {
            }
            return triple
        }

        /**
         * Add hours to a Date
         * @param date  Date
         * @param amount Hours to add
         */
        fun dateAddHours(date: Date, amount: Int): Date {
            val calendar = Calendar.getInstance()
            calendar.time = date
            // Negative amounts subtract; day and month boundaries roll over.
            calendar.add(Calendar.HOUR_OF_DAY, amount)
            return calendar.time
        }

        /**
         * Returns the date in 30th October 2021 format.
         * @param date to be converted to displayed format.
         */
        fun getDateAndMonthWithYear(date: Date): String {
            val calendar = Calendar.getInstance()
            calendar.time = date
            // Calendar.MONTH is zero-based, matching the months index. For example, 30 Oct 2021
            // gives "30th October 2021" in the default time zone.
            return "${calendar[Calendar.DATE]}${
                getDayOfMonthSuffix(calendar[Calendar.DAY_OF_MONTH])
            } ${months[calendar[Calendar.MONTH]]} ${calendar[Calendar.YEAR]}"
        }

        fun getDayMonthYear(date: Date): String {
            val displayFormat = promotionFormatter.format(date)
            return displayFormat
        }

        /**
         * Returns the accurate day suffix depending on the day of the month
         * @param n the day of the month
         */
        fun getDayOfMonthSuffix(n: Int): String {
            // 11, 12 and 13 take "th" despite their last digit, while 21 gives "21st".
            if (n in 11..13) {
                return "th"
            }
            return when (n % 10) {
                1 -> "st"
                2 -> "nd"
                3 -> "rd"
                else -> "th"
            }
        }

        /**
         * Returns true if given date is before nowTime.
         * @param nowTime current date.
         * @param date date to be compared.
         */
        fun isDateInThePast(nowTime: Date, date: Date): Boolean {
            // Equal dates do not count as past.
            return nowTime.compareTo(date) > 0
        }

        /**
         * Returns true if given date is within the date-range, date-range specified by @param
         * numOfHoursRange.
         * @param nowTime current date.
         * @param dateInFuture date to be compared.
         * @param numOfHoursRange number of hours date-range.
         */
        fun isDateWithinRange(nowTime: Date, dateInFuture: Date, numOfHoursRange: Int): Boolean {
            val calendar = Calendar.getInstance()
            calendar.time = nowTime
            // Both ends are exclusive. With now at 10:00 and a range of 2, 11:59 is within but
            // 12:00 is not.
            if (calendar.time.compareTo(dateInFuture) < 0) {
                calendar.add(Calendar.HOUR_OF_DAY, numOfHoursRange)
                if (calendar.time.compareTo(dateInFuture) > 0) {
                    return true
                }
            }
            return false
        }

        /**
         * Check if the expiryDate has expired or not. If it is null return false (offer does not expire)
         *
         * @param expiryDateTime LocalDateTime
         * @return expired: Boolean
         */
        fun isExpired(expiryDateTime: LocalDateTime?): Boolean {
            if (expiryDateTime == null) return false

            val current = LocalDateTime.now()
            // An expiry exactly equal to now counts as expired.
            val expired = expiryDateTime.isBefore(current) || expiryDateTime.isEqual(current)

            return expired
        }
    }
}
