/*
 * Persists the HTTP logging level as an Integer id under HTTP_LOGS; the default is whatever id
 * LoggingUtils maps the None level to.
 */
package com.dranelix.android.apps.core.persistence.settings;

import com.dranelix.android.apps.utils.LoggingUtils;
import com.dranelix.api.client.core.persistence.KeyValueStore;
import com.obrario.core.networking.HttpLoggingLevel;

import javax.inject.Inject;

public class HttpLoggingAppSetting extends AppSetting<Integer> {

    @Inject
    public HttpLoggingAppSetting(KeyValueStore store) {
        super(store, AppSettingKey.HTTP_LOGS, Integer.class, LoggingUtils.getHttpLoggingLevelId(HttpLoggingLevel.None.INSTANCE));
    }

}
