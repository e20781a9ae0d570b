/*
 * Persists a Migration object under CONFIG_MIGRATION_KEY; its default is a newly constructed
 * Migration, so the default itself is not null.
 */
package com.dranelix.android.apps.core.persistence.settings;

import com.dranelix.api.client.core.persistence.KeyValueStore;
import com.dranelix.api.client.login.pojo.configuration.Migration;

public class MigrationAppSetting extends AppSetting<Migration> {

    public MigrationAppSetting(KeyValueStore store) {
        super(store, AppSettingKey.CONFIG_MIGRATION_KEY, Migration.class, new Migration());
    }

}
