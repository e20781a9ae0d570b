/*
 * Compares dates with the current time and splits a date into Joda-Time calendar fields in the
 * default time zone for two-digit display.
 */
package com.dranelix.android.base.utils.extensions

import org.joda.time.DateTime
import java.util.Date

fun Date.isAfter(): Boolean = after(Date())

fun Date.isBefore(): Boolean = before(Date())

/**
 * Both bounds are exclusive.
 */
fun Date.isBetween(start: Date, end: Date): Boolean {
    return after(start) && before(end)
}

fun Date.getYearNumber() = DateTime(this.time).year

fun Date.getMonthOfYear() = DateTime(this.time).monthOfYear

fun Date.getDayOfMonth() = DateTime(this.time).dayOfMonth

fun Date.getDisplayDay(): String {
    val dayOfMonth = this.getDayOfMonth().toString().toIntOrNull().orZero()
    // Pads values below ten, so day 5 gives "05" and day 12 gives "12".
    return if (dayOfMonth < DISPLAY_DATE_THRESHOLD) "0$dayOfMonth" else "$dayOfMonth"
}

fun Date.getDisplayMonth(): String {
    val monthOfYear = this.getMonthOfYear().toString().toIntOrNull().orZero()
    return if (monthOfYear < DISPLAY_DATE_THRESHOLD) "0$monthOfYear" else "$monthOfYear"
}

private const val DISPLAY_DATE_THRESHOLD = 10
