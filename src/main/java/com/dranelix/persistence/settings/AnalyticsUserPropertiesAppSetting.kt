/*
 * Stores the analytics user properties as one map setting, read with its generic type and changed
 * one key at a time.
 */
package com.dranelix.persistence.settings

import javax.inject.Inject
import com.dranelix.api.client.core.persistence.KeyValueStore
import com.google.gson.reflect.TypeToken

/**
 * User properties sent with analytics, by name.
 */
class AnalyticsUserPropertiesAppSetting @Inject constructor(store: KeyValueStore) :
    AppSetting<HashMap<String, String>>(store, AppSetting.AppSettingKey.ANALYTICS_USER_PROPERTIES, HashMap::class.java as Class<HashMap<String, String>>, HashMap()) {

    @Synchronized
    override fun get(): HashMap<String, String> =
        super.get(object : TypeToken<HashMap<String, String>>() {}.type, HashMap())

    /**
     * Each save rewrites the whole map. The lock keeps the read and write together, so parallel
     * saves on one instance keep both keys.
     */
    @Synchronized
    fun save(key: String, value: String) = save(get().apply { put(key, value) })
}
