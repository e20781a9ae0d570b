package com.dranelix.persistence.settings

import com.dranelix.api.client.core.persistence.KeyValueStore
import com.dranelix.persistence.models.SessionCookies

class SessionCookiesAppSetting(store: KeyValueStore) :
    AppSetting<SessionCookies>(store, AppSetting.AppSettingKey.SESSION_COOKIES, SessionCookies::class.java, SessionCookies())
