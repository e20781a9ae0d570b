package com.dranelix.persistence.settings

import javax.inject.Inject
import com.dranelix.api.client.core.persistence.KeyValueStore
import com.google.gson.reflect.TypeToken

/**
 * ISO codes of the countries, from the remote configuration, where the marketing consent is
 * ticked in advance at registration.
 */
class PreselectMarketingCountriesAppSetting @Inject constructor(store: KeyValueStore) :
    AppSetting<List<String>?>(store, AppSetting.AppSettingKey.PRESELECT_MARKETING_COUNTRIES, List::class.java as Class<List<String>>, null) {

    @Synchronized
    override fun get(): List<String>? = super.get(object : TypeToken<List<String>>() {}.type, null)
}
