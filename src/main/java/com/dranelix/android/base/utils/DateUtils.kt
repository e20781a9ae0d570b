/*
 * Turns times and dates into display values. These are the weekly upload slot moved from the shop
 * channel's time zone into the device's, localized day and part-of-day names, and two- or
 * four-digit year strings. Past moments become relative "ago" labels or formatted dates. Relative
 * labels read the fields of a Joda-Time Period between the date and now one at a time. The legacy
 * settings are read on every call, so injecting them later changes results without any reset.
 */
package com.dranelix.android.base.utils

import android.content.Context
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.model.pojo.UploadInfo
import com.dranelix.api.client.core.env.Channel
import com.dranelix.api.client.core.env.Language
import com.dranelix.core.utils.ApplicationUtils
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting
import org.joda.time.Interval
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtils {
    const val SECONDS = 60
    const val MINUTES = 60
    const val HOURS = 24
    const val MILLISECONDS = 1000
    private const val YEAR_PREFIX = "20"
    private const val YEAR_LENGTH = 4
    private const val YEAR_PREFIX_LENGTH = 2
    private const val HALF_DAY_HOURS = 12
    private const val EVENING_HOURS = 18

    private const val PATTERN_DATE_REGULAR = "dd MMM ''yy"
    private const val PATTERN_DATE_CHINA = "dd MMMM yyyy"
    private const val PATTERN_MONTH_YEAR = "MMMM yyyy"

    /**
     * These keys only select a singular or plural string in getTimeUnitString.
     */
    private const val UNIT_YEAR = "UNIT_YEAR"
    private const val UNIT_MONTH = "UNIT_MONTH"
    private const val UNIT_WEEK = "UNIT_WEEK"
    private const val UNIT_DAY = "UNIT_DAY"
    private const val UNIT_HOUR = "UNIT_HOUR"
    private const val UNIT_MINUTE = "UNIT_MINUTE"
    private const val UNIT_SECOND = "UNIT_SECOND"

    /**
     * The legacy country (whose channel gives the upload schedule's time zone) and language
     * (which names the days), set through DateUtils_MembersInjector; until they are, the shop's
     * default channel and the device's language apply.
     */
    @JvmField
    var countryOldAppSetting: CountryOldAppSetting? = null

    @JvmField
    var languageOldAppSetting: LanguageOldAppSetting? = null

    /** The older Java callers' way to this object. */
    @JvmStatic
    fun getInstance(): DateUtils = this

    /** The next EIP preview upload. */
    fun getUploadInfo(): UploadInfo = getUploadInfo(UploadInfo.UploadType.EIP)

    /**
     * The weekly upload of the type: the day and hour the resources give in the time zone of the
     * shop's channel, as day of the week and hour in the device's time zone.
     */
    fun getUploadInfo(type: UploadInfo.UploadType): UploadInfo {
        val resources = ApplicationUtils.appContext.resources
        val isPublic = type == UploadInfo.UploadType.PUBLIC
        // The calendar starts at the current moment in the channel's zone, and only day of week,
        // hour and minute are replaced, so it lands in the current week; seconds and milliseconds
        // keep their current values, but only day and hour are read back.
        val shopTime = Calendar.getInstance(getChannelTimeZone(countryOldAppSetting?.get()?.channel ?: Channel.INTL)).apply {
            set(Calendar.DAY_OF_WEEK, resources.getInteger(if (isPublic) R.integer.public_upload_day_of_week else R.integer.eip_upload_day_of_week))
            set(Calendar.HOUR_OF_DAY, resources.getInteger(if (isPublic) R.integer.public_upload_hour else R.integer.eip_upload_hour))
            set(Calendar.MINUTE, 0)
        }
        // Copying the instant into a device-zone calendar converts the slot: for a device two
        // hours ahead of the shop's zone, an hour of 23 becomes 1 on the following day.
        val deviceTime = Calendar.getInstance().apply { timeInMillis = shopTime.timeInMillis }
        return UploadInfo(type, deviceTime.get(Calendar.DAY_OF_WEEK), deviceTime.get(Calendar.HOUR_OF_DAY))
    }

    /**
     * The when has no else, so adding a Channel value fails to compile until it gets a zone here.
     */
    private fun getChannelTimeZone(channel: Channel): TimeZone = TimeZone.getTimeZone(when (channel) {
        Channel.INTL -> "Europe/London"
        Channel.AM -> "America/New_York"
        Channel.APAC -> "Asia/Hong_Kong"
    })

    /** The day's name (a Calendar day of the week) in the app's language, e.g. "Monday". */
    fun getDayOfWeekName(day: Int): String {
        // The locale is built from the stored language's iso code; without one, the device default
        // names the day.
        val locale = languageOldAppSetting?.get()?.let { Locale(it.iso) } ?: Locale.getDefault()
        return Calendar.getInstance().apply { set(Calendar.DAY_OF_WEEK, day) }.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, locale).orEmpty()
    }

    /** Morning before noon, afternoon before six in the evening, evening after. */
    fun getPartOfDayName(hour: Int): String = ApplicationUtils.appContext.getString(when {
        // E.g. 11 gives morning, 12 and 17 give afternoon, 18 and above give evening.
        hour < HALF_DAY_HOURS -> R.string.part_of_day_morning
        hour < EVENING_HOURS -> R.string.part_of_day_afternoon
        else -> R.string.part_of_day_evening
    })

    /**
     * Two characters gain "20" in front; a string of any other length is returned as is.
     */
    fun addYearPrefix(year: String) = if (year.length == YEAR_PREFIX_LENGTH) "$YEAR_PREFIX$year" else year

    /**
     * Only a four-character string starting with "20" loses those two characters; others come back
     * unchanged.
     */
    fun removeYearPrefix(year: String) = if (year.length == YEAR_LENGTH && year.startsWith(YEAR_PREFIX)) year.substring(YEAR_PREFIX_LENGTH) else year

    fun getDisplayDate(context: Context, date: Date, locale: Locale): String {
        // Future dates get the absolute format. Past ones get a relative label when every larger
        // period field is zero and hours are under twelve.
        return if (Date().before(date)) {
            getLocalisedDateFormat(locale).format(date)
        } else {
            val interval = Interval(date.time, Date().time).toPeriod()
            val hours = interval.hours
            if (interval.years < 1 && interval.months < 1 && interval.weeks < 1 && interval.days < 1 && hours < HALF_DAY_HOURS) {
                // The label shows the whole hours plus one, e.g. 3 h 20 min gives 4; under one
                // whole hour the one-hour text is used, and both are uppercased.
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
     * Chinese gets a full month name and a four-digit year; other languages get the day, a short
     * month and an apostrophe before a two-digit year. A new formatter is made on each call.
     */
    fun getLocalisedDateFormat(locale: Locale) = if (locale.language == Language.ZH.iso) SimpleDateFormat(PATTERN_DATE_CHINA, locale) else SimpleDateFormat(PATTERN_DATE_REGULAR, locale)

    fun getDailyArticleDate(context: Context, date: Date): String {
        // Future dates give an empty string rather than a label.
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

            // Up to two whole weeks with no months or years gets a relative label in the largest
            // nonzero unit, e.g. 10 days is 1 week and 3 days, giving "1 week". Anything older
            // shows month and year in English whatever the app's language.
            if (weeks <= 2 && months <= 0 && years <= 0) {
                if (weeks >= 1) {
                    context.getString(R.string.date_util_suffix_ago, weeks, getTimeUnitString(context, weeks, UNIT_WEEK))
                } else {
                    when {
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
     * Counts above 1 get the plural string, so 0 and 1 both use the singular; an unknown unit
     * gives an empty string.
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
