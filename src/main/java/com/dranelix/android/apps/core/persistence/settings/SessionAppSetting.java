/*
 * Holds the session tokens under the SESSION_TOKENS key, with a new SessionTokens object as
 * default, built by the injector from a KeyValueStore.
 */
package com.dranelix.android.apps.core.persistence.settings;

import com.dranelix.android.apps.core.persistence.AppSessionStore;
import com.dranelix.api.client.core.persistence.KeyValueStore;

import javax.inject.Inject;

public class SessionAppSetting extends AppSetting<AppSessionStore.SessionTokens> {
    @Inject
    public SessionAppSetting(KeyValueStore store) {
        super(store, AppSettingKey.SESSION_TOKENS, AppSessionStore.SessionTokens.class, new AppSessionStore.SessionTokens());
    }
}
