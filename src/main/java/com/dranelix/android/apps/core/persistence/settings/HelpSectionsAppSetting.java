/*
 * Persists the Help sections under HELP_SECTIONS with a null default, extending the AppSetting
 * imported from com.dranelix.persistence.settings.
 */
package com.dranelix.android.apps.core.persistence.settings;

import com.dranelix.api.client.core.persistence.KeyValueStore;
import com.dranelix.persistence.settings.AppSetting;
import com.dranelix.api.client.help.pojo.Help;

public class HelpSectionsAppSetting extends AppSetting<Help> {

    public HelpSectionsAppSetting(KeyValueStore store) {
        super(store, AppSettingKey.HELP_SECTIONS, Help.class, null);
    }

}
