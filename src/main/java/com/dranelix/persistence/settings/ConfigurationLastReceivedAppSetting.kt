package com.dranelix.persistence.settings

import javax.inject.Singleton
import javax.inject.Inject
import com.dranelix.api.client.core.persistence.KeyValueStore
import java.util.Date
/**
 * When the remote configuration was last received.
 */
@Singleton
class ConfigurationLastReceivedAppSetting @Inject constructor(store: KeyValueStore) :
    AppSetting<Date?>(store, AppSetting.AppSettingKey.CONFIG_LAST_RECEIVED, Date::class.java, null)
