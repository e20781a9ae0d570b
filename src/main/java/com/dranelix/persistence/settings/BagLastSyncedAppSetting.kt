package com.dranelix.persistence.settings

import javax.inject.Inject
import com.dranelix.api.client.core.persistence.KeyValueStore
import java.util.Date
/**
 * When the bag was last synced with the server.
 */
class BagLastSyncedAppSetting @Inject constructor(store: KeyValueStore) :
    AppSetting<Date?>(store, AppSetting.AppSettingKey.BAG_LAST_SYNCED, Date::class.java, null)
