/*
 * Persists the CONFIG_CONFIGURATION flag as a Boolean, with false as its default.
 */
package com.dranelix.android.apps.core.persistence.settings;

import com.dranelix.api.client.core.persistence.KeyValueStore;

public class DebugConfigurationAppSetting extends AppSetting<Boolean> {

    public DebugConfigurationAppSetting(KeyValueStore store) {
        super(store, AppSettingKey.CONFIG_CONFIGURATION, Boolean.class, false);
    }

}
