package com.dranelix.persistence.settings

import com.dranelix.api.client.core.persistence.KeyValueStore
import java.util.Date
/**
 * When the bag content last changed.
 */
class BagLastModifiedAppSetting(store: KeyValueStore) :
    AppSetting<Date?>(store, AppSetting.AppSettingKey.BAG_LAST_MODIFIED, Date::class.java, null)
