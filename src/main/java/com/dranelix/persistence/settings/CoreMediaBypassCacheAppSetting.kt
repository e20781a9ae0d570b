package com.dranelix.persistence.settings

import javax.inject.Singleton
import javax.inject.Inject
import com.dranelix.api.client.core.persistence.KeyValueStore

/**
 * Debug: whether CMS requests bypass the cache.
 */
@Singleton
class CoreMediaBypassCacheAppSetting @Inject constructor(store: KeyValueStore) :
    AppSetting<Boolean>(store, AppSetting.AppSettingKey.CORE_MEDIA_BYPASS_CACHE, Boolean::class.javaObjectType, false)
