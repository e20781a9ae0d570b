package com.dranelix.persistence.settings.legacy

import javax.inject.Inject
import com.dranelix.api.client.core.persistence.KeyValueStore
import com.dranelix.persistence.models.Account
import com.dranelix.persistence.settings.AppSetting

/**
 * The account signed in with the legacy API; null when signed out, as in UserAppSetting.
 */
class AccountAppSetting @Inject constructor(store: KeyValueStore) :
    AppSetting<Account?>(store, AppSetting.AppSettingKey.ACCOUNT, Account::class.java, null)
