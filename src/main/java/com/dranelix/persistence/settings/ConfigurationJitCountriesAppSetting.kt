package com.dranelix.persistence.settings

import javax.inject.Inject
import com.dranelix.api.client.core.persistence.KeyValueStore

/**
 * ISO codes of the countries of the remote configuration that get stock just in time.
 */
class ConfigurationJitCountriesAppSetting @Inject constructor(store: KeyValueStore) :
    AppSetting<List<*>>(store, AppSetting.AppSettingKey.CONFIG_JIT_COUNTRIES, List::class.java, emptyList<String>())
