package com.ixmefen.android;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Calendar;
import java.util.Date;

/**
 * A collection of date and time utilities that complement the {@code java.util.Date} and
 * {@code java.util.Calendar} classes.
 *
 */
public final class DateUtils {

   /** Hides the constructor per utility-class best practices. */
   private DateUtils() {}


   /**
    * Adds a (positive or negative) amount of the given calendar field to {@code date}.
    *
    * @param date The date to augment.
    * @param field The calendar field to change.
    * @param amount The amount to add.
    * @return A new {@code Date} with {@code amount} added.
    */
   private static Date addField(final Date date, @CalendarField final int field, final int amount) {

      // Uses the default time zone and locale, so arithmetic follows local calendar rules; the
      // input Date is left unchanged.
      final Calendar calendar = Calendar.getInstance();

      calendar.setTime(date);
      // Calendar.add clamps invalid days, e.g. adding one year to 29 February lands on 28
      // February.
      calendar.add(field, amount);

      return calendar.getTime();
   }


   /**
    * Runs {@link #addYears(Date, int)} with a negative {@code years} argument. See that method's
    * documentation for details.
    *
    * @param date The date to subtract from.
    * @param years The number of years to subtract.
    * @return A new {@code Date} that starts at the same point in time as {@code date}, but with
    *         {@code years} subtracted.
    */
   public static Date subtractYears(final Date date, final int years) {
      // Negating Integer.MIN_VALUE overflows back to itself, so that argument adds years instead
      // of subtracting them.
      return addYears(date, -years);
   }


   /**
    * Subtracts a number of days from {@code date}.
    *
    * @param date The date to subtract from.
    * @param days The number of days to subtract.
    * @return A new {@code Date} that starts at the same point in time as {@code date}, but with
    *         {@code days} subtracted.
    */
   public static Date subtractDays(final Date date, final int days) {
      // DAY_OF_MONTH keeps the wall-clock time, so across a daylight-saving change one day can be
      // 23 or 25 hours.
      return addField(date, Calendar.DAY_OF_MONTH, -days);
   }


   /**
    * Adds a (positive or negative) number of years to {@code date}.
    *
    * @param date The date to augment.
    * @param years The number of years to add.
    * @return A new {@code Date} that starts at the same point in time as {@code date}, but with
    *         {@code years} added.
    */
   public static Date addYears(final Date date, final int years) {
      return addField(date, Calendar.YEAR, years);
   }


   /**
    * Marks int parameters that hold a {@code Calendar} field.
    */
   @Retention(RetentionPolicy.SOURCE)
   private @interface CalendarField {}

}
