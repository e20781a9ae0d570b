/*
 * Persists the ENABLE_SMART_LOCK flag as a Boolean, with true as its default.
 */
package com.dranelix.android.apps.core.persistence.settings;

import com.dranelix.api.client.core.persistence.KeyValueStore;

public class EnableSmartLockAppSetting extends AppSetting<Boolean> {

    public EnableSmartLockAppSetting(KeyValueStore store) {
        super(store, AppSettingKey.ENABLE_SMART_LOCK, Boolean.class, Boolean.TRUE);
    }

}
