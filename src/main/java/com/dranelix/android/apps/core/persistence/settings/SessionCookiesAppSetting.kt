/*
 * Keeps session cookies as an AppSetting of AppSessionStore.SessionCookies under the
 * SESSION_COOKIES key.
 */
package com.dranelix.android.apps.core.persistence.settings

import com.dranelix.android.apps.core.persistence.AppSessionStore
import com.dranelix.android.apps.core.persistence.settings.AppSetting.AppSettingKey.SESSION_COOKIES
import com.dranelix.api.client.core.persistence.KeyValueStore
import javax.inject.Inject

/**
 * Accepts a nullable store and hands it to AppSetting unchanged; the default is a new
 * SessionCookies from its no-argument constructor, built again for each instance of this setting.
 */
class SessionCookiesAppSetting @Inject constructor(
    store: KeyValueStore?
) : AppSetting<AppSessionStore.SessionCookies>(store, SESSION_COOKIES, AppSessionStore.SessionCookies::class.java, AppSessionStore.SessionCookies())
