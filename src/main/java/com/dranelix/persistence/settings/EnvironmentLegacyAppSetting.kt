package com.dranelix.persistence.settings

import com.dranelix.api.client.core.persistence.KeyValueStore

/**
 * Name of the back-end environment the legacy API talks to.
 */
class EnvironmentLegacyAppSetting(store: KeyValueStore, defaultEnvironment: String) :
    AppSetting<String>(store, AppSetting.AppSettingKey.ENVIRONMENT_LEGACY, String::class.java, defaultEnvironment)
