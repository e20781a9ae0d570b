package com.dranelix.persistence.settings

import javax.inject.Singleton
import javax.inject.Inject
import com.dranelix.api.client.core.persistence.KeyValueStore

/**
 * Debug: whether category counts are shown.
 */
@Singleton
class DebugCategoryCountAppSetting @Inject constructor(store: KeyValueStore) :
    AppSetting<Boolean>(store, AppSetting.AppSettingKey.DEBUG_CATEGORY_COUNT, Boolean::class.javaObjectType, false)
