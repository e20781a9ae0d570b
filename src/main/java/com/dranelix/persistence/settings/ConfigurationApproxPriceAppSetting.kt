package com.dranelix.persistence.settings

import javax.inject.Inject
import com.dranelix.api.client.core.persistence.KeyValueStore

/**
 * Whether the remote configuration turns approximate prices on; off until received.
 */
class ConfigurationApproxPriceAppSetting @Inject constructor(store: KeyValueStore) :
    AppSetting<Boolean>(store, AppSetting.AppSettingKey.CONFIG_APPROX_PRICE, Boolean::class.javaObjectType, false)
