package com.dranelix.android.base.utils

import android.content.Context
import com.dranelix.android.base.R
import com.dranelix.api.client.core.env.Language
import org.joda.time.Interval
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {
    const val SECONDS = 60
    const val MINUTES = 60
    const val HOURS = 24
    const val MILLISECONDS = 1000
    private const val YEAR_PREFIX = "20"
    private const val YEAR_LENGTH = 4
    private const val YEAR_PREFIX_LENGTH = 2
    private const val HALF_DAY_HOURS = 12

    private const val PATTERN_DATE_REGULAR = "dd MMM ''yy"
    private const val PATTERN_DATE_CHINA = "dd MMMM yyyy"
    private const val PATTERN_MONTH_YEAR = "MMMM yyyy"

    private const val UNIT_YEAR = "UNIT_YEAR"
    private const val UNIT_MONTH = "UNIT_MONTH"
    private const val UNIT_WEEK = "UNIT_WEEK"
    private const val UNIT_DAY = "UNIT_DAY"
    private const val UNIT_HOUR = "UNIT_HOUR"
    private const val UNIT_MINUTE = "UNIT_MINUTE"
    private const val UNIT_SECOND = "UNIT_SECOND"

    /**
     * "24" becomes "2024". Only two-character input is prefixed.
     */
    fun addYearPrefix(year: String) = if (year.length == YEAR_PREFIX_LENGTH) "$YEAR_PREFIX$year" else year

    /**
     * "2024" becomes "24". Four-digit years not starting with "20" are returned unchanged.
     */
    fun removeYearPrefix(year: String) = if (year.length == YEAR_LENGTH && year.startsWith(YEAR_PREFIX)) year.substring(YEAR_PREFIX_LENGTH) else year

    fun getDisplayDate(context: Context, date: Date, locale: Locale): String {
        // Dates in the future get the absolute date format.
        return if (Date().before(date)) {
            getLocalisedDateFormat(locale).format(date)
        } else {
            val interval = Interval(date.time, Date().time).toPeriod()
            val hours = interval.hours
            // The hour count is rounded up, so a period of 2h30m shows 3 hours. Zero hours uses
            // the one-hour string.
            if (interval.days < 1 && hours < HALF_DAY_HOURS) {
                if (hours > 0) {
                    context.getString(R.string.date_util_hours_ago, (hours + 1)).uppercase()
                } else {
                    context.getString(R.string.date_util_one_hour_ago).uppercase()
                }
            } else {
                getLocalisedDateFormat(locale).format(date)
            }
        }
    }

    /**
     * Chinese uses the full month name and a four-digit year. Other locales give a form like "05
     * Mar '24".
     */
    fun getLocalisedDateFormat(locale: Locale) = if (locale.language == Language.ZH.iso) SimpleDateFormat(PATTERN_DATE_CHINA, locale) else SimpleDateFormat(PATTERN_DATE_REGULAR, locale)

    fun getDailyArticleDate(context: Context, date: Date): String {
        return if (Date().before(date)) {
            ""
        } else {
            val interval = Interval(date.time, Date().time).toPeriod()
            val weeks = interval.weeks
            val days = interval.days
            val hours = interval.hours
            val minutes = interval.minutes
            val months = interval.months
            val years = interval.years

            // Relative text is used only while the weeks field is at most 2 and months and years
            // are zero. Otherwise the month and year are shown in English whatever the locale.
            if (weeks <= 2 && months <= 0 && years <= 0) {
                if (weeks >= 1) {
                    context.getString(R.string.date_util_suffix_ago, weeks, getTimeUnitString(context, weeks, UNIT_WEEK))
                } else {
                    when {
                        // The largest non-zero unit is shown. Under a minute gives the just-now
                        // string.
                        days >= 1 -> context.getString(R.string.date_util_suffix_ago, days, getTimeUnitString(context, days, UNIT_DAY))
                        hours >= 1 -> context.getString(R.string.date_util_suffix_ago, hours, getTimeUnitString(context, hours, UNIT_HOUR))
                        minutes >= 1 -> context.getString(R.string.date_util_suffix_ago, minutes, getTimeUnitString(context, minutes, UNIT_MINUTE))
                        else -> context.getString(R.string.date_util_term_just_now)
                    }
                }
            } else {
                SimpleDateFormat(PATTERN_MONTH_YEAR, Locale.ENGLISH).format(date)
            }
        }
    }

    /**
     * A count of 1 or less picks the singular string. An unknown unit name gives an empty string.
     */
    private fun getTimeUnitString(context: Context, count: Int, unitName: String) = when (unitName) {
        UNIT_YEAR -> context.getString(if (count > 1) R.string.date_util_unit_years else R.string.date_util_unit_year)
        UNIT_MONTH -> context.getString(if (count > 1) R.string.date_util_unit_months else R.string.date_util_unit_month)
        UNIT_WEEK -> context.getString(if (count > 1) R.string.date_util_unit_weeks else R.string.date_util_unit_week)
        UNIT_DAY -> context.getString(if (count > 1) R.string.date_util_unit_days else R.string.date_util_unit_day)
        UNIT_HOUR -> context.getString(if (count > 1) R.string.date_util_unit_hours else R.string.date_util_unit_hour)
        UNIT_MINUTE -> context.getString(if (count > 1) R.string.date_util_unit_minutes else R.string.date_util_unit_minute)
        UNIT_SECOND -> context.getString(if (count > 1) R.string.date_util_unit_seconds else R.string.date_util_unit_second)
        else -> ""
    }
}
