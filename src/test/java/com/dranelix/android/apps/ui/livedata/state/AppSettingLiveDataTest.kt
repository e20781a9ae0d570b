/*
 * Checks that AppSettingLiveData follows one setting's value only while something observes it. It
 * is built over a SharedPreferences file and that setting. Saves go through a
 * SharedPreferenceStore that wraps the same preferences. The main looper is idled after each step
 * so queued deliveries reach the observer before the assertions run.
 */
package com.dranelix.android.apps.ui.livedata.state

import android.content.Context
import androidx.lifecycle.Observer
import com.dranelix.persistence.SharedPreferenceStore
import com.dranelix.persistence.settings.BagCountAppSetting
import com.dranelix.persistence.settings.BagLastSyncedAppSetting
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AppSettingLiveDataTest {

    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("livedata-test", Context.MODE_PRIVATE)
    private val store = SharedPreferenceStore(prefs)

    @Test
    fun followsItsOwnSettingOnlyWhileObserved() {
        val bagCount = BagCountAppSetting(store)
        bagCount.save(2)
        val liveData = AppSettingLiveData(prefs, bagCount)
        val seen = mutableListOf<Int?>()
        val observer = Observer<Int> { seen.add(it) }

        liveData.observeForever(observer)
        // Idling delivers the first value, which is the 2 saved before observing began.
        ShadowLooper.idleMainLooper()
        assertEquals(listOf<Int?>(2), seen)

        bagCount.save(5)
        // A save to a different setting in the same store must not add an emission, so the list
        // stays at 2 and 5.
        BagLastSyncedAppSetting(store).save(java.util.Date(1_700_000_000_000L))
        ShadowLooper.idleMainLooper()
        assertEquals(listOf<Int?>(2, 5), seen)

        // Once the observer is removed, the later save of 7 is not picked up and value keeps the
        // last delivered 5.
        liveData.removeObserver(observer)
        bagCount.save(7)
        ShadowLooper.idleMainLooper()
        assertEquals(5, liveData.value)
    }
}
