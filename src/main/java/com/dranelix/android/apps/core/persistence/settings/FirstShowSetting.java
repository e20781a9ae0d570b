/*
 * Binds a Boolean app setting to the IS_FIRST_SHOW key of the given key-value store, passing true
 * as the last argument.
 */
package com.dranelix.android.apps.core.persistence.settings;

import com.dranelix.api.client.core.persistence.KeyValueStore;
import com.dranelix.persistence.settings.AppSetting;

public class FirstShowSetting extends AppSetting<Boolean> {

    public FirstShowSetting(KeyValueStore keyValueStore) {
        super(keyValueStore, AppSettingKey.IS_FIRST_SHOW, Boolean.class, true);
    }
}
