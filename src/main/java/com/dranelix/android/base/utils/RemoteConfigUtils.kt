/*
 * Wraps Firebase Remote Config. initialize sets the fetch interval and the XML defaults,
 * fetchValues fetches and activates in the background and only logs the outcome, and the getters
 * read the active values. Every public call first checks for Play Services; without them Firebase
 * is never touched and the getters return the caller's default. With Play Services, the getters
 * return Firebase's value for the key and never the caller's default.
 */
package com.dranelix.android.base.utils

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.dranelix.android.base.R
import com.dranelix.core.L
import com.dranelix.core.utils.ApplicationUtils

import java.util.Locale

object RemoteConfigUtils {

    /**
     * Created on first use, and every access sits behind the Play Services check, so getInstance
     * is never called on devices without them.
     */
    private val firebaseInstance: FirebaseRemoteConfig by lazy { FirebaseRemoteConfig.getInstance() }

    @JvmStatic fun initialize() {
        if (ApplicationUtils.isPlayServicesAvailable()) {

            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(if (ApplicationUtils.isDebug()) 0L else CACHE_EXPIRATION)
                .build()
            // Both calls are asynchronous and not awaited, so a fetch or read right after
            // initialize may run before the settings and defaults are in place.
            firebaseInstance.setConfigSettingsAsync(configSettings)

            firebaseInstance.setDefaultsAsync(R.xml.remote_config_defaults)
        }
    }

    @JvmStatic fun fetchValues() {
        if (ApplicationUtils.isPlayServicesAvailable()) {
            val task: Task<Boolean> = firebaseInstance.fetchAndActivate()
            // fetchAndActivate applies the fetched values itself, so these listeners only log the
            // result.
            task.addOnSuccessListener(object : OnSuccessListener<Boolean> {
                override fun onSuccess(result: Boolean?) {
                    L.d(L.LogType.FIREBASE, this, "Firebase Remote Config fetch succeeded")
                }
            })
            task.addOnFailureListener(object : OnFailureListener {
                override fun onFailure(exception: Exception) {
                    L.w(this, "Firebase Remote Config fetch failed - $exception")
                }
            })
        }
    }

    @JvmStatic fun getBoolean(key: String?, default: Boolean): Boolean {
        return if (ApplicationUtils.isPlayServicesAvailable()) {
            logFirebaseStatus()
            // A null key is passed on as the empty string.
            firebaseInstance.getBoolean(key ?: "")
        } else default
    }

    @JvmStatic fun getString(key: String?, defaultValue: String): String {
        return if (ApplicationUtils.isPlayServicesAvailable()) {
            logFirebaseStatus()
            firebaseInstance.getString(key ?: "")
        } else defaultValue
    }

    @JvmStatic fun getStringArray(key: String?, defaultValue: String): Array<String> {
        return if (ApplicationUtils.isPlayServicesAvailable()) {
            logFirebaseStatus()
            val stringList = firebaseInstance.getString(key ?: "")
            // Lowercases in the English locale and splits on commas without trimming: "UK, de"
            // gives ["uk", " de"], and an empty value gives one empty element.
            stringList.toLowerCase(Locale.ENGLISH).split(",").toTypedArray()
        } else defaultValue.toLowerCase(Locale.ENGLISH).split(",").toTypedArray()
    }

    private fun logFirebaseStatus() {
        if (ApplicationUtils.isDebug()) {
            val info = firebaseInstance.getInfo()
            // Logs only in debug builds. The numbers are Firebase's fetch status codes as the
            // messages name them, and any other value logs PROBLEM.
            when (info.lastFetchStatus) {
                0 -> L.d(L.LogType.FIREBASE, "Firebase fetch status - LAST_FETCH_STATUS_NO_FETCH_YET")
                -1 -> L.d(L.LogType.FIREBASE, "Firebase fetch status - LAST_FETCH_STATUS_SUCCESS")
                2 -> L.d(L.LogType.FIREBASE, "Firebase fetch status - LAST_FETCH_STATUS_THROTTLED")
                1 -> L.d(L.LogType.FIREBASE, "Firebase fetch status - LAST_FETCH_STATUS_FAILURE")
                else -> L.d(L.LogType.FIREBASE, "Firebase fetch status - PROBLEM")
            }
        }
    }

    private const val CACHE_EXPIRATION: Long = 1800
}
