package com.dranelix.android.apps.core.persistence.settings.legacy;

import com.dranelix.android.apps.core.persistence.settings.AppSetting;
import com.dranelix.android.apps.core.persistence.settings.LanguageManagementSetting;
import com.dranelix.api.client.core.env.Language;
import com.dranelix.api.client.core.persistence.KeyValueStore;

import java.util.Locale;

/**
 * Stores the language chosen by the user. Defaults to the supported language for the phone language.
 */
public class LanguageOldAppSetting extends AppSetting<Language> {

    public LanguageOldAppSetting(final KeyValueStore store) {
        // The default is fixed at construction from the device language code, e.g. "fr", mapped to
        // a supported language. Later locale changes don't alter it.
        super(store, AppSettingKey.LANGUAGE, Language.class, Language.getLanguage(LanguageManagementSetting.getSupportedLanguage(Locale.getDefault().getLanguage())));
    }

}
