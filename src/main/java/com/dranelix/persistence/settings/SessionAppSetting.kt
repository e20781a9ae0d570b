/*
 * Stores the session tokens under the SESSION_TOKENS key; an empty SessionTokens is the default
 * value until tokens are saved.
 */
package com.dranelix.persistence.settings

import javax.inject.Inject
import com.dranelix.api.client.core.persistence.KeyValueStore
import com.dranelix.persistence.models.SessionTokens

class SessionAppSetting @Inject constructor(store: KeyValueStore) :
    AppSetting<SessionTokens>(store, AppSetting.AppSettingKey.SESSION_TOKENS, SessionTokens::class.java, SessionTokens())
