package com.dranelix.data.persistence.settings

import com.dranelix.api.client.core.persistence.KeyValueStore

/**
 * Used to store the current country to redirect to when displaying PDP content for another country
 */
class UserRedirectCountryPdpAppSetting(store: KeyValueStore) : AppSetting<String?>(
    store,
    AppSettingKey.USER_REDIRECT_PDP_COUNTRY,
    String::class.java,
    null
)
