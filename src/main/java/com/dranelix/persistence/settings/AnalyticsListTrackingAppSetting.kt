/*
 * Keeps a map of list names as one setting, read with its full generic type and updated one key at
 * a time.
 */
package com.dranelix.persistence.settings

import javax.inject.Inject
import com.dranelix.api.client.core.persistence.KeyValueStore
import com.google.gson.reflect.TypeToken

/**
 * The analytics list name each product was reached from, by product key.
 */
class AnalyticsListTrackingAppSetting @Inject constructor(store: KeyValueStore) :
    AppSetting<HashMap<String, Any?>>(store, AppSetting.AppSettingKey.ANALYTICS_LIST_TRACKING, HashMap::class.java as Class<HashMap<String, Any?>>, HashMap()) {

    @Synchronized
    override fun get(): HashMap<String, Any?> =
        super.get(object : TypeToken<HashMap<String, Any?>>() {}.type, HashMap())

    /**
     * Reads the whole map, puts one key and writes everything back under the lock. A repeated key
     * replaces its value.
     */
    @Synchronized
    fun save(key: String, value: Any?) = save(get().apply { put(key, value) })
}
