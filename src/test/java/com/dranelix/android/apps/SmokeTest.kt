package com.dranelix.android.apps

import org.robolectric.RuntimeEnvironment
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SmokeTest {
    @Test
    fun resources() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals("Shop", context.getString(R.string.app_name))
    }
}
