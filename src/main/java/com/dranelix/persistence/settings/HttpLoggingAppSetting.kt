package com.dranelix.persistence.settings

import javax.inject.Singleton
import com.dranelix.api.client.core.persistence.KeyValueStore

/**
 * Debug: the id of the HTTP logging level; [defaultLevel] (null if none) until one is chosen.
 */
@Singleton
class HttpLoggingAppSetting @JvmOverloads constructor(store: KeyValueStore, defaultLevel: Int? = null) :
    AppSetting<Int?>(store, AppSetting.AppSettingKey.HTTP_LOGS, Int::class.javaObjectType, defaultLevel)
