package com.dranelix.persistence.settings

import javax.inject.Inject
import com.dranelix.api.client.core.persistence.KeyValueStore
import com.obrario.configuration.pojo.Migration

/**
 * The shop moves of the last configuration; none until one arrives.
 */
class MigrationAppSetting @Inject constructor(store: KeyValueStore) :
    AppSetting<Migration>(store, AppSetting.AppSettingKey.CONFIG_MIGRATION_KEY, Migration::class.java, Migration())
