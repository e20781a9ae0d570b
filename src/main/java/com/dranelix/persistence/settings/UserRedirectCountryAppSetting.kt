package com.dranelix.persistence.settings

import javax.inject.Inject
import com.dranelix.api.client.core.persistence.KeyValueStore

/**
 * ISO code of the country the user is redirected to; null when there is none.
 */
class UserRedirectCountryAppSetting @Inject constructor(store: KeyValueStore) :
    AppSetting<String?>(store, AppSetting.AppSettingKey.USER_REDIRECT_COUNTRY, String::class.java, null)
