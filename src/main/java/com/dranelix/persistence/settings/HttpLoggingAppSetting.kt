package com.dranelix.persistence.settings

import com.dranelix.api.client.core.persistence.KeyValueStore

/**
 * Debug: the id of the HTTP logging level; null when never chosen.
 */
class HttpLoggingAppSetting(store: KeyValueStore) :
    AppSetting<Int?>(store, AppSetting.AppSettingKey.HTTP_LOGS, Int::class.javaObjectType, null)
