/*
 * Checks that the preference-change observable from AppOverridableModule still reaches a
 * SaleAvailableStateFlow after garbage collection runs. The Before hook sends Rx's io and Android
 * main-thread work to the calling thread, so emissions land in the list at once. The After hook
 * resets the hooks so later tests get the usual schedulers.
 */
package com.dranelix.android.base.injection.module

import android.content.Context
import android.os.Looper
import com.dranelix.android.base.ui.flow.state.SaleAvailableStateFlow
import com.dranelix.persistence.SharedPreferenceStore
import com.dranelix.persistence.settings.SaleAppSetting
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rx.Scheduler
import rx.android.plugins.RxAndroidPlugins
import rx.android.plugins.RxAndroidSchedulersHook
import rx.android.schedulers.AndroidSchedulers
import rx.plugins.RxJavaHooks
import rx.schedulers.Schedulers

@RunWith(RobolectricTestRunner::class)
class AppOverridableModuleTest {

    @Before
    fun runOnTheCallingThread() {
        RxJavaHooks.setOnIOScheduler { Schedulers.immediate() }
        // Reset first, because RxAndroidPlugins takes a schedulers hook only once per instance and
        // throws if one is already registered.
        RxAndroidPlugins.getInstance().reset()
        RxAndroidPlugins.getInstance().registerSchedulersHook(object : RxAndroidSchedulersHook() {
            override fun getMainThreadScheduler(): Scheduler = Schedulers.immediate()
        })
        // AndroidSchedulers caches its main-thread scheduler, so it must be reset to pick up the
        // new hook.
        AndroidSchedulers.reset()
    }

    @After
    fun resetSchedulers() {
        RxJavaHooks.reset()
        RxAndroidPlugins.getInstance().reset()
        AndroidSchedulers.reset()
    }

    /** The landing's Sale tab joins on this change, saved by the categories load after the tabs were built. */
    @Test
    fun aSaleSavedAfterAGarbageCollectionStillReachesTheSaleFlow() {
        val store = SharedPreferenceStore(RuntimeEnvironment.getApplication().getSharedPreferences("sale-flow", Context.MODE_PRIVATE))
        val setting = SaleAppSetting(store)
        val states = mutableListOf<Boolean?>()
        // The test keeps only this subscription, so the gc loop below checks that the change
        // listener behind it outlives collection.
        SaleAvailableStateFlow(AppOverridableModule().provideSharedPreferenceChangeObservable(store), setting).observable.subscribe { states += it }

        repeat(3) { System.gc(); Thread.sleep(50) }
        setting.save(true)
        // Runs what the save posted to the main looper before the check.
        shadowOf(Looper.getMainLooper()).idle()
        // The null comes first, before anything is saved; the saved true follows.
        assertEquals(listOf(null, true), states)
    }
}
