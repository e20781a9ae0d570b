/*
 * Persists a Downtime object under DOWNTIME with a null default. It extends the AppSetting
 * imported from com.dranelix.persistence.settings, since a single-type import takes precedence
 * over this package's class of that name.
 */
package com.dranelix.android.apps.core.persistence.settings;

import com.dranelix.api.client.core.persistence.KeyValueStore;
import com.dranelix.persistence.settings.AppSetting;
import com.dranelix.api.client.login.pojo.configuration.Downtime;

import javax.inject.Inject;

@SuppressWarnings({"PMD.ClassNamingConventions"})
public class DowntimeAppSetting extends AppSetting<Downtime> {

    @Inject
    public DowntimeAppSetting(KeyValueStore store) {
        super(store, AppSettingKey.DOWNTIME, Downtime.class, null);
    }

}
