package com.dranelix.persistence.settings

import com.dranelix.api.client.core.persistence.KeyValueStore
import javax.inject.Inject

/** ISO codes of the countries, from the remote configuration, where the shop can't be used. */
class BlockedCountriesAppSetting @Inject constructor(store: KeyValueStore) :
    AppSetting<List<*>>(store, AppSetting.AppSettingKey.CONFIG_BLOCKED_COUNTRIES, List::class.java, emptyList<String>())
