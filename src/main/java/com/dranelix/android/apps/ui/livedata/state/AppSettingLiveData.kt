/*
 * Exposes one AppSetting as LiveData: while observed, it posts the setting's current value and
 * re-posts it whenever a SharedPreferences change reports that setting's key, and it stops
 * listening once unobserved.
 */
package com.dranelix.android.apps.ui.livedata.state

import androidx.lifecycle.LiveData
import android.content.SharedPreferences

import com.dranelix.persistence.settings.AppSetting

class AppSettingLiveData<T, S : AppSetting<T>>(private val sharedPreferences: SharedPreferences, private val appSetting: S) : LiveData<T>() {

    private val preferenceChangeListener = object : SharedPreferences.OnSharedPreferenceChangeListener {
        override fun onSharedPreferenceChanged(prefs: SharedPreferences?, key: String?) {
            if (key == appSetting.getKeyString()) {
                postValue(appSetting.get())
            }
        }
    }

    override fun onActive() {
        super.onActive()
        // Posts before registering, so a new observer gets a value even if the preference never
        // changes while active.
        postValue(appSetting.get())
        sharedPreferences.registerOnSharedPreferenceChangeListener(preferenceChangeListener)
    }

    override fun onInactive() {
        super.onInactive()
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(preferenceChangeListener)
    }
}
