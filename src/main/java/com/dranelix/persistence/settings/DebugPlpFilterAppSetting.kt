package com.dranelix.persistence.settings

import javax.inject.Singleton
import javax.inject.Inject
import com.dranelix.api.client.core.persistence.KeyValueStore

/**
 * Debug: whether the product list filter option is on.
 */
@Singleton
class DebugPlpFilterAppSetting @Inject constructor(store: KeyValueStore) :
    AppSetting<Boolean>(store, AppSetting.AppSettingKey.DEBUG_PLP_FILTER, Boolean::class.javaObjectType, false)
