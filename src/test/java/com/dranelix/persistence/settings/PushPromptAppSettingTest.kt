/*
 * Checks PushPromptAppSetting through a new instance per call on one preferences file, so the
 * postpone count and the declined flag are read from storage each time.
 */
package com.dranelix.persistence.settings

import android.content.Context
import com.dranelix.persistence.SharedPreferenceStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PushPromptAppSettingTest {

    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("push-prompt-test", Context.MODE_PRIVATE)

    private fun newSetting() = PushPromptAppSetting(SharedPreferenceStore(prefs))

    @Test
    fun postponementsAddUpUntilTheUserDeclinesForGood() {
        newSetting().postpone()
        newSetting().postpone()
        // Two postpones made on different instances add up to 2.
        assertEquals(2, newSetting().postponedSessions)
        assertFalse(newSetting().isDeclined)

        newSetting().decline()
        // Putting the prompt off once more does not take the answer back.
        newSetting().postpone()

        assertTrue(newSetting().isDeclined)
        // Declining reset the count from 2 to 0, and the postpone made after it did not raise the
        // count again.
        assertEquals(0, newSetting().postponedSessions)
    }
}
