/*
 * Stores the session cookies under the SESSION_COOKIES key; an empty SessionCookies is the default
 * value until cookies are saved.
 */
package com.dranelix.persistence.settings

import javax.inject.Inject
import com.dranelix.api.client.core.persistence.KeyValueStore
import com.dranelix.persistence.models.SessionCookies

class SessionCookiesAppSetting @Inject constructor(store: KeyValueStore) :
    AppSetting<SessionCookies>(store, AppSetting.AppSettingKey.SESSION_COOKIES, SessionCookies::class.java, SessionCookies())
