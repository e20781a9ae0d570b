package com.dranelix.persistence.settings

import com.dranelix.api.client.core.persistence.KeyValueStore

/**
 * Debug: whether the non-production configuration is used.
 */
class DebugConfigurationAppSetting(store: KeyValueStore) :
    AppSetting<Boolean>(store, AppSetting.AppSettingKey.CONFIG_CONFIGURATION, Boolean::class.javaObjectType, false)
