/*
 * Persists a LanguageManagementPojo under LANGUAGE_CHANGES. The default is built once per setting
 * instance with two false flags and the flavour's default language.
 */
package com.dranelix.android.apps.core.persistence.settings;

import com.dranelix.android.apps.core.rx.observable.api.pojo.language.LanguageManagementPojo;
import com.dranelix.android.apps.settings.FlavourOverrideLanguage;
import com.dranelix.api.client.core.persistence.KeyValueStore;

public class LanguageManagementSetting extends AppSetting<LanguageManagementPojo> {

    public LanguageManagementSetting(KeyValueStore store) {
        super(store, AppSettingKey.LANGUAGE_CHANGES, LanguageManagementPojo.class, getDefaultSettings());
    }

    /**
     * Static so it can be evaluated within the super call.
     */
    private static LanguageManagementPojo getDefaultSettings() {
        return new LanguageManagementPojo(false, false, FlavourOverrideLanguage.INSTANCE.getDefaultLanguage());
    }

    /**
     * Forwards to the flavour override to map a device language to a supported one; it does not
     * touch the stored value.
     */
    public static String getSupportedLanguage(String deviceLang) {
        return FlavourOverrideLanguage.INSTANCE.getSupportedLanguage(deviceLang);
    }

}
