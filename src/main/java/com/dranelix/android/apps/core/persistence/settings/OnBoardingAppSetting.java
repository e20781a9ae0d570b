/*
 * Persists the ON_BOARDING flag as a Boolean defaulting to false, extending the AppSetting
 * imported from com.dranelix.persistence.settings rather than this package's class.
 */
package com.dranelix.android.apps.core.persistence.settings;

import com.dranelix.api.client.core.persistence.KeyValueStore;
import com.dranelix.persistence.settings.AppSetting;

import javax.inject.Inject;

@SuppressWarnings({"PMD.ClassNamingConventions"})
public class OnBoardingAppSetting extends AppSetting<Boolean> {

    @Inject
    public OnBoardingAppSetting(KeyValueStore store) {
        super(store, AppSettingKey.ON_BOARDING, Boolean.class, false);
    }

}
