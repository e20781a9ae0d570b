/*
 * Holds the remote configuration's downtime list under its own key, with null as the default.
 */
package com.dranelix.persistence.settings

import javax.inject.Inject
import com.dranelix.api.client.core.persistence.KeyValueStore
import com.google.gson.reflect.TypeToken
import com.obrario.configuration.pojo.Downtime

/**
 * The planned downtimes of the remote configuration; null until received.
 */
class DowntimesAppSetting @Inject constructor(store: KeyValueStore) :
    AppSetting<List<Downtime?>?>(store, AppSetting.AppSettingKey.CONFIG_DOWNTIMES, List::class.java as Class<List<Downtime?>>, null) {

    /**
     * The TypeToken carries the element type Downtime, which the raw List class cannot express.
     */
    @Synchronized
    override fun get(): List<Downtime?>? = super.get(object : TypeToken<List<Downtime>>() {}.type, null)
}
