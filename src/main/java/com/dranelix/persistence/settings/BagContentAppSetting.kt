package com.dranelix.persistence.settings

import javax.inject.Inject
import com.dranelix.api.client.core.persistence.KeyValueStore

/**
 * The items of the bag as sent to analytics.
 */
class BagContentAppSetting @Inject constructor(store: KeyValueStore) :
    AppSetting<List<*>>(store, AppSetting.AppSettingKey.BAG_CONTENT, List::class.java, emptyList<Any>())
