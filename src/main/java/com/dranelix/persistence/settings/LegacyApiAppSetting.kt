package com.dranelix.persistence.settings

import javax.inject.Inject
import com.dranelix.api.client.core.persistence.KeyValueStore

/**
 * Whether the legacy API is used.
 */
class LegacyApiAppSetting @Inject constructor(store: KeyValueStore) :
    AppSetting<Boolean>(store, AppSetting.AppSettingKey.USE_LEGACY_API, Boolean::class.javaObjectType, false)
