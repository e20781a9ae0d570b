package com.dranelix.data.persistence.settings

import com.dranelix.api.client.core.persistence.KeyValueStore

/** The keys of the app settings, shared with [com.dranelix.persistence.settings.AppSetting]. */
typealias AppSettingKey = com.dranelix.persistence.settings.AppSetting.AppSettingKey

/**
 * The data layer's settings are the app's settings: same store, same keys.
 */
abstract class AppSetting<T>(
    store: KeyValueStore,
    appSettingKey: AppSettingKey,
    valueClass: Class<out T>,
    defaultValue: T?
) : com.dranelix.persistence.settings.AppSetting<T>(store, appSettingKey, valueClass, defaultValue)
