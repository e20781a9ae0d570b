/*
 * Persists the CONFIG_CLEARANCE_EVENT_GATED flag as a Boolean, with true as its default.
 */
package com.dranelix.android.apps.core.persistence.settings;

import com.dranelix.api.client.core.persistence.KeyValueStore;

public class ClearanceEventGatedAppSetting extends AppSetting<Boolean> {

    public ClearanceEventGatedAppSetting(KeyValueStore store) {
        super(store, AppSettingKey.CONFIG_CLEARANCE_EVENT_GATED, Boolean.class, true);
    }

}
