package com.dranelix.persistence.settings

import com.dranelix.api.client.core.persistence.KeyValueStore

/**
 * Whether the remote configuration turns approximate prices on; off until received.
 */
class ConfigurationApproxPriceAppSetting(store: KeyValueStore) :
    AppSetting<Boolean>(store, AppSetting.AppSettingKey.CONFIG_APPROX_PRICE, Boolean::class.javaObjectType, false)
