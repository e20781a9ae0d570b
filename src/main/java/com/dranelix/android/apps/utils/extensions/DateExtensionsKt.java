/*
 * Date helpers that read calendar fields through Joda-Time and compare dates with the current time
 * or a range. Day and month have display forms that handle single-digit values separately, using a
 * shared threshold of 10.
 */
package com.dranelix.android.apps.utils.extensions;

import java.util.Date;

import org.joda.time.DateTime;

import unnamed.Helpers;
import unnamed.NumberParsing;

public final class DateExtensionsKt {
    private static final int DISPLAY_DATE_THRESHOLD = 10;

    public static final int getDayOfMonth(Date date) {
        date.getClass();
        // Joda's DateTime(long) uses the default time zone, so the day can differ from the UTC day
        // near midnight.
        return new DateTime(date.getTime()).getDayOfMonth();
    }

    public static final String getDisplayDay(Date date) {
        date.getClass();
        // Days 1 to 9 go through Helpers.prefixNumber with "0"; days 10 to 31 are returned as
        // their plain decimal string.
        int day = IntExtensionsKt.orZero(NumberParsing.toIntOrNull(String.valueOf(getDayOfMonth(date))));
        if (day < DISPLAY_DATE_THRESHOLD) {
            return Helpers.prefixNumber(day, "0");
        }
        return String.valueOf(day);
    }

    public static final String getDisplayMonth(Date date) {
        date.getClass();
        // Joda months run 1 to 12, so January (1) goes through the "0" prefix path, while 10 to 12
        // are returned unchanged.
        int month = IntExtensionsKt.orZero(NumberParsing.toIntOrNull(String.valueOf(getMonthOfYear(date))));
        if (month < DISPLAY_DATE_THRESHOLD) {
            return Helpers.prefixNumber(month, "0");
        }
        return String.valueOf(month);
    }

    public static final int getMonthOfYear(Date date) {
        date.getClass();
        return new DateTime(date.getTime()).getMonthOfYear();
    }

    public static final int getYearNumber(Date date) {
        date.getClass();
        return new DateTime(date.getTime()).getYear();
    }

    /**
     * Compared against the current time at the moment of the call.
     */
    public static final boolean isAfter(Date date) {
        date.getClass();
        return date.after(new Date());
    }

    public static final boolean isBefore(Date date) {
        date.getClass();
        return date.before(new Date());
    }

    public static final boolean isBetween(Date date, Date start, Date end) {
        date.getClass();
        start.getClass();
        end.getClass();
        // Both bounds are exclusive: a date equal to start or end gives false.
        return date.after(start) && date.before(end);
    }
}
