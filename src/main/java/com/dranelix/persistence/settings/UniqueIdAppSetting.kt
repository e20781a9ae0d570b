package com.dranelix.persistence.settings

import javax.inject.Inject
import com.dranelix.api.client.core.persistence.KeyValueStore

/**
 * The id this installation is known by to the experiments; null until one is given.
 */
class UniqueIdAppSetting @Inject constructor(store: KeyValueStore) :
    AppSetting<String>(store, AppSetting.AppSettingKey.UNIQUE_ID, String::class.java, null)
