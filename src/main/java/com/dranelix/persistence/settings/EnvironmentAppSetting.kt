package com.dranelix.persistence.settings

import com.dranelix.api.client.core.persistence.KeyValueStore

/**
 * Name of the back-end environment the app talks to.
 */
class EnvironmentAppSetting(store: KeyValueStore, defaultEnvironment: String) :
    AppSetting<String>(store, AppSetting.AppSettingKey.CURRENT_ENVIRONMENT, String::class.java, defaultEnvironment)
