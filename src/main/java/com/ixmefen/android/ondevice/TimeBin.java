/*
 * Sorts a date into coarse age ranges relative to the current time, each with a short string
 * label. forDate checks the cutoffs from newest to oldest and returns the first bin whose cutoff
 * the date is after.
 */
package com.ixmefen.android.ondevice;


import com.ixmefen.android.DateUtils;
import java.util.Date;

enum TimeBin {
    TODAY("today"),
    THIS_WEEK("week"),
    THIS_MONTH("month"),
    THIS_QUARTER("quarter"),
    THIS_HALF_YEAR("halfyear"),
    THIS_YEAR("year"),
    MORE_THAN_A_YEAR("yearplus");

    private final String value;

    private TimeBin(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public static TimeBin forDate(Date date) {
        final Date now = new Date();

        // The comparisons are strict, so a date exactly on a cutoff falls into the older bin. A
        // date 10 days old fails the 1- and 7-day checks and lands in THIS_MONTH, and future dates
        // count as TODAY.
        if (date.after(DateUtils.subtractDays(now, 1)))
            return TODAY;

        if (date.after(DateUtils.subtractDays(now, 7)))
            return THIS_WEEK;

        if (date.after(DateUtils.subtractDays(now, 31)))
            return THIS_MONTH;

        if (date.after(DateUtils.subtractDays(now, 91)))
            return THIS_QUARTER;

        if (date.after(DateUtils.subtractDays(now, 182)))
            return THIS_HALF_YEAR;

        if (date.after(DateUtils.subtractDays(now, 365)))
            return THIS_YEAR;

        return MORE_THAN_A_YEAR;
    }
}
