package com.dranelix.persistence.settings

import com.dranelix.api.client.core.persistence.KeyValueStore

/**
 * Debug: whether the new product details page is used.
 */
class PdpV2AppSetting(store: KeyValueStore) :
    AppSetting<Boolean>(store, AppSetting.AppSettingKey.PDP_V2, Boolean::class.javaObjectType, false)
