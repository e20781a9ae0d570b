package com.dranelix.persistence.settings

import javax.inject.Inject
import com.dranelix.api.client.core.persistence.KeyValueStore

/**
 * The key of the sale category in the category tree; null until it is looked up.
 */
class SaleCategoryKeyAppSetting @Inject constructor(store: KeyValueStore) :
    AppSetting<String?>(store, AppSetting.AppSettingKey.SALE_CATEGORY_KEY, String::class.java, null)
