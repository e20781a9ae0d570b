package com.dranelix.persistence.settings.legacy

import javax.inject.Inject
import com.dranelix.api.client.core.persistence.KeyValueStore
import com.dranelix.persistence.settings.AppSetting
import java.util.Date

/**
 * When the user last signed in; null when signed out.
 */
class AccountLastSignedAppSetting @Inject constructor(store: KeyValueStore) :
    AppSetting<Date?>(store, AppSetting.AppSettingKey.ACCOUNT_LAST_SIGNED, Date::class.java, null)
