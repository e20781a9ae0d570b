/*
 * Persists USE_LEGACY_API as a Boolean whose default is the use_legacy boolean resource, read
 * through the application instance when the setting is constructed.
 */
package com.dranelix.android.apps.core.persistence.settings;

import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.api.client.core.persistence.KeyValueStore;

public class LegacyApiAppSetting extends AppSetting<Boolean> {

    public LegacyApiAppSetting(KeyValueStore store) {
        super(store, AppSettingKey.USE_LEGACY_API, Boolean.class, NapApplication.getInstance().getResources().getBoolean(R.bool.use_legacy));
    }

}
