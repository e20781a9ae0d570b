package com.dranelix.persistence.settings

import javax.inject.Singleton
import javax.inject.Inject
import com.dranelix.api.client.core.persistence.KeyValueStore

/**
 * Debug: whether subcategories are shown.
 */
@Singleton
class DebugSubcategoriesAppSetting @Inject constructor(store: KeyValueStore) :
    AppSetting<Boolean>(store, AppSetting.AppSettingKey.DEBUG_SUBCATEGORIES, Boolean::class.javaObjectType, false)
