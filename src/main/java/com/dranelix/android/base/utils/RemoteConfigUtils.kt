package com.dranelix.android.base.utils

import com.google.android.gms.tasks.f_2
import com.google.android.gms.tasks.j
import com.google.firebase.remoteconfig.g_2
import com.google.firebase.remoteconfig.i_2
import com.dranelix.android.base.R
import com.dranelix.core.L

import java.util.Locale

object RemoteConfigUtils {

    private val firebaseInstance: g_2 by lazy { g_2.g() }

    /**
     * Without Play Services nothing is configured, and every getter below returns the default it
     * was given.
     */
    @JvmStatic fun initialize() {
        if (ApplicationUtils.isPlayServicesAvailable()) {

            // Debug builds pass 0 in place of CACHE_EXPIRATION.
            val configSettings = i_2.b_2()
                .g(if (ApplicationUtils.isDebug()) 0L else CACHE_EXPIRATION)
                .d()
            firebaseInstance.r(configSettings)

            firebaseInstance.s(R.xml.remote_config_defaults)
        }
    }

    /**
     * Both outcomes are only logged, and the caller gets no result or callback.
     */
    @JvmStatic fun fetchValues() {
        if (ApplicationUtils.isPlayServicesAvailable()) {
            val task: j<Boolean> = firebaseInstance.d()
            task.g(object : com.google.android.gms.tasks.g_2<Boolean> {
                override fun onSuccess(result: Boolean?) {
                    L.d(L.LogType.FIREBASE, this, "Firebase Remote Config fetch succeeded")
                }
            })
            task.e(object : f_2 {
                override fun onFailure(exception: Exception) {
                    L.w(L.LogType.FIREBASE, this, "Firebase Remote Config fetch failed - $exception")
                }
            })
        }
    }

    /**
     * The default is used only when Play Services is missing. A null key is sent as an empty
     * string.
     */
    @JvmStatic fun getBoolean(key: String?, default: Boolean): Boolean {
        return if (ApplicationUtils.isPlayServicesAvailable()) {
            logFirebaseStatus()
            firebaseInstance.e(key ?: "")
        } else default
    }

    @JvmStatic fun getString(key: String?, defaultValue: String): String {
        return if (ApplicationUtils.isPlayServicesAvailable()) {
            logFirebaseStatus()
            firebaseInstance.i(key ?: "")
        } else defaultValue
    }

    /**
     * Values are lowercased with Locale.ENGLISH and split on commas without trimming. So "A, b"
     * gives ["a", " b"], and an empty string gives one empty element.
     */
    @JvmStatic fun getStringArray(key: String?, defaultValue: String): Array<String> {
        return if (ApplicationUtils.isPlayServicesAvailable()) {
            logFirebaseStatus()
            val stringList = firebaseInstance.i(key ?: "")
            stringList.toLowerCase(Locale.ENGLISH).split(",").toTypedArray()
        } else defaultValue.toLowerCase(Locale.ENGLISH).split(",").toTypedArray()
    }

    /**
     * Logs only in debug builds, and it runs on every getter call.
     */
    private fun logFirebaseStatus() {
        if (ApplicationUtils.isDebug()) {
            val info = firebaseInstance.f()
            when (info.a()) {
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
