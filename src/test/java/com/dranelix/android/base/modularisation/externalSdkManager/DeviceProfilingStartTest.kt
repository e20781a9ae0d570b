package com.dranelix.android.base.modularisation.externalSdkManager

import com.dranelix.android.base.ui.activity.ShopScreens
import com.lexisnexisrisk.threatmetrix.TMXProfiling
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/**
 * The app's start sets up device profiling once the country is stored (the US is outside the
 * consent rules), and leaves it off while no country is known yet.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceProfilingStartTest {

    private val server = StubServer.start(0)

    @Before
    fun setUp() {
        System.setProperty("stubserver.url", server.baseUrl())
        // Each start is a new process: no profiling set up by an earlier one.
        TMXProfiling.getInstance().init(null)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun theStartWithACountrySetsUpProfiling() {
        ShopScreens.presetCountry("US", "en")
        RuntimeEnvironment.getApplication().onCreate()
        assertEquals("profiling-org-id", TMXProfiling.getInstance().config?.orgId)
    }

    @Test
    fun theStartWithNoCountryLeavesProfilingOff() {
        RuntimeEnvironment.getApplication().onCreate()
        assertNull(TMXProfiling.getInstance().config)
    }
}
