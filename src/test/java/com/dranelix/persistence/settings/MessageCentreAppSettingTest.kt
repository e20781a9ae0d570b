/*
 * Checks MessageCentreAppSetting over one preferences file. A new setting is built for each call,
 * so every step reads what the previous one stored. hasNewCampaigns sets the unseen flag,
 * screenOpened clears it and stamps lastSeenDate, and update(false) clears only the flag.
 */
package com.dranelix.persistence.settings

import android.content.Context
import com.dranelix.persistence.SharedPreferenceStore
import com.dranelix.persistence.models.MessageCentre
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MessageCentreAppSettingTest {

    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("message-centre-test", Context.MODE_PRIVATE)

    private fun setting() = MessageCentreAppSetting(SharedPreferenceStore(prefs))

    @Test
    fun newCampaignsWaitUntilTheScreenIsOpenedWhichStampsTheVisit() {
        // With nothing stored, get gives a default MessageCentre.
        assertEquals(MessageCentre(), setting().get())

        setting().hasNewCampaigns()
        assertTrue(setting().get().hasUnseenCampaigns)

        setting().screenOpened()
        val opened = setting().get()
        assertFalse(opened.hasUnseenCampaigns)
        // The exact date is not checked, only that screenOpened set one.
        assertNotNull(opened.lastSeenDate)

        // Clearing the flag later keeps the date of the last visit.
        setting().hasNewCampaigns()
        // update(false) writes only the flag and sets no new date, so the value equals the one
        // read after the visit.
        setting().update(false)
        assertEquals(opened, setting().get())
    }
}
