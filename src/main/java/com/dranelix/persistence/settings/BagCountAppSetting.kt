package com.dranelix.persistence.settings

import javax.inject.Singleton
import javax.inject.Inject
import com.dranelix.api.client.core.persistence.KeyValueStore

/**
 * Number of items in the bag.
 */
@Singleton
class BagCountAppSetting @Inject constructor(store: KeyValueStore) :
    AppSetting<Int>(store, AppSetting.AppSettingKey.BAG_COUNT, Int::class.javaObjectType, 0)
