package com.dranelix.persistence.settings

import javax.inject.Singleton
import javax.inject.Inject
import com.dranelix.api.client.core.persistence.KeyValueStore

/**
 * The analytics session id of the current session.
 */
@Singleton
class GoogleAnalyticsSessionIdAppSetting @Inject constructor(store: KeyValueStore) :
    AppSetting<String>(store, AppSetting.AppSettingKey.GOOGLE_ANALYTICS_SESSION_ID, String::class.java, "")
