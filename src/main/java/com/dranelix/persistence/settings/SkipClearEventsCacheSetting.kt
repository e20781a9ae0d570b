package com.dranelix.persistence.settings

import javax.inject.Inject
import com.dranelix.api.client.core.persistence.KeyValueStore

/**
 * Whether the next return to the app keeps the cached events.
 */
class SkipClearEventsCacheSetting @Inject constructor(store: KeyValueStore) :
    AppSetting<Boolean>(store, AppSetting.AppSettingKey.SKIP_CLEAR_EVENTS_CACHE, Boolean::class.javaObjectType, false)
