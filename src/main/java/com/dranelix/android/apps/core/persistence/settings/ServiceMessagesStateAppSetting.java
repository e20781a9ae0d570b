/*
 * Persists one ServiceMessageState under the CONFIG_SERVICE_MESSAGE_STATE key. It hands the base
 * class a freshly constructed ServiceMessageState as the default value.
 */
package com.dranelix.android.apps.core.persistence.settings;

import com.dranelix.android.apps.core.persistence.ServiceMessageState;
import com.dranelix.api.client.core.persistence.KeyValueStore;

/**
 * Stores the state for service messages.
 */
public class ServiceMessagesStateAppSetting extends AppSetting<ServiceMessageState>{

    public ServiceMessagesStateAppSetting(KeyValueStore store) {
        super(store, AppSettingKey.CONFIG_SERVICE_MESSAGE_STATE, ServiceMessageState.class, new ServiceMessageState());
    }

}
