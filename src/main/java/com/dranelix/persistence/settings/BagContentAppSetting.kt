package com.dranelix.persistence.settings

import javax.inject.Inject
import com.dranelix.api.client.core.persistence.KeyValueStore

/**
 * The items of the bag as sent to analytics: their part numbers joined with ", ".
 */
class BagContentAppSetting @Inject constructor(store: KeyValueStore) :
    AppSetting<String>(store, AppSetting.AppSettingKey.BAG_CONTENT, String::class.java, "")
