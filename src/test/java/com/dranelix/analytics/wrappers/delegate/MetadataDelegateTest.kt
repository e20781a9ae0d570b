package com.dranelix.analytics.wrappers.delegate

import android.content.pm.ApplicationInfo
import com.dranelix.analytics.models.AnalyticsEvent
import com.dranelix.android.base.ui.activity.ShopScreens
import com.dranelix.android.base.utils.CountryUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import stubserver.StubServer

/**
 * The region each analytics event carries, looked up among the stored countries (a debug build
 * logs each event it sends with its metadata).
 */
@RunWith(RobolectricTestRunner::class)
class MetadataDelegateTest {

    private val server = StubServer.start(0)
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        System.setProperty("stubserver.url", server.baseUrl())
        ShopScreens.presetCountry("US", "en")
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun anEventTrackedBeforeTheCountriesAreStoredWaitsForThemAndCarriesTheRegion() {
        val countries = CountryUtils.getInstance()
        val dao = countries.countryDao
        // The stored countries go, and the shop's country comes back with its region a moment after
        // the event is tracked.
        val us = runBlocking(Dispatchers.IO) { dao.getCountrySync("US")!!.also { dao.deleteAll() } }

        countries.appTracker.trackEvent(AnalyticsEvent.Logout())
        Thread.sleep(300)
        runBlocking(Dispatchers.IO) { dao.insertAll(listOf(us.copy(region = "AM"))) }

        fun logged() = ShadowLog.getLogsForTag("FIREBASE").firstOrNull { it.msg.startsWith("Event: logout") }?.msg
        ShopScreens.idle { logged() != null }
        assertTrue(logged(), "region=AM" in logged().orEmpty())
    }
}
