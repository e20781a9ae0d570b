package com.dranelix.analytics

import android.os.Bundle
import android.webkit.JavascriptInterface
import com.dranelix.analytics.models.AnalyticsEvent
import com.dranelix.analytics.wrappers.FirebaseWrapper
import org.json.JSONException
import org.json.JSONObject
import javax.inject.Inject

/**
 * The bridge a shop page's script calls (as window.AnalyticsWebInterface) to log its analytics
 * events through the app: an event name and its parameters as a JSON object.
 */
class AnalyticsWebInterface @Inject constructor(private val firebaseWrapper: FirebaseWrapper) {

    @JavascriptInterface
    fun logEvent(name: String, jsonParams: String?) {
        val params = try { bundleFromJson(jsonParams) } catch (e: JSONException) { return }
        firebaseWrapper.trackCustomEvent(AnalyticsEvent.CustomEvent(name, params))
    }

    /** Strings, booleans, whole and decimal numbers keep their types; other values go as text. */
    private fun bundleFromJson(json: String?): Bundle? {
        if (json.isNullOrEmpty()) return null
        val jsonObject = JSONObject(json)
        val bundle = Bundle()
        jsonObject.keys().forEach { key ->
            when (val value = jsonObject.get(key)) {
                is String -> bundle.putString(key, value)
                is Boolean -> bundle.putBoolean(key, value)
                is Int -> bundle.putLong(key, value.toLong())
                is Long -> bundle.putLong(key, value)
                is Number -> bundle.putDouble(key, value.toDouble())
                else -> bundle.putString(key, value.toString())
            }
        }
        return bundle
    }
}
