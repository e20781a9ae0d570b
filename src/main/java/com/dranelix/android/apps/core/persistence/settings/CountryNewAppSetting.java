/*
 * Persists the current country as a String under CURRENT_COUNTRY, defaulting to the
 * default_country_iso string resource.
 */
package com.dranelix.android.apps.core.persistence.settings;

import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.api.client.core.persistence.KeyValueStore;

public class CountryNewAppSetting extends AppSetting<String> {

    public CountryNewAppSetting(KeyValueStore store) {
        super(store, AppSettingKey.CURRENT_COUNTRY, String.class, getDefaultCountry());
    }

    /**
     * Static so it can run inside the super call; it needs the application instance to exist
     * before this setting is built.
     */
    private static String getDefaultCountry() {
        return NapApplication.getInstance().getString(R.string.default_country_iso);
    }

}
