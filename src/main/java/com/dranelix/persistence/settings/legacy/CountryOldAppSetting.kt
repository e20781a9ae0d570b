package com.dranelix.persistence.settings.legacy

import javax.inject.Inject
import com.dranelix.api.client.core.env.Channel
import com.dranelix.api.client.core.persistence.KeyValueStore
import com.dranelix.persistence.models.Country
import com.dranelix.persistence.settings.AppSetting

/**
 * The country chosen with the legacy API; Great Britain until one is chosen.
 */
class CountryOldAppSetting @Inject constructor(store: KeyValueStore) :
    AppSetting<Country>(store, AppSetting.AppSettingKey.COUNTRY, Country::class.java, Country("GB", "GBP", Channel.INTL))
