/*
 * Checks that ChangeHttpLoggingUseCase reads its level from an HttpLoggingAppSetting, starting at
 * None on empty preferences, and that a level set through it is saved, so a use case over a new
 * setting on the same preferences reads it back.
 */
package com.dranelix.android.base.modularisation.debug.domain

import android.content.Context
import com.dranelix.persistence.SharedPreferenceStore
import com.dranelix.persistence.settings.HttpLoggingAppSetting
import com.obrario.core.networking.HttpLoggingLevel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HttpLoggingLevelTest {

    @Test
    fun chosenDebugLevelIsKept() {
        val preferences = RuntimeEnvironment.getApplication().getSharedPreferences("http-logs", Context.MODE_PRIVATE)
        val setting = HttpLoggingAppSetting(SharedPreferenceStore(preferences))
        val useCase = ChangeHttpLoggingUseCase(setting)

        assertEquals(HttpLoggingLevel.None, useCase.currentHttpLoggingLevel)

        // Setting the property writes through to the preferences, as the reread below shows.
        useCase.httpLoggingLevel = HttpLoggingLevel.Headers
        // A new setting on the same preferences reads what was kept.
        val reread = HttpLoggingAppSetting(SharedPreferenceStore(preferences))
        assertEquals(HttpLoggingLevel.Headers, ChangeHttpLoggingUseCase(reread).currentHttpLoggingLevel)
    }
}
