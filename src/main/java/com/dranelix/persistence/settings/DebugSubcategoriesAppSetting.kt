package com.dranelix.persistence.settings

import com.dranelix.api.client.core.persistence.KeyValueStore

/**
 * Debug: whether subcategories are shown.
 */
class DebugSubcategoriesAppSetting(store: KeyValueStore) :
    AppSetting<Boolean>(store, AppSetting.AppSettingKey.DEBUG_SUBCATEGORIES, Boolean::class.javaObjectType, false)
