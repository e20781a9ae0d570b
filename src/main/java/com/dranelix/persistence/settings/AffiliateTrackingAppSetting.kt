/*
 * Keeps the affiliate parameter map as one setting: it is read back as a typed map, merged with
 * new parameters, or dropped whole.
 */
package com.dranelix.persistence.settings

import javax.inject.Singleton
import javax.inject.Inject
import com.dranelix.api.client.core.persistence.KeyValueStore
import com.google.gson.reflect.TypeToken

/**
 * Affiliate parameters of the link that opened the app, kept until the next order.
 */
@Singleton
class AffiliateTrackingAppSetting @Inject constructor(store: KeyValueStore) :
    AppSetting<HashMap<String, String?>>(store, AppSetting.AppSettingKey.AFFILIATE_TRACKING, HashMap::class.java as Class<HashMap<String, String?>>, HashMap()) {

    @Synchronized
    override fun get(): HashMap<String, String?> =
        super.get(object : TypeToken<HashMap<String, String?>>() {}.type, HashMap())

    /**
     * Read, merge and save run under one lock, so concurrent calls keep each other's keys. A new
     * value replaces the old one under the same key.
     */
    @Synchronized
    fun addAll(params: Map<String, String?>) = save(get().apply { putAll(params) })

    @Synchronized
    fun clear() = drop()
}
