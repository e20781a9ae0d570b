/*
 * Injectable Boolean setting kept in KeyValueStore under APPROX_PRICE_CHANGED, passing null as
 * AppSetting's last argument.
 */
package com.dranelix.persistence.settings

import javax.inject.Inject
import com.dranelix.api.client.core.persistence.KeyValueStore

class ApproxPriceChangedByUserAppSetting @Inject constructor(store: KeyValueStore)
    : AppSetting<Boolean>(store, AppSetting.AppSettingKey.APPROX_PRICE_CHANGED, Boolean::class.java, null)
