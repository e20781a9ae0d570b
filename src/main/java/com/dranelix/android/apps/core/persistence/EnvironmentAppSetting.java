/*
 * Ties a String-typed AppSetting to AppSettingKey.CURRENT_ENVIRONMENT in the given KeyValueStore,
 * passing "production" to AppSetting as its last argument.
 */
package com.dranelix.android.apps.core.persistence;

import com.dranelix.android.apps.core.persistence.settings.AppSetting;
import com.dranelix.api.client.core.persistence.KeyValueStore;

public class EnvironmentAppSetting extends AppSetting<String> {
    public EnvironmentAppSetting(KeyValueStore keyValueStore) {
        super(keyValueStore, AppSettingKey.CURRENT_ENVIRONMENT, String.class, "production");
    }
}
