package com.dranelix.persistence.settings

import com.dranelix.api.client.core.persistence.KeyValueStore

/**
 * The items of the bag as sent to analytics.
 */
class BagContentAppSetting(store: KeyValueStore) :
    AppSetting<List<*>>(store, AppSetting.AppSettingKey.BAG_CONTENT, List::class.java, emptyList<Any>())
