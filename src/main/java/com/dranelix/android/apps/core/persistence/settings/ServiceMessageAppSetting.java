/*
 * Keeps the service message as a raw HashMap under the CONFIG_SERVICE_MESSAGE key, passing a new
 * empty HashMap as its default value.
 */
package com.dranelix.android.apps.core.persistence.settings;

import com.dranelix.api.client.core.persistence.KeyValueStore;
import com.dranelix.persistence.settings.AppSetting;

import java.util.HashMap;

/**
 * Stores info about the service message.
 */
@Deprecated
public class ServiceMessageAppSetting extends AppSetting<HashMap>{

    public ServiceMessageAppSetting(final KeyValueStore store) {
        super(store, AppSettingKey.CONFIG_SERVICE_MESSAGE, HashMap.class, new HashMap<>());
    }

}
