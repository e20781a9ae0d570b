/*
 * Keeps the service messages as a raw List under CONFIG_SERVICE_MESSAGES, with a new empty
 * ArrayList as default, so element types go unchecked.
 */
package com.dranelix.android.apps.core.persistence.settings;

import com.dranelix.api.client.core.persistence.KeyValueStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores info about the service messages.
 */
public class ServiceMessagesAppSetting extends AppSetting<List> {

    public ServiceMessagesAppSetting(KeyValueStore store) {
        super(store, AppSettingKey.CONFIG_SERVICE_MESSAGES, List.class, new ArrayList<>());
    }

}
