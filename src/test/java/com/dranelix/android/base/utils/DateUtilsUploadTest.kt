package com.dranelix.android.base.utils

import android.content.Context
import com.dranelix.android.base.ui.model.pojo.UploadInfo
import com.dranelix.api.client.core.env.Channel
import com.dranelix.api.client.core.env.Language
import com.dranelix.core.utils.ApplicationUtils
import com.dranelix.persistence.SharedPreferenceStore
import com.dranelix.persistence.models.Country
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar
import java.util.TimeZone

/** The EIP upload schedule: kept in the shop channel's time zone, told in the device's. */
@RunWith(RobolectricTestRunner::class)
class DateUtilsUploadTest {

    private val deviceTimeZone = TimeZone.getDefault()
    private val store = run {
        ApplicationUtils.application = RuntimeEnvironment.getApplication()
        SharedPreferenceStore(RuntimeEnvironment.getApplication().getSharedPreferences("date-utils-test", Context.MODE_PRIVATE))
    }

    @Before
    fun setUp() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        DateUtils.countryOldAppSetting = CountryOldAppSetting(store).apply { save(Country("HK", "HKD", Channel.APAC)) }
        DateUtils.languageOldAppSetting = LanguageOldAppSetting(store).apply { save(Language.FR) }
    }

    @After
    fun tearDown() {
        DateUtils.countryOldAppSetting = null
        DateUtils.languageOldAppSetting = null
        TimeZone.setDefault(deviceTimeZone)
    }

    @Test
    fun uploadsAreToldInTheDevicesTimeZoneAndLanguage() {
        // Monday and Wednesday 09:00 in Hong Kong are 01:00 UTC the same days.
        val eip = DateUtils.getUploadInfo()
        assertEquals(UploadInfo.UploadType.EIP, eip.type)
        assertEquals(Calendar.MONDAY, eip.day)
        assertEquals(1, eip.time)
        val public = DateUtils.getUploadInfo(UploadInfo.UploadType.PUBLIC)
        assertEquals(Calendar.WEDNESDAY, public.day)
        assertEquals(1, public.time)

        assertEquals("lundi", DateUtils.getDayOfWeekName(eip.day))
    }

    @Test
    fun anHourFallsInTheMorningAfternoonOrEvening() {
        assertEquals("morning", DateUtils.getPartOfDayName(11))
        assertEquals("afternoon", DateUtils.getPartOfDayName(12))
        assertEquals("afternoon", DateUtils.getPartOfDayName(17))
        assertEquals("evening", DateUtils.getPartOfDayName(18))
    }
}
