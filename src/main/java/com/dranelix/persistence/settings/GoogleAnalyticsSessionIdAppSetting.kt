package com.dranelix.persistence.settings

import com.dranelix.api.client.core.persistence.KeyValueStore

/**
 * The analytics session id of the current session.
 */
class GoogleAnalyticsSessionIdAppSetting(store: KeyValueStore) :
    AppSetting<String>(store, AppSetting.AppSettingKey.GOOGLE_ANALYTICS_SESSION_ID, String::class.java, "")
