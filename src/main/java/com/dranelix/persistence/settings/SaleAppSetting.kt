package com.dranelix.persistence.settings

import javax.inject.Inject
import com.dranelix.api.client.core.persistence.KeyValueStore

/**
 * Whether a sale is on; null until the categories were loaded.
 */
class SaleAppSetting @Inject constructor(store: KeyValueStore) :
    AppSetting<Boolean?>(store, AppSetting.AppSettingKey.IS_SALE_ON, Boolean::class.javaObjectType, null)
