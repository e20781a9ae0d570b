/*
 * Runs BagCountStateFlow with all Rx scheduling made synchronous. The IO scheduler and the Android
 * main-thread scheduler are both replaced by Schedulers.immediate, so each emission reaches the
 * subscriber before the next statement and counts can be asserted right after each step. These
 * hooks are global, so all of them are reset after each test.
 */
package com.dranelix.android.base.ui.flow.state

import android.content.Context
import com.dranelix.persistence.SharedPreferenceStore
import com.dranelix.persistence.settings.BagCountAppSetting
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import rx.Scheduler
import rx.android.plugins.RxAndroidPlugins
import rx.android.schedulers.AndroidSchedulers
import rx.android.plugins.RxAndroidSchedulersHook
import rx.plugins.RxJavaHooks
import rx.schedulers.Schedulers
import rx.subjects.PublishSubject

@RunWith(RobolectricTestRunner::class)
class BagCountStateFlowTest {

    @Before
    fun runOnTheCallingThread() {
        RxJavaHooks.setOnIOScheduler { Schedulers.immediate() }
        // Reset comes before registering because RxAndroidPlugins accepts a schedulers hook only
        // once and throws if one is already set.
        RxAndroidPlugins.getInstance().reset()
        RxAndroidPlugins.getInstance().registerSchedulersHook(object : RxAndroidSchedulersHook() {
            override fun getMainThreadScheduler(): Scheduler = Schedulers.immediate()
        })
        // The application's start may already have asked for the main-thread scheduler.
        AndroidSchedulers.reset()
    }

    @After
    fun resetSchedulers() {
        RxJavaHooks.reset()
        RxAndroidPlugins.getInstance().reset()
        AndroidSchedulers.reset()
    }

    @Test
    fun startsFromTheStoredCountAndRereadsItOnlyWhenItsKeyChanges() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("bag-count-flow", Context.MODE_PRIVATE)
        val setting = BagCountAppSetting(SharedPreferenceStore(prefs)).apply { save(2) }
        val changedKeys = PublishSubject.create<String>()
        val counts = mutableListOf<Int>()

        // The first value, 2, comes from reading the setting on subscribe. The later save of 5
        // must stay unseen until the setting's own key arrives through changedKeys.
        BagCountStateFlow(changedKeys, setting).observable.subscribe { counts += it }
        assertEquals(listOf(2), counts)

        setting.save(5)
        changedKeys.onNext("some_other_setting")
        assertEquals(listOf(2), counts)

        changedKeys.onNext(setting.keyString)
        assertEquals(listOf(2, 5), counts)
    }
}
