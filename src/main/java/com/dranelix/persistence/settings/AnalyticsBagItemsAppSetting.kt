/*
 * Singleton setting for the analytics bag items list, kept in the injected KeyValueStore with an
 * empty list as default.
 */
package com.dranelix.persistence.settings

import javax.inject.Singleton
import javax.inject.Inject
import com.google.gson.reflect.TypeToken
import com.dranelix.api.client.core.persistence.KeyValueStore

@Singleton
class AnalyticsBagItemsAppSetting @Inject constructor(store: KeyValueStore)
    : AppSetting<List<*>>(store, AppSetting.AppSettingKey.ANALYTICS_BAG_ITEMS, List::class.java, emptyList<Any?>()) {

    @Synchronized
    override fun get(): List<*> {
        // The TypeToken carries the full List<Any?> type, which List::class.java cannot express,
        // and a new ArrayList is passed as the fallback.
        return super.get(object : TypeToken<List<Any?>>() {}.type, ArrayList<Any?>())
    }
}
