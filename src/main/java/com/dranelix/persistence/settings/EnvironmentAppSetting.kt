package com.dranelix.persistence.settings

import javax.inject.Singleton
import javax.inject.Inject
import com.dranelix.api.client.core.persistence.KeyValueStore

/**
 * Name of the back-end environment the app talks to.
 */
@Singleton
class EnvironmentAppSetting @Inject constructor(store: KeyValueStore, defaultEnvironment: String) :
    AppSetting<String>(store, AppSetting.AppSettingKey.CURRENT_ENVIRONMENT, String::class.java, defaultEnvironment)
