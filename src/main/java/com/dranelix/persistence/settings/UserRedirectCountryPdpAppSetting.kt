package com.dranelix.persistence.settings

import javax.inject.Inject
import com.dranelix.api.client.core.persistence.KeyValueStore

/**
 * Used to store the current country to redirect to when displaying PDP content for another country.
 */
class UserRedirectCountryPdpAppSetting @Inject constructor(store: KeyValueStore) :
    AppSetting<String?>(store, AppSetting.AppSettingKey.USER_REDIRECT_PDP_COUNTRY, String::class.java, null)
