package com.dranelix.persistence.settings

import javax.inject.Singleton
import javax.inject.Inject
import com.dranelix.api.client.core.persistence.KeyValueStore
import com.google.gson.reflect.TypeToken
import com.obrario.configuration.pojo.Components

/**
 * The components of the remote configuration (messages per screen section); null until received.
 */
@Singleton
class ComponentsAppSetting @Inject constructor(store: KeyValueStore) :
    AppSetting<List<*>?>(store, AppSetting.AppSettingKey.CONFIG_COMPONENTS, List::class.java, null) {

    @Synchronized
    override fun get(): List<*>? = super.get(object : TypeToken<List<Components>>() {}.type, null)
}
