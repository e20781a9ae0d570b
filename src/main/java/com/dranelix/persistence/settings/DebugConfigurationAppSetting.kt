package com.dranelix.persistence.settings

import javax.inject.Singleton
import javax.inject.Inject
import com.dranelix.api.client.core.persistence.KeyValueStore

/**
 * Debug: whether the non-production configuration is used.
 */
@Singleton
class DebugConfigurationAppSetting @Inject constructor(store: KeyValueStore) :
    AppSetting<Boolean>(store, AppSetting.AppSettingKey.CONFIG_CONFIGURATION, Boolean::class.javaObjectType, false)
