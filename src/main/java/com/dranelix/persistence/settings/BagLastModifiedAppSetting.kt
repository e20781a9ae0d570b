package com.dranelix.persistence.settings

import javax.inject.Singleton
import javax.inject.Inject
import com.dranelix.api.client.core.persistence.KeyValueStore
import java.util.Date
/**
 * When the bag content last changed.
 */
@Singleton
class BagLastModifiedAppSetting @Inject constructor(store: KeyValueStore) :
    AppSetting<Date?>(store, AppSetting.AppSettingKey.BAG_LAST_MODIFIED, Date::class.java, null)
