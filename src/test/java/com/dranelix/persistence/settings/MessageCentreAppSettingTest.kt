package com.dranelix.persistence.settings

import android.content.Context
import com.dranelix.persistence.SharedPreferenceStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The message centre's seen state, as the bottom navigation's badge reads it. */
@RunWith(RobolectricTestRunner::class)
class MessageCentreAppSettingTest {

    private fun setting() = MessageCentreAppSetting(
        SharedPreferenceStore(RuntimeEnvironment.getApplication().getSharedPreferences("message-centre-test", Context.MODE_PRIVATE))
    )

    @Test
    fun newCampaignsStayUnseenUntilTheCentreIsOpened() {
        val setting = setting()
        assertFalse(setting.get().hasUnseenCampaigns)
        assertNull(setting.get().lastSeenDate)

        setting.hasNewCampaigns()
        assertTrue(setting().get().hasUnseenCampaigns)

        setting.screenOpened()
        val opened = setting().get()
        assertFalse(opened.hasUnseenCampaigns)
        assertNotNull(opened.lastSeenDate)

        // New campaigns after an opening keep the date of that opening.
        setting.update(true)
        assertTrue(setting().get().hasUnseenCampaigns)
        assertEquals(opened.lastSeenDate, setting().get().lastSeenDate)
    }
}
