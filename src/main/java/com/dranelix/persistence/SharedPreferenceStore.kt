/*
 * Stores values by key in SharedPreferences. The preference kind is chosen from the value's
 * runtime type when saving and from the requested Class when reading, with JSON through
 * GsonSerialiser for any other type. Reads fall back to the caller's default when the key is
 * absent, the value is null or the JSON does not parse. Writes go through apply, so they show in
 * memory at once and reach disk later; keyChanges turns the change listener into a Flow.
 */
package com.dranelix.persistence

import android.content.SharedPreferences
import com.dranelix.api.client.core.persistence.KeyValueStore
import com.google.gson.JsonParseException
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import java.lang.reflect.Type
import java.util.Date

/**
 * A [KeyValueStore] on [SharedPreferences]. Booleans, numbers and strings are kept as preferences
 * of their own kind, dates as their time in milliseconds; any other value is kept as JSON text.
 */
class SharedPreferenceStore @JvmOverloads constructor(
    val sharedPreferences: SharedPreferences,
    private val serialiser: GsonSerialiser = GsonSerialiser()
) : KeyValueStore {

    override fun hasValue(key: String): Boolean = sharedPreferences.contains(key)

    @Suppress("UNCHECKED_CAST")
    override fun <V> getValue(key: String, type: Class<out V>, defaultValue: V): V {
        // Checking presence first means the dummy defaults in the getters below never reach the
        // caller.
        if (!sharedPreferences.contains(key)) return defaultValue
        val value: Any? = when (type) {
            java.lang.Boolean::class.java, java.lang.Boolean.TYPE -> sharedPreferences.getBoolean(key, false)
            java.lang.Integer::class.java, Integer.TYPE -> sharedPreferences.getInt(key, 0)
            java.lang.Long::class.java, java.lang.Long.TYPE -> sharedPreferences.getLong(key, 0L)
            java.lang.Float::class.java, java.lang.Float.TYPE -> sharedPreferences.getFloat(key, 0F)
            String::class.java -> sharedPreferences.getString(key, null)
            // Dates are rebuilt from the millisecond value that saveValue stored.
            Date::class.java -> Date(sharedPreferences.getLong(key, 0L))
            else -> return getValue(key, type as Type, defaultValue)
        }
        // A null from getString falls back to the caller's default.
        return (value ?: defaultValue) as V
    }

    override fun <V> getValue(key: String, type: Type, defaultValue: V): V {
        val json = sharedPreferences.getString(key, null) ?: return defaultValue
        return try {
            serialiser.deserialise<V>(json, type) ?: defaultValue
        } catch (e: JsonParseException) {
            defaultValue
        }
    }

    override fun <V> saveValue(key: String, value: V) {
        val editor = sharedPreferences.edit()
        when (value) {
            // Saving null removes the key, so hasValue turns false and reads give the default.
            null -> editor.remove(key)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is String -> editor.putString(key, value)
            is Date -> editor.putLong(key, value.time)
            else -> editor.putString(key, serialiser.serialise(value))
        }
        editor.apply()
    }

    override fun deleteValue(key: String) {
        sharedPreferences.edit().remove(key).apply()
    }

    fun clearAll() {
        sharedPreferences.edit().clear().apply()
    }

    /** The keys whose values change from now on. */
    fun keyChanges(): Flow<String> = callbackFlow {
        // A null key, which a clear can report, is skipped; trySend does not suspend inside the
        // listener callback.
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key -> if (key != null) trySend(key) }
        sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
        awaitClose { sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }
}
