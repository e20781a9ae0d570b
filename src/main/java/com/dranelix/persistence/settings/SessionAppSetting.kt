package com.dranelix.persistence.settings

import com.dranelix.api.client.core.persistence.KeyValueStore
import com.dranelix.persistence.models.SessionTokens

class SessionAppSetting(store: KeyValueStore) :
    AppSetting<SessionTokens>(store, AppSetting.AppSettingKey.SESSION_TOKENS, SessionTokens::class.java, SessionTokens())
