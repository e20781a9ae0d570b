package com.dranelix.persistence.settings

import com.dranelix.api.client.core.persistence.KeyValueStore
import javax.inject.Inject

/**
 * ISO codes of the countries, from the remote configuration, left out of the countries where the
 * marketing consent is ticked in advance.
 */
class PreselectMarketingCountriesExceptionsAppSetting @Inject constructor(store: KeyValueStore) :
    AppSetting<List<*>>(store, AppSetting.AppSettingKey.PRESELECT_MARKETING_COUNTRIES_EXCEPTIONS, List::class.java, emptyList<String>())
