/*
 * Singleton setting stored under the service-messages key that reads its value back as a list of
 * ServiceMessage objects. It overrides get() so the stored data is read with the full generic
 * element type instead of the raw List class given to the superclass.
 */
package com.dranelix.persistence.settings;

import javax.inject.Singleton;
import javax.inject.Inject;
import com.google.gson.reflect.TypeToken;
import com.dranelix.api.client.core.persistence.KeyValueStore;
import com.obrario.configuration.pojo.ServiceMessage;

import java.util.ArrayList;
import java.util.List;

@Singleton
public class ServiceMessagesAppSetting extends AppSetting<List> {

    @Inject

    public ServiceMessagesAppSetting(KeyValueStore store) {
        // The raw List.class carries no element type because of erasure, which is why get() below
        // supplies a TypeToken.
        super(store, AppSettingKey.CONFIG_SERVICE_MESSAGES, List.class, new ArrayList<List>());
    }

    @Override
    public synchronized List get() {
        // The Gson TypeToken keeps the List<ServiceMessage> element type at runtime. A new empty
        // list is passed on every call, so no list instance is shared between calls through that
        // argument.
        return super.get(new TypeToken<List<ServiceMessage>>(){}.getType(), new ArrayList<>());
    }
}
